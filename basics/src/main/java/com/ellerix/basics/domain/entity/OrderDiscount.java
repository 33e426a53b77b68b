/*
 * Maps one row of the ice_order_discount table to a MyBatis-Plus entity that records a coupon
 * applied to a parking order: its origin, owner, vehicle, lifecycle status, validity window and
 * deducted amount. Each persisted field is bound to a backtick-quoted column, so names such as
 * from, type and status are escaped in SQL. reduceBalance and outDiscountNo are marked exist =
 * false and live only in memory. The static buildDiscountName turns the numeric type code into a
 * display label, the FROM constants name origin codes, and the accessors are plain reads and
 * writes with no validation or derived state.
 */
package com.ellerix.basics.domain.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;
import java.util.Date;

/**
 * 订单优惠券表
 */
@TableName("`ice_order_discount`")
public class OrderDiscount implements Serializable {

    /**
     * Returns the label for a coupon type code, covering the codes 1 to 4 listed on the type
     * field. Being static, it never touches discountName, so a caller that sets type must store
     * the label itself, e.g. setDiscountName(buildDiscountName(3)).
     */
    public static String buildDiscountName(Integer type) {
        // A null code yields null rather than the generic label, so a row with no type gets no
        // name.
        if (type == null) {
            return null;
        }
        switch (type) {
            case 1:
                return "全免券";
            case 2:
                return "时长券";
            case 3:
                return "金额券";
            case 4:
                return "折扣券";
            // Any other code, such as 0 or 5, falls back to the generic coupon label instead of
            // failing.
            default:
                return "优惠券";
        }
    }


    /**
     * Fixed serial version for Java serialization; changing it makes copies serialized under the
     * old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Primary key bound to the id column; with no IdType given, MyBatis-Plus picks the key
     * strategy from its global configuration.
     */
    @TableId("`id`")
    protected Long id;

    /**
     * 车场id
     */
    @TableField("`park_id`")
    protected Long parkId;

    /**
     * 订单编号
     */
    @TableField("`order_num`")
    protected String orderNum;

    /**
     * 订单交易号
     */
    @TableField("`trade_no`")
    protected String tradeNo;

    /**
     * 云平台优惠券id
     */
    @TableField("`merchant_dis_id`")
    protected Long merchantDisId;

    /**
     * 优惠券名称
     */
    @TableField("`discount_name`")
    protected String discountName;

    /**
     * 商户id
     */
    @TableField("`merchant_id`")
    protected Long merchantId;

    /**
     * 第三方id
     */
    @TableField("`third_id`")
    protected Long thirdId;

    /**
     * 0.本地，1.云平台，2.第三方
     */
    @TableField("`from`")
    protected Integer from;

    /**
     * 发放类型 11直客 1充值赠送 2条码赠送
     */
    @TableField("`grant_type`")
    protected Integer grantType;

    @TableField("`qr_code_num`")
    protected String qrCodeNum;

    /**
     * 用户唯一标识
     */
    @TableField("`open_id`")
    protected String openId;

    /**
     * 手机号
     */
    @TableField("`phone`")
    protected String phone;

    /**
     * 优惠券编号
     */
    @TableField("`discount_no`")
    protected String discountNo;

    /**
     * 车牌号
     */
    @TableField("`plate_num`")
    protected String plateNum;

    /**
     * 车状态 1.在场 4.历史
     */
    @TableField("`car_status`")
    protected Integer carStatus;

    /**
     * 优惠券类型：1全免券，2时长券，3金额券，4折扣券
     */
    @TableField("`type`")
    protected Integer type;

    /**
     * 金额
     */
    @TableField("`amount`")
    protected String amount;

    /**
     * 操作员
     */
    @TableField("`oper_account`")
    protected String operAccount;

    /**
     * 0.待使用 1:已使用 2:已过期
     */
    @TableField("`status`")
    protected Integer status;

    /**
     * 优惠金额
     */
    @TableField("`deduct_money`")
    protected Double deductMoney;

    /**
     * 扣具体费用依据,剩余时长、剩余金额、减免时长(分钟)
     */
    @TableField(value = "`reduce_balance`", exist = false)
    private String reduceBalance;

    /**
     * 折扣*100
     */
    @TableField("`get_amount`")
    protected Double getAmount;

    /**
     * 发放时间
     */
    @TableField("`send_time`")
    protected Date sendTime;

    /**
     * 使用时间
     */
    @TableField("`use_time`")
    protected Date useTime;

    /**
     * 更新时间
     */
    @TableField("`update_time`")
    protected Date updateTime;

    /**
     * 开始时间
     */
    @TableField("`start_time`")
    protected Date startTime;

    /**
     * 过期时间
     */
    @TableField("`expire_time`")
    protected Date expireTime;

    /**
     * 优惠券第三方编号
     */
    @TableField(exist = false)
    private String outDiscountNo;

    /**
     * 删除状态：0已删除 1未删除
     */
    @TableField("`del_flag`")
    private Integer delFlag;

    /**
     * 扣费明细
     */
    @TableField("`remark`")
    private String remark;

    /**
     * 优惠券来源
     */
    public final static int FROM_LOCAL = 0;
    /**
     * Codes for the from column; FROM_LOCAL, FROM_CLOUD and FROM_THIRD line up with the 0, 1 and 2
     * listed on that field. They are int while from is Integer, so a comparison like FROM_CLOUD ==
     * getFrom() unboxes and throws NullPointerException when from is null, whereas
     * Integer.valueOf(FROM_CLOUD).equals(getFrom()) returns false.
     */
    public final static int FROM_CLOUD = 1;
    public final static int FROM_THIRD = 2;
    /**
     * Value 21 lies outside the three codes listed on the from field, so logic that checks from
     * against 0 to 2 alone will not match rows carrying it.
     */
    public final static int FROM_THIRD_TELD = 21;

    /**
     * Getters return fields directly, and every field uses a wrapper, String or Date type, so any
     * of them can return null for a column left empty.
     */
    public Long getId() {
        return this.id;
    }

    public Long getParkId() {
        return this.parkId;
    }

    public String getOrderNum() {
        return this.orderNum;
    }

    public String getTradeNo() {
        return this.tradeNo;
    }

    public Long getMerchantDisId() {
        return this.merchantDisId;
    }

    public String getDiscountName() {
        return this.discountName;
    }

    public Long getMerchantId() {
        return this.merchantId;
    }

    public Long getThirdId() {
        return this.thirdId;
    }

    public Integer getFrom() {
        return this.from;
    }

    public Integer getGrantType() {
        return this.grantType;
    }

    public String getQrCodeNum() {
        return this.qrCodeNum;
    }

    public String getOpenId() {
        return this.openId;
    }

    public String getPhone() {
        return this.phone;
    }

    public String getDiscountNo() {
        return this.discountNo;
    }

    public String getPlateNum() {
        return this.plateNum;
    }

    public Integer getCarStatus() {
        return this.carStatus;
    }

    public Integer getType() {
        return this.type;
    }

    public String getAmount() {
        return this.amount;
    }

    public String getOperAccount() {
        return this.operAccount;
    }

    public Integer getStatus() {
        return this.status;
    }

    public Double getDeductMoney() {
        return this.deductMoney;
    }

    /**
     * Not mapped to a column, so on an entity loaded from the table this stays null until code
     * sets it, and its value is never written back.
     */
    public String getReduceBalance() {
        return this.reduceBalance;
    }

    /**
     * Returns the stored discount times 100, so a rate of 0.85 reads as 85.0; the getter does no
     * scaling.
     */
    public Double getGetAmount() {
        return this.getAmount;
    }

    /**
     * Returns the mutable Date held by the entity itself, so calling setTime on the result also
     * changes this object; the other Date getters behave the same way.
     */
    public Date getSendTime() {
        return this.sendTime;
    }

    public Date getUseTime() {
        return this.useTime;
    }

    public Date getUpdateTime() {
        return this.updateTime;
    }

    public Date getStartTime() {
        return this.startTime;
    }

    public Date getExpireTime() {
        return this.expireTime;
    }

    /**
     * Like reduceBalance, this is excluded from the table mapping, so it is null on rows read from
     * the database and is not persisted on save.
     */
    public String getOutDiscountNo() {
        return this.outDiscountNo;
    }

    public Integer getDelFlag() {
        return this.delFlag;
    }

    public String getRemark() {
        return this.remark;
    }

    /**
     * Setters assign without checks, so out-of-range codes, negative amounts or nulls are stored
     * exactly as given.
     */
    public void setId(final Long id) {
        this.id = id;
    }

    public void setParkId(final Long parkId) {
        this.parkId = parkId;
    }

    public void setOrderNum(final String orderNum) {
        this.orderNum = orderNum;
    }

    public void setTradeNo(final String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public void setMerchantDisId(final Long merchantDisId) {
        this.merchantDisId = merchantDisId;
    }

    public void setDiscountName(final String discountName) {
        this.discountName = discountName;
    }

    public void setMerchantId(final Long merchantId) {
        this.merchantId = merchantId;
    }

    public void setThirdId(final Long thirdId) {
        this.thirdId = thirdId;
    }

    public void setFrom(final Integer from) {
        this.from = from;
    }

    public void setGrantType(final Integer grantType) {
        this.grantType = grantType;
    }

    public void setQrCodeNum(final String qrCodeNum) {
        this.qrCodeNum = qrCodeNum;
    }

    public void setOpenId(final String openId) {
        this.openId = openId;
    }

    public void setPhone(final String phone) {
        this.phone = phone;
    }

    public void setDiscountNo(final String discountNo) {
        this.discountNo = discountNo;
    }

    public void setPlateNum(final String plateNum) {
        this.plateNum = plateNum;
    }

    public void setCarStatus(final Integer carStatus) {
        this.carStatus = carStatus;
    }

    /**
     * Changing type leaves discountName untouched; the two stay consistent only if the caller also
     * refreshes the name through buildDiscountName.
     */
    public void setType(final Integer type) {
        this.type = type;
    }

    public void setAmount(final String amount) {
        this.amount = amount;
    }

    public void setOperAccount(final String operAccount) {
        this.operAccount = operAccount;
    }

    /**
     * Setting status does not touch useTime or updateTime, so a change to the used or expired code
     * needs those dates set separately by the caller.
     */
    public void setStatus(final Integer status) {
        this.status = status;
    }

    /**
     * deductMoney is a Double, so summing deductions carries binary rounding, e.g. 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    public void setDeductMoney(final Double deductMoney) {
        this.deductMoney = deductMoney;
    }

    public void setReduceBalance(final String reduceBalance) {
        this.reduceBalance = reduceBalance;
    }

    public void setGetAmount(final Double getAmount) {
        this.getAmount = getAmount;
    }

    public void setSendTime(final Date sendTime) {
        this.sendTime = sendTime;
    }

    /**
     * Plain assignment; useTime is not checked against startTime or expireTime, so a use outside
     * the validity window is stored as given.
     */
    public void setUseTime(final Date useTime) {
        this.useTime = useTime;
    }

    public void setUpdateTime(final Date updateTime) {
        this.updateTime = updateTime;
    }

    public void setStartTime(final Date startTime) {
        this.startTime = startTime;
    }

    public void setExpireTime(final Date expireTime) {
        this.expireTime = expireTime;
    }

    public void setOutDiscountNo(final String outDiscountNo) {
        this.outDiscountNo = outDiscountNo;
    }

    public void setDelFlag(final Integer delFlag) {
        this.delFlag = delFlag;
    }

    public void setRemark(final String remark) {
        this.remark = remark;
    }

    /**
     * Builds a one-line dump of every field, including the two non-persisted ones, by calling the
     * getters, so a subclass that overrides a getter changes what is printed. Null fields print as
     * the text null, and dates use Date.toString with the default time zone.
     */
    @Override
    public String toString() {
        return "OrderDiscount(id=" + this.getId() + ", parkId=" + this.getParkId() + ", orderNum=" + this.getOrderNum()
                + ", tradeNo=" + this.getTradeNo() + ", merchantDisId=" + this.getMerchantDisId() + ", discountName="
                + this.getDiscountName() + ", merchantId=" + this.getMerchantId() + ", thirdId=" + this.getThirdId()
                + ", from=" + this.getFrom() + ", grantType=" + this.getGrantType() + ", qrCodeNum=" + this.getQrCodeNum()
                + ", openId=" + this.getOpenId() + ", phone=" + this.getPhone() + ", discountNo=" + this.getDiscountNo()
                + ", plateNum=" + this.getPlateNum() + ", carStatus=" + this.getCarStatus() + ", type=" + this.getType()
                + ", amount=" + this.getAmount() + ", operAccount=" + this.getOperAccount() + ", status="
                + this.getStatus() + ", deductMoney=" + this.getDeductMoney() + ", reduceBalance="
                + this.getReduceBalance() + ", getAmount=" + this.getGetAmount() + ", sendTime=" + this.getSendTime()
                + ", useTime=" + this.getUseTime() + ", updateTime=" + this.getUpdateTime() + ", startTime="
                + this.getStartTime() + ", expireTime=" + this.getExpireTime() + ", outDiscountNo=" + this.getOutDiscountNo()
                + ", delFlag=" + this.getDelFlag() + ", remark=" + this.getRemark() + ")";
    }
}
