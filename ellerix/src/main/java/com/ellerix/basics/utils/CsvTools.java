/*
 * Writes a CSV file with Hutool's CsvWriter in UTF-8: the given headers as the first row, then one
 * fixed data row.
 */
package com.ellerix.basics.utils;

import cn.hutool.core.text.csv.CsvWriter;

import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * @title: CsvTools
 */
public class CsvTools {

    public static <T> void write(String[] headers, List<T> list) {
        String filePath = "D:/test.csv";
        CsvWriter csvWriter = new CsvWriter(filePath, StandardCharsets.UTF_8);
        String[] row = {"12365", "张山", "34"};
        //写入行数据
        csvWriter.write(new String[][]{headers});
        csvWriter.write(new String[][]{row});
        // Closing flushes the buffered rows to the file.
        csvWriter.close();
    }

}
