package com.ellerix.common.utils;

import com.alibaba.fastjson.JSON;

public final class JsonUtils {

    private JsonUtils() {
    }

    /**
     * fastjson text of obj ("null" for null).
     */
    public static String toString(Object obj) {
        return JSON.toJSONString(obj);
    }
}
