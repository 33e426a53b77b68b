/*
 * JUnit 5 checks of the TextConstant JSON message builders and of ParkDeviceTypeEnum lookups. Each
 * builder's output is parsed with fastjson and its type, failType and fixedDisplay are checked.
 * Device types are looked up by code, and unknown or null codes are expected to give null instead
 * of throwing.
 */
package com.ellerix.basics.constants;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class ConstantsTest {

    @Test
    void messageBuildersProduceTheirJson() {
        JSONObject unEstablished = JSON.parseObject(TextConstant.getUnEstablishConnection());
        assertEquals("2", unEstablished.getString("type"));
        assertEquals("10006", unEstablished.getJSONArray("describes").getJSONObject(0).getString("failType"));
        // The connection message has no fixedDisplay key at all.
        assertNull(unEstablished.getJSONArray("describes").getJSONObject(0).get("fixedDisplay"));

        JSONObject version = JSON.parseObject(TextConstant.getVersionMessage("1.0", "2.0"))
                .getJSONArray("describes").getJSONObject(0);
        assertEquals("10000", version.getString("failType"));
        assertEquals("本地计费系统版本过低1.0请将版本升级到2.0版本以上，云平台会后会自动下发", version.getString("fixedDisplay"));

        // Whole strings are compared, so this test also fixes the key order and spacing of the
        // serialized JSON.
        assertEquals("{\"describes\":[{\"failType\":\"10000\",\"fixedDisplay\":\"x\"}],\"type\":\"3\"}",
                TextConstant.getDefaultMessage("3", "x"));
        assertEquals("{\"type\":\"1\"}", TextConstant.getSuccessDefaultMessage("1"));
    }

    @Test
    void deviceTypesAreFoundByCodeAndUnknownCodesGiveNull() {
        assertEquals(ParkDeviceTypeEnum.GATE, ParkDeviceTypeEnum.ofType(2));
        assertEquals("监控相机", ParkDeviceTypeEnum.getTypeDesc(6));
        assertNull(ParkDeviceTypeEnum.ofType(null));
        assertNull(ParkDeviceTypeEnum.ofType(99));
        assertNull(ParkDeviceTypeEnum.getTypeDesc(-1));
    }
}
