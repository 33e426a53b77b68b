/*
 * Tests how convert2Map splits an &-separated query string into a map. A pair is kept only if it
 * has exactly one value, and a repeated key keeps the last value.
 */
package com.ellerix.basics.utils;

import org.junit.jupiter.api.Test;

import java.util.HashMap;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;

class DataConvertToolsTest {

    @Test
    void pairsWithoutOneValueAreDroppedAndRepeatedKeysKeepTheLast() {
        Map<String, String> expected = new HashMap<>();
        expected.put("a", "1");
        expected.put("c", "3");
        // "b=" has an empty value and is dropped.
        assertEquals(expected, DataConvertTools.convert2Map("a=1&b=&c=3"));
        // "x=1=2" carries two values and is dropped, while the second a=2 replaces a=1.
        assertEquals("2", DataConvertTools.convert2Map("a=1&a=2&x=1=2").get("a"));
        assertEquals(1, DataConvertTools.convert2Map("a=1&a=2&x=1=2").size());
    }
}
