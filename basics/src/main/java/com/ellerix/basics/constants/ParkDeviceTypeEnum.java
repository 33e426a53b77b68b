/*
 * Maps numeric park device type codes to enum constants with Chinese labels; a static map built
 * once from values() gives lookup by code, and getTypeDesc chains that lookup to the label.
 */
package com.ellerix.basics.constants;

import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * 车场设备类型
 */
public enum ParkDeviceTypeEnum {

    SUPER_BOX(0, "超级盒子"),
    CAMERA(1, "摄像头"),
    GATE(2, "道闸"),
    SCREEN(3, "显示屏"),
    INTERCOM(4, "语音对讲机"),
    SMART_ROBOT(5, "智能机器人"),
    MONITOR_CAMERA(6, "监控相机"),
    INTERCOM_COLUMN(7, "语音对讲反扫设备"),
    SMART_TERMINAL(8,"智能终端"),
    HX_MONITOR(9,"华夏通道监控相机"),
    ;


    final Integer type;
    final String desc;
    private ParkDeviceTypeEnum(Integer type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    /**
     * Collectors.toMap throws on duplicate keys, so two constants sharing a code would make class
     * initialization fail; codes 0 to 9 are distinct now.
     */
    private static final Map<Integer, ParkDeviceTypeEnum> TYPE_MAP = Stream.of(ParkDeviceTypeEnum.values())
            .collect(Collectors.toMap(ParkDeviceTypeEnum::getType, Function.identity()));

    public static ParkDeviceTypeEnum ofType(Integer type) {
        if (type == null) {
            return null;
        }
        // A code with no constant, such as 42, returns null rather than throwing.
        return TYPE_MAP.get(type);
    }

    public static String getTypeDesc(int type){
        ParkDeviceTypeEnum typeEnum = ofType(type);
        return typeEnum == null ? null : typeEnum.getDesc();
    }

    public Integer getType() {
        return type;
    }
    public String getDesc() {
        return desc;
    }
}
