/*
 * Maps one parking lot's parameter row in the ice_park_config table to a Java object through
 * MyBatis-Plus, with each annotated field bound to a backtick-quoted column. Most settings are
 * Integer codes whose meanings are listed in the field Javadoc, usually 0/1 switches and sometimes
 * larger codes such as the renewal rules, plus a few comma-separated code strings and a Date audit
 * stamp. Lombok generates the getters, the setters and toString; the setters are chained, so calls
 * such as new ParkConfig().setParkId(1L).setIsSync(1) build an instance in one expression. The
 * fields marked @Deprecated are still mapped and read or written like the rest. Two fields have no
 * @TableField and rely on MyBatis-Plus default field-to-column naming. Three extra getters at the
 * end take a caller-supplied default that replaces a null column value.
 */
package com.ellerix.basics.domain.entity.park;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;
import java.util.Date;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * 停车场配置表(传给线下表结构)
 * 用于保存停车场参数配置
 * @TableName ice_park_config
 */
@TableName(value ="`ice_park_config`")
@Getter
@Setter
@ToString
@Accessors(chain = true)
public class ParkConfig implements Serializable {

    /**
     * Fixes the serialization version so that serialized instances do not depend on a
     * compiler-computed UID. Changing this value makes instances serialized under the old value
     * fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Marks the primary key column. No id type is given in the annotation, so key generation on
     * insert follows the MyBatis-Plus global id setting rather than a per-entity strategy. The
     * name is quoted with backticks, like the other column names here, so it is sent to MySQL as a
     * quoted identifier.
     */
    @TableId(value = "`id`")
    protected Long id;

    /**
     * 停车场id
     */
    @TableField(value = "`park_id`")
    protected Long parkId;

    /**
     * 0-不同步到平台 | 1-同步
     */
    @TableField(value = "`is_sync`")
    protected Integer isSync;

    /**
     * 收费计费位数
     */
    @TableField(value = "`bill_precision`")
    protected Integer billPrecision;

    /**
     * 1-专用车场是否免费 | 0-收费
     */
    @TableField(value = "`isfree_specialcar`")
    protected Integer isfreeSpecialcar;

    /**
     * 1-复杂车保管 | 0-简单车保管
     */
    @TableField(value = "`issup_abmanage`")
    protected Integer issupAbmanage;

    /**
     * 0-图片颜色倾斜 | 1-实地颜色倾斜
     */
    @TableField(value = "`switch_tm`")
    protected Integer switchTm;

    /**
     * 1-切换图 | 0-禁止切换图
     */
    @TableField(value = "`switch_type`")
    protected Integer switchType;

    /**
     * 1-请求自动放行 | 0-不请求
     */
    @TableField(value = "`isrelease_freetm`")
    protected Integer isreleaseFreetm;

    /**
     * 0-车辆上传图片 | 1-实地不上传图片
     */
    @TableField(value = "`isupimage`")
    protected Integer isupimage;

    /**
     * 0-关闭 | 1-宁波农行电子支付 ...
     */
    @TableField(value = "`is_epayment`")
    protected Integer isEpayment;

    /**
     * 电子支付平台编码,多个","分隔
     */
    @TableField(value = "`epayment`")
    protected String ePayment;

    /**
     * 0-关闭 | 1-开启信用离场无感支付信用离场无感支付
     */
    @TableField(value = "`is_nosenpayment`")
    protected Integer isNosenpayment;

    /**
     * 无感支付平台(1-宁波农行)
     */
    @TableField(value = "`nosenpayment`")
    protected String noSenPayment;

    /**
     * 修改时间
     */
    @TableField(value = "`update_time`")
    protected Date updateTime;

    /**
     * 修改人
     */
    @TableField(value = "`update_user`")
    protected String updateUser;

    /**
     * '是否支持出口超时后免费时生效 0-否 1-是',
     */

    @TableField(value = "`isfree_afterpay`")
    protected Integer isfreeAfterpay;

    /**
     * '是否上传数据到平台 0-否 1-是',
     */
    @TableField(value = "`data_collection`")
    protected Integer dataCollection;

    /**
     * '是否开启云直缴 0-关闭 1-开启',
     */
    @TableField(value = "`cloud_charge`")
    protected Integer cloudCharge;

    /**
     * '是否提供发票功能 0-否 1-是',
     */
    @TableField(value = "`is_invoice`")
    protected Integer isInvoice;

    /**
     * '免费时长类型(自动互斥可叠加) 0-未设置 10-早场 20-晚场 11-早场、晚场可各免费一次',
     */

    @TableField(value = "`freetime_status`")
    protected Integer freetimeStatus;

    /**
     * '是否支持前台补录时长模式 0-关闭 1-开启',
     */
    @TableField(value = "`is_filltime`")
    protected Integer isFilltime;

    /**
     * '超时后免费时计费类型 0-按自由离场计费 1-按出口收费表配置免费时间后计费（收费表配置了）',
     */
    @TableField(value = "`overtime_bill_type`")
    protected Integer overtimeBillType;

    /**
     * '是否支持收费免费时段重复缴费 0-不允许重复计费 1-允许重复计费',
     */
    @TableField(value = "`isallowfreetmonce`")
    protected Integer isallowfreetmonce;

    /**
     * '是否支持线下收费车场伪零钱包',
     */
    @TableField(value = "`isnotgetsmallchange`")
    protected Integer isnotgetsmallchange;

    /**
     * 是否支持按次超过固定费用不累计计费 0-否、1-是
     */
    @TableField(value = "`isfixedfees`")
    protected Integer isfixedfees;

    /**
     * 封顶费用(元,配合参数$isfixedfees使用)
     */
    @TableField(value = "`fixedfeevalue`")
    protected Integer fixedfeevalue;

    /**
     * 封顶费用(元)大于
     */
    @TableField(value = "`fixed_fee_value_big`")
    protected Integer fixedFeeValueBig;

    /**
     * 线下计费版本编号
     */
    @TableField(value = "`charge_version_num`")
    protected Integer chargeVersionNum;

    /**
     * '同一车牌重复入场/入场离场控制 0-不控制 1-控制重复入场 2-控制入场离场 3-控制重复入场/入场离场',',
     */
    @TableField(value = "`is_noplate_repeatenter`")
    protected Integer isNoplateRepeatenter;

    /**
     * '是否公共车位满位禁止入场 0-否 1-是',
     * @deprecated
     */
    @Deprecated
    @TableField(value = "`is_full_forbidenter`")
    protected Integer isFullForbidenter;

    /**
     * '是否月卡车位单独满位禁止入场 0-否 1-是',
     * @deprecated
     */
    @Deprecated
    @TableField(value = "`is_full_forbidmonthenter`")
    protected Integer isFullForbidMonthEnter;

    /**
     * '是否VIP车位单独满位禁止入场 0-否 1-是',
     * @deprecated
     */
    @Deprecated
    @TableField(value = "`is_full_forbidvipenter`")
    protected Integer isFullForbidVIPEnter;

    /**
     * '是否预约车位单独满位禁止入场 0-否 1-是',
     * @deprecated
     */
    @Deprecated
    @TableField(value = "`is_full_forbidreserventer`")
    protected Integer isFullForbidReservEnter;

    /**
     * '是否商铺车位单独满位禁止入场 0-否 1-是',
     * @deprecated
     */
    @Deprecated
    @TableField(value = "`is_full_forbidstoreenter`")
    protected Integer isFullForbidStoreEnter;

    /**
     * '满位剩余空位',
     * @deprecated
     */
    @Deprecated
    @TableField(value = "`full_emptynum`")
    protected Integer fullEmptynum;

    /**
     * 货币类型(自动互斥) RMB-人民币 LVCOIN-绿币 RMBORLVCOIN-人民币或绿币',
     */

    @TableField(value = "`moneyunit_type`")
    protected String moneyunitType;

    /**
     * '是否车辆计数 0-不统计 1-统计',
     */
    @TableField(value = "`is_cardcount`")
    protected Integer isCardcount;

    /**
     * '进/出口 车辆免重复缴费时长(分钟)',
     */
    @TableField(value = "`carenex_timelong`")
    protected Integer carenexTimelong;

    /**
     * '滞留车报警方式 0-不报警 1-系统报警（报警方式）2-系统和中心均报警（报警方式）',
     */

    @TableField(value = "`retention_alarm_method`")
    protected Integer retentionAlarmMethod;

    /**
     * '滞留车检测间隔时间(分钟,单位改为分钟需要后台处理结果)',
     */
    @TableField(value = "`retention_interval_time`")
    protected Integer retentionIntervalTime;

    /**
     * '滞留车取消时间(分钟)',
     */
    @TableField(value = "`retention_cancel_time`")
    protected Integer retentionCancelTime;

    /**
     * '是否特殊车场 0-否 1-是',
     */
    @TableField(value = "`is_special_park`")
    protected Integer isSpecialPark;

    /**
     * '最小免费入场时间(分钟,延迟抓拍后 车在场内的最小时间)',
     */
    @TableField(value = "`enex_min_time`")
    protected Integer enexMinTime;

    /**
     * '最小免费出场时间(分钟,延迟抓拍后 车在场内的最小时间)',
     */
    @TableField(value = "`exen_min_time`")
    protected Integer exenMinTime;

    /**
     * '车辆缴费和剩余车位共显终端 0-入口 1-出口',
     * @deprecated
     */
    @Deprecated
    @TableField(value = "`display_terminal`")
    protected Integer displayTerminal;

    /**
     * ledCard卡型
     * @deprecated
     */
    @Deprecated
    @TableField(value = "`ledcard_type`")
    protected Integer ledcardType;

    /**
     * TTS方式 0-光阳 1-友邦
     * @deprecated
     */
    @Deprecated
    @TableField(value = "`tts_type`")
    protected Integer ttsType;

    /**
     * 双目摄像机识别时间间隔，主要用于两个镜头抓拍时间差等
     */
    @TableField(value = "`dualcamera_time`")
    protected Integer dualcameraTime;

    /**
     * 双目摄像机抓拍范围（小于该时间不能抓拍），最后一次进入到入口或者出口时间， 主要用于识别不到车（打马抓拍或者倒车抓拍等）
     */
    @TableField(value = "`dualcamera_enextime`")
    protected Integer dualcameraEnextime;

    /**
     * '抵扣模式 0-比率模式 1-固定抵扣模式',
     */

    @TableField(value = "`redpack_model`")
    protected Integer redpackModel;

    /**
     * '访客消息推送开关 0-关闭推送 1-开启推送',
     */
    @TableField(value = "`is_visit`")
    protected Integer isVisit;

    /**
     * '停车场绿色车收费开关 0-不收费 1-收费',
     */
    @TableField(value = "`visit_ischarge`")
    protected Integer visitIscharge;

    /**
     * '绿色车全免功能开关 0-关闭 1-开启',
     */
    @TableField(value = "`is_newenergy_charge`")
    protected Integer isNewenergyCharge;

    /**
     * '支付后是否允许入场 0-缴费后允许入场,1-缴费后不允许入场',
     */
    @TableField(value = "`entry_pay_flag`")
    private Integer entryPayFlag;

    /**
     * '无牌车能否绑定商户免费收费开关 0-不收费 1-收费',
     */
    @TableField(value = "`is_nocard_check`")
    private Integer isNocardCheck;

    /**
     * '月卡过期后时间段退回临时车计费开关 0-关闭 1-开启(IS_EXPIRE_MC关闭，改字段失效)',
     */
    @TableField(value = "`is_expire_mc`")
    private Integer isExpireMc;

    /**
     * '配合is_expire_mc开启时生效 过期月卡出场天内',
     */
    @TableField(value = "`expire_mc_days`")
    protected Integer expireMcDays;

    /**
     * '是否允许欠费车辆(无需缴费&免费出场&欠费出场)',
     */
    @TableField(value = "`is_allow_overtime_car`")
    private Integer isAllowOvertimeCar;

    /**
     * '免费出场天数',
     */
    @TableField(value = "`over_time_day`")
    private Integer overTimeDay;

    /**
     * 黑名单是否满位禁止入场 1-是 0-否,1代表满位之后仍接受黑名单入场
     * @deprecated
     */
    @Deprecated
    @TableField(value = "`is_full_forbidblackenter`")
    private Integer isFullForbidblackenter;

    /**
     * 'vip车辆车辆类型,多个","隔开',
     * @deprecated
     */
    @Deprecated
    @TableField(value = "`vip_car_type_id`")
    private String vipCarTypeId;

    /**
     * '特殊车辆出场后进场是否按入场计费开关 1-是 0-否',
     */
    @TableField(value = "`free_car_reenter`")
    private Integer freeCarReenter;

    /**
     * '分时访客车出入次数,0不限制,大于1时开启次数限制',
     */
    @TableField(value = "`visit_inout_num`")
    private Integer visitInoutNum;

    /**
     * '计算车位使用数方法 0-直接累加 1-根据出入记录实时计算',
     */
    @TableField(value = "`calc_space_method`")
    private Integer calcSpaceMethod;

    /**
     * '延迟补单走出场单是否计算车位 0-不做处理 1-计算车位数',
     */
    @TableField(value = "`del_order_calc_space_flag`")
    private Integer delOrderCalcSpaceFlag;

    /**
     * '是否支持自动延期月卡(线下月卡需要配置) 0-否 1-是',
     */
    @TableField(value = "`is_auto`")
    private Integer isAuto;

    /**
     * '自动延期月卡模式 0-订单派单之前 1-计费完成之后',
     */
    @TableField(value = "`auto_renew_month_card_flag`")
    private Integer autoRenewMonthCardFlag;

    /**
     * '过滤临时车 6-按出场进入停车场时间 7-按进场进入停车场时间',
     */

    @TableField(value = "`plate_filter_type`")
    private Integer plateFilterType;

    /**
     * '过滤年限,数字(配合plate_filter_type过滤临时车使用)',
     */
    @TableField(value = "`filter_time`")
    private Integer filterTime;

    /**
     * '停车费(月卡除外)开票期限（开票日期-进场日期）',
     */
    @TableField(value = "`parking_invoice_days`")
    private Integer parkingInvoiceDays;

    /**
     * '月卡开票期限（开票日期-到期时间）',
     */
    @TableField(value = "`monthcard_invoice_days`")
    private Integer monthcardInvoiceDays;

    /**
     * '入场车辆续费规则(异地,临近) 0 返回失败，有订单时续费整月(跨月创建新的月卡) 1 入场的即时续费权限 2 延续续费权',
     * 限不变，月卡时长增加   3 延续续费权限不变(跨月创建新的订单)    4 解锁拒绝劵优先续月卡,失败再走收费路线 5. 根据新增
     * 非禁止时间段,走续费路线   6超过宽限期再走收费  7 根据新增非禁止时间段走续费路线且创建新订单，若超过上个订单的到
     * 期时间,则可以使用周期内新订单续费  8不可续费 可续费时段从上个订单有效期开始到（当前订单结束时间+宽限期，若当前时间
     * 在宽限期内，则为当前时间） 9延续续费权限不变(现价结价)  10续费权限无限制
     */
    @TableField(value = "`inpark_renew_type`")
    private Integer inparkRenewType;

    /**
     * '超时续费规则 0 不可续费 1 返回失败，有订单时续费整月(跨月创建新的月卡) 2宽限期内可以续费剩余整月    3 延续续费权
     * 限不变，月卡时长增加  4超过宽限期再走收费  5 超过上个订单的到期时间,则可以使用周期内新订单续费  6 续费权限不变
     * (现价结价) 7续费权限无限制',
     */
    @TableField(value = "`timeout_renew_type`")
    private Integer timeoutRenewType;

    /**
     * '交费周期开始时间划分  0 集团规则 1按下一个月本月或下月 2续费时默认选中下周期,面板可选中当前周期 ',
     */

    @TableField(value = "`renew_starttime_type`")
    private Integer renewStarttimeType;

    /**
     * '交费流水后的支持续费天数',
     */
    @TableField(value = "`renew_limit_day`")
    private Integer renewLimitDay;

    /**
     * '单张卡可续月卡最多月数',
     */
    @TableField(value = "`card_limit_month`")
    private Integer cardLimitMonth;

    /**
     * '补录订单是否允许建无牌车订单开关,0关闭,1开启,补录订单时无法入场的车是否建订单',
     */
    @TableField(value = "`denied_add_order`")
    private Integer deniedAddOrder;

    /**
     * '被加入黑名单后不允许入场的时间,加入黑名单时间+该时间 内不能再入场',
     */
    @TableField(value = "`reenter_black_time`")
    private Integer reenterBlackTime;

    /**
     * '入场后自动从已绑车牌中匹配成功后的收费方案,从车辆关联车型中自动匹配一个车牌,然后根据这个车型直接走收费流程,',
     */
    @TableField(value = "`enterpay_type`")
    private Integer enterpayType;

    /**
     * '入场后自动从已绑车牌中匹配成功后的收费方案的支持续费天数',
     */
    @TableField(value = "`enterpay_range_day`")
    private Integer enterpayRangeDay;

    /**
     * '无费率的处理方式, 按免费 按费率最高的车型 续月卡',
     */

    @TableField(value = "`noenter_handle_type`")
    private Integer noenterHandleType;

    /**
     * '与最近入场时间间隔, 若大于该时间 建新订单',
     */
    @TableField(value = "`rel_lastenter_range`")
    private Integer relLastenterRange;

    /**
     * '过期无匹配的处理方式（离场） 自动从已绑车牌中匹配成功后的收费方案,从车辆关联车型中自动匹配一个车牌,然后根',
     */
    @TableField(value = "`exitpay_type`")
    private Integer exitpayType;

    /**
     * '过期无匹配的支持续费天数',
     */
    @TableField(value = "`exitpay_range_day`")
    private Integer exitpayRangeDay;

    /**
     * '是否开启拓邦兔牌 0 关闭 1开启',
     */
    @TableField(value = "`enable_sham_plate`")
    private Integer enableShamPlate;

    /**
     * '拓邦兔牌处理方式 0 放行 1报警',
     */
    @TableField(value = "`sham_plate_method`")
    private Integer shamPlateMethod;

    /**
     * '黑名单车再进场规则 0 报警 1开闸',
     */
    @TableField(value = "`enable_reenter_black`")
    private Integer enableReenterBlack;

    /**
     * 未缴费车辆在场多少天后标记
     */
    @TableField(value = "`notpay_tag_days`")
    private Integer notpayTagDays;

    /**
     * 新能源车免费优惠时长(分钟)
     */
    @TableField(value = "`new_energy_discount_minutes`")
    private Integer newEnergyDiscountMinutes;

    /**
     * 公务车全免
     */
    @TableField(value = "`free_official_cars`")
    private Integer freeOfficialCars;

    /**
     * 绿牌车全免,退出绿矩免费功能
     */
    @TableField(value = "`new_energy_charge_flag`")
    private Integer newEnergyChargeFlag;

    /**
     * 新能源车辆免费优惠时长
     */
    @TableField(value = "`new_energy_vehicles_discount_minutes`")
    private Integer newEnergyVehiclesDiscountMinutes;

    /**
     * 小程序跳转开关
     */
    @TableField(value = "`mini_program_jump_switch`")
    private Integer miniProgramJumpSwitch;

    /**
     * 当入场缴0元时是否开闸，1-开闸，0-不开闸
     */
    @TableField(value = "zero_pay_flag")
    private Integer zeroPayFlag;

    /**
     * 是否开启跨自然日累计免费功能 true:开启 false: 关闭
     */
    private Boolean enableNaturalDayCumulativeFree;

    /**
     * 累计时长 单位：秒
     */
    private Long cumulativeFreeDuration;

    /***
     * 用户使用第三方优惠后，出场前多少小时内不可用户使用现金券，默认值0，代表不做限制
     */
    @TableField(value = "`use_third_coupon_hours`")
    private Integer useThirdCouponHours;

    /**
     * Overload beside the Lombok-generated no-argument getter, which returns the raw column value
     * and can return null. This version lets the caller decide what an unset column means at the
     * point of use instead of checking for null itself. It returns Integer, so a null defaultValue
     * is passed straight through and the result can still be null.
     */
    public Integer getIsfreeAfterpay(Integer defaultValue) {
        // Only null triggers the fallback, so a stored 0 counts as an explicit setting and is
        // kept. For example, with defaultValue 1, a null column returns 1 but a stored 0 returns
        // 0.
        if(isfreeAfterpay == null) {
            // Nothing is written back to the field, so the object still holds null afterwards and
            // a later update through this entity does not store the default.
            return defaultValue;
        }
        // Reached only for a non-null column value, which is returned unchanged, so values outside
        // 0 and 1 also pass through as stored.
        return isfreeAfterpay;
    }

    /**
     * Resolves the space-count method, where 0 means direct accumulation and 1 means real-time
     * calculation from entry and exit records, to a primitive int. The ternary yields an Integer
     * that is unboxed on return. So when the column is null, defaultValue must be non-null, or the
     * unboxing throws a NullPointerException. Unlike getIsfreeAfterpay(Integer), a caller here
     * always gets a concrete number and never null.
     */
    public int getCalcSpaceMethod(Integer defaultValue) {
        // Example: with the column null and defaultValue 0, the ternary picks 0 and the method
        // returns 0. With the column holding 1 and any default, it returns 1. The field is not
        // modified, so the stored value stays null or 1.
        return this.calcSpaceMethod == null ? defaultValue : this.calcSpaceMethod;
    }

    /**
     * Same pattern for the flag deciding whether a delayed make-up order that goes out as an exit
     * order is counted in space usage, where 0 means no handling and 1 means count it. It returns
     * a primitive int, so the defaultValue supplied for a null column must itself be non-null, or
     * unboxing throws a NullPointerException. A stored value, including 0, always takes precedence
     * over the default.
     */
    public int getDelOrderCalcSpaceFlag(Integer defaultValue) {
        // Example: with the column null and defaultValue 1, the method returns 1. With the column
        // holding 0, it returns 0 whatever default is passed. The default is never written back to
        // the field.
        return this.delOrderCalcSpaceFlag == null ? defaultValue : this.delOrderCalcSpaceFlag;
    }
}
