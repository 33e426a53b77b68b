package com.ellerix.basics.constants;

/**
 * 区域收费车牌类型
 */
public interface RegionChargePlateTypeConsts {
    /**默认*/
    Integer DEFAULT = 0;
    /**绿牌车*/
    Integer GREEN_PLATE = 1;
    /** VIP车辆 **/
    Integer VIP = 2;
    /**蓝牌车*/
    Integer BLUE_PLATE= 3;
    /**黄牌车*/
    Integer YELLOW_PLATE= 4;
    /**缴费月卡*/
    Integer CHARGED_MONTH_CARD= 5;
    /**储值车*/
    Integer STORE_CARD= 6;
    /**电动车*/
    Integer ELECTRIC_CAR= 7;
    /**多车场月卡*/
    Integer MULTI_MONTH_CARD= 8;
    /** 节假日小车 */
    Integer HOLIDAY = 9;
    /** 节假日大车 */
    Integer HOLS_GREEN_PLATE = 10;

}
