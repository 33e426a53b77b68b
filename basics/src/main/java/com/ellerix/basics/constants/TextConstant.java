/*
 * Defines numeric failure-code strings and static builders that serialize a SendMessage to a JSON
 * string with fastjson; each failure builder wraps exactly one Describe carrying a failure code
 * and, optionally, a fixed display text, while the success builder sends only the type.
 */
package com.ellerix.basics.constants;

import com.alibaba.fastjson.JSON;
import com.ellerix.basics.domain.SendMessage;

import java.util.Collections;

public class TextConstant {

    public static final String ONE = "1";

    public static final String TWO = "2";

    public static final String THREE = "3";

    public static final String ERROR_410 = "410";

    /**
     * 未定义错误
     */
    public static final String DEFAULT = "10000";

    /**
     * 心跳
     */
    public static final String MOOD_TAKE_EFFECT_TIME = "10001"; // 未到心跳生效时间

    public static final String MOOD_SUSPEND_TIME = "10002";     // 心跳超出暂停时间

    /**
     * 离线
     */
    public static final String CAMERA_OFF_LINE = "10003"; // 设备离线

    /**
     * 通讯
     */
    public static final String TIME_OUT_SEND_FAIL = "10004";            // 超时发送失败

    public static final String CAMERA_VERSION_LOW = "10005";            // 版本过低

    public static final String UN_ESTABLISH_CONNECTION = "10006";       // 未建立连接通道

    public static final String CAMERA_INSUFFICIENT_SPACE = "10007";     // 相机存储空间不足

    public static final String INVALID_PARAM = "10008";                 // 无效参数

    public static final String CAMERA_ERROR = "10009";                  // 相机错误


    /**
     * Always uses type "2" and code 10006 with no display text, so the single Describe carries
     * only failType.
     */
    public static String getUnEstablishConnection() {
        return JSON.toJSONString(
                SendMessage.builder().type("2")
                        .describes(Collections.singletonList(SendMessage.Describe.builder().failType(UN_ESTABLISH_CONNECTION).build()))
                        .build());
    }

    /**
     * Uses the fixed type "2" and the default code; both version strings are concatenated into the
     * display text, so a null argument shows up as the text null.
     */
    public static String getVersionMessage(String oldVersion, String newVersion) {
        return JSON.toJSONString(
                SendMessage.builder().type("2")
                        .describes(Collections.singletonList(SendMessage.Describe.builder().failType(DEFAULT)
                                .fixedDisplay("本地计费系统版本过低" + oldVersion + "请将版本升级到" + newVersion + "版本以上，云平台会后会自动下发").build())).build());
    }

    public static String getDefaultMessage(String type, String message) {
        return JSON.toJSONString(
                SendMessage.builder().type(type)
                        .describes(Collections.singletonList(SendMessage.Describe.builder().failType(DEFAULT).fixedDisplay(message).build())).build());
    }

    /**
     * The Lombok builder ignores the describes field initializer, so describes stays null, and
     * fastjson omits null fields by default; the JSON therefore holds only type.
     */
    public static String getSuccessDefaultMessage(String type) {
        return JSON.toJSONString(
                SendMessage.builder().type(type).build()
        );
    }
}
