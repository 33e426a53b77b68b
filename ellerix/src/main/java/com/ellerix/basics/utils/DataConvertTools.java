/*
 * Parses a string like "a=1&b=2" into a key-to-value map.
 */
package com.ellerix.basics.utils;

import java.util.HashMap;
import java.util.Map;

public class DataConvertTools {

    public static Map<String, String> convert2Map(String paraLink){
        Map<String,String> keyValMap = new HashMap<>();

        String[] split = paraLink.split("&");
        for (String keyValStr : split) {
            String[] keyValArr = keyValStr.split("=");
            // Drops pairs like "a", "a=" or "a=1=2"; a repeated key keeps its last value.
            if(keyValArr.length == 2){
                keyValMap.put(keyValArr[0], keyValArr[1]);
            }
        }

        return keyValMap;
    }

}
