/*
 * Maps one row of the ice_park_inoutdevice table through MyBatis-Plus: a single entry or exit lane
 * of a park, with integer switches deciding which kinds of vehicle it admits, whether it charges,
 * and how its display and voice hardware is driven. Two fields are marked as not being columns;
 * they carry the lane's devices and park code for callers and are never read from or written to
 * the table. getLedLcdSource combines displayTerminal and ledcardType into the display type to
 * drive.
 */
package com.ellerix.basics.domain.entity.park;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.ellerix.basics.domain.entity.device.ParkDevice;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Only getters, setters and toString are generated, so equals and hashCode stay identity-based and
 * two instances loaded for the same row are not equal.
 */
@Getter
@Setter
@ToString
@TableName("`ice_park_inoutdevice`")
public class ParkInoutdevice implements Serializable {

    // led_lcd
    private static final Integer CARD_TYPE_DAO_TONG = 4;
    /**
     * These match the display_terminal codes 1 (LED) and 2 (LCD); being Integer objects, they are
     * compared with equals, which returns false rather than throwing when the field is null.
     */
    private static final Integer DISPLAY_TYPE_LED = 1;
    private static final Integer DISPLAY_TYPE_LCD = 2;

    @TableId("`id`")
    protected Long id;

    /**
     * 停车场
     */
    @TableField("`park_id`")
    protected Long parkId;

    /**
     * 车道编号
     */
    @TableField("`inandout_code`")
    protected String inandoutCode;

    /**
     * 第三方道闸编号。杰华特控制器等其他设备使用。对接9007推荐与inandout_code保持一致
     */
    @TableField("`third_inandout_code`")
    protected String thirdInandoutCode;

    /**
     * 车道名称
     */
    @TableField("`inandout_name`")
    protected String inandoutName;

    /**
     * 方向1入2出
     */
    @TableField("`inandout_type`")
    protected Integer inandoutType;

    /**
     * 图片
     */
    @TableField("`image`")
    protected String image;

    /**
     * 是否启用(1:启用,0:禁用)
     */
    @TableField("`status`")
    protected Integer status;

    /**
     * No fill strategy is declared on these audit annotations, so create and update time and user
     * are stored only if the caller sets them before saving.
     */
    @TableField("`create_time`")
    protected Date createTime;

    @TableField("`adder`")
    protected String adder;

    @TableField("`update_time`")
    protected Date updateTime;

    @TableField("`update_user`")
    protected String updateUser;

    /**
     * 是否允许临时车进入(1:允许,0:不允许)
     */
    @TableField("`is_allow_tempcarrun`")
    protected Integer isAllowTempcarrun;

    /**
     * 是否允许无牌车进入(1:允许,0:不允许)
     */
    @TableField("`is_allow_nocardrun`")
    protected Integer isAllowNocardrun;

    /**
     * 是否允许黄牌车进入(1:允许,0:不允许)
     */
    @TableField("`is_allow_yellowcarrun`")
    protected Integer isAllowYellowcarrun;

    /**
     * 是否开启模糊识别(1=开启,0=关闭)
     */
    @TableField("`is_open_vaguetype`")
    protected Integer isOpenVaguetype;

    /**
     * 缓存记录失效时间：分钟
     */
    @TableField("`cache_expires`")
    protected Integer cacheExpires;

    /**
     * 模糊识别类型：1=匹配7个，2=匹配6个，3=匹配前6个，4=匹配后六个
     */
    @TableField("`vaguetype`")
    protected Integer vaguetype;

    /**
     * 是否开启二维码支付(1=开启,0=关闭)
     */
    @TableField("`is_open_qrcodetype`")
    protected Integer isOpenQrcodetype;

    /**
     * 是否允许新能源车进入(1=允许 0=否)
     */
    @TableField("`is_allow_newenergycarrun`")
    protected Integer isAllowNewenergycarrun;

    /**
     * 0:停车缴费后可离场 1:临时开闸
     */
    @TableField("`is_allow_visit_car`")
    protected Integer isAllowVisitCar;

    /**
     * 1停车场所有月账户 2停车场指定月账户
     */
    @TableField("`is_allow_month_car`")
    protected Integer isAllowMonthCar;

    /**
     * 0不接受延期 1允许进闸 2不允许进闸
     */
    @TableField("`is_allow_overtime_car`")
    protected Integer isAllowOvertimeCar;

    /**
     * 已到期月账户超时天数 进闸
     */
    @TableField("`over_time_day`")
    protected Integer overTimeDay;

    /**
     * 已到期延期月账户超时天数
     */
    @TableField("`overtime_monthly_card`")
    protected Integer overTimeMonthlyCard;

    /**
     * 0是 1否
     */
    @TableField("`is_allow_back_car`")
    protected Integer isAllowBackCar;

    /**
     * 0关1开
     */
    @TableField("`is_allow_vip_car`")
    protected Integer isAllowVipCar;

    /**
     * 废弃
     */
    @TableField("`vip_car_type_id`")
    protected String vipCarTypeId;

    /**
     * 0关1开
     */
    @TableField("`is_allow_abcar`")
    protected Integer isAllowAbcar;

    /**
     * 是否开启收费 1是2否
     */
    @TableField("`is_fee`")
    protected Integer isFee;

    /**
     * 是否主通道
     */
    @TableField("`is_master`")
    protected Integer isMaster;

    /**
     * 园区id(无园区可忽略)
     */
    @TableField("`region_id`")
    protected Long regionId;

    /**
     * 0关闭；1开启
     */
    @TableField("`is_allow_bluerun`")
    protected Integer isAllowBluerun;

    /**
     * 支持未出场的自动入场(1=支持,0=不支持)
     */
    @TableField("`is_allow_stored_car`")
    protected Integer isAllowStoredCar;

    /**
     * 显示终端(1LED双基色,2LCD彩色屏幕,3杰华特)
     */
    @TableField("`display_terminal`")
    protected Integer displayTerminal;

    /**
     * (led_lcd) 卡片类型 1TCP通讯 2串口原始数据 3华视微讯TCP 4刀桐语音 5广视飞讯控制卡 6ISC_UDP
     * 7ISC_TCP 8恒科通 9华视微讯-串口卡
     */
    @TableField("`ledcard_type`")
    protected Integer ledcardType;

    /**
     * (led_lcd) 语音播报:0关、1开
     */
    @TableField("`tts_type`")
    protected Integer ttsType;

    /**
     * (led_lcd) 车道可操作范围：0无限制，1仅出口，2仅入口
     */
    @TableField("`range_type`")
    protected Integer rangeType;

    /**
     * (led_lcd) 是否展示实际差时时间天数，针对预约车
     */
    @TableField("`diff_work_day`")
    protected Integer diffWorkDay;

    /**
     * (led_lcd) 是否支持微信交管，默认值：0，表示不支持，支持微信交管时必须配置车道为入口车道
     */
    @TableField("`is_support_tralrestrictions`")
    protected Integer isSupportTralrestrictions;

    /**
     * 哪些出口通道享受临时车免费时段，多个编码之间逗号隔开
     */
    @TableField("`enjoy_freetime_exitwaycodes`")
    protected String enjoyFreetimeExitwaycodes;

    /**
     * exist = false keeps this list out of generated SQL; it stays null unless code that loads the
     * lane fills it, and toString prints it in full.
     */
    @TableField(exist = false)
    private List<ParkDevice> devices;

    /**
     * Also excluded from SQL, so the park code has to be set by the caller; the table links to the
     * park only through parkId.
     */
    @TableField(exist = false)
    private String parkCode;

    /**
     * Worked cases: displayTerminal 2 with ledcardType 4 gives 1; displayTerminal 2 with
     * ledcardType 1 or null gives 2; displayTerminal 1 or 3 is returned unchanged; a null
     * displayTerminal gives null whatever the card type.
     */
    public Integer getLedLcdSource() {
        // An LCD terminal driven by a DAO_TONG card is treated as LED
        if (displayTerminal == null) return null;
        // Calling equals on the constants rather than on the fields keeps a null ledcardType from
        // throwing; it simply fails the match.
        if (DISPLAY_TYPE_LCD.equals(displayTerminal) && CARD_TYPE_DAO_TONG.equals(ledcardType))
            return DISPLAY_TYPE_LED;
        // Any terminal code other than the LCD-plus-card-4 pair, including codes no constant
        // names, passes through as stored.
        return displayTerminal;
    }
}
