/*
 * Maps one row of the ice_park_region table through MyBatis-Plus annotations: each persisted field
 * names its column, and orderNum and parentCode are marked as having no column. Rows form a tree
 * of region and car-park nodes, where fatherRelationId holds the parent node's id and parentCode
 * can carry the parent's code without being stored. The remaining fields hold space counts and the
 * integer flags that decide entry when the lot is full. Setters return this so calls can be
 * chained, and toString reads every field through its getter.
 */
package com.ellerix.basics.domain.entity.park;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;
import java.util.Date;

/**
 * The backticks quote the table name and every column name in MySQL style, so the names go into
 * generated SQL literally; a database that does not accept backtick quoting would reject these
 * statements.
 */
@TableName(value = "`ice_park_region`")
public class ParkRegion implements Serializable {

    /**
     * Fixed at 1 so that Java serialization of this entity does not depend on a computed class
     * hash; changing it makes previously serialized instances fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID=1L;

    /**
     * 自增id
     */
    @TableId(value = "`id`")
    protected Long id;

    /**
     * 区域编号
     */
    @TableField(value = "`region_code`")
    protected String regionCode;

    /**
     * 区域名称
     */
    @TableField(value = "`region_name`")
    protected String regionName;

    /**
     * 停车场Id
     */
    @TableField(value = "`park_id`")
    protected Long parkId;

    /**
     * 父级节点ID
     */
    @TableField(value = "`father_relation_id`")
    protected Long fatherRelationId;

    /**
     * 车场泊位点数量
     */
    @TableField(value = "`region_park`")
    protected Integer regionPark;

    /**
     * 设置车场剩余车位
     */
    @TableField(value = "`free_park`")
    protected Integer freePark;

    /**
     * 真实剩余车位
     */
    @TableField(value = "`real_free_park`")
    protected Integer realFreePark;

    /**
     * 区域类型：用于判断节点为区域或者车场,默认为空，为空为区域，1为车场
     */
    @TableField(value = "`region_type`")
    protected Integer regionType;

    /**
     * 记录创建时间
     */
    @TableField(value = "`create_time`")
    protected Date createTime;

    /**
     * 创建人
     */
    @TableField(value = "`adder`")
    protected String adder;

    /**
     * 更新时间
     */
    @TableField(value = "`update_time`")
    protected Date updateTime;

    /**
     * 更新人
     */
    @TableField(value = "`update_user`")
    protected String updateUser;

    /**
     * 备注信息
     */
    @TableField(value = "`remark`")
    protected String remark;

    /**
     * visible 0删除 1 正常  2 已禁用
     */
    @TableField(value = "`status`")
    protected Integer status;

    /**
     * 车位类型 0-普通车位，1-过道 ，2 -充电车位，3-管理车位
     */
    @TableField(value = "`position_type`")
    protected Integer positionType;

    /**
     * 是否是大区的默认节点名 0:否  1：是
     */
    @TableField(value = "`default_name`")
    protected Integer defaultName;

    /**
     * 是否车场新能源差额收费 0-否，1-是
     */
    @TableField(value = "`is_newenergy_diffbill`")
    private Integer isNewEnergyDiffBill;

    /**
     * 停车场模块中的车场满位，是否禁止入场（车场模块车场满位标志，0-否，1-是）
     */
    @TableField(value = "`is_full_forbidenter`")
    protected Integer isFullForbidenter;

    /**
     * 停车场模块中的车场满位，是否禁止月卡车入场（车场模块车场满位标志，0-否，1-是）
     */
    @TableField(value = "`is_full_forbidmonthenter`")
    protected Integer isFullForbidMonthEnter;

    /**
     * 停车场模块中的车场满位，是否禁止vip车入场（车场模块车场满位标志，0-否，1-是）
     */
    @TableField(value = "`is_full_forbidvipenter`")
    protected Integer isFullForbidVIPEnter;

    /**
     * 停车场模块中的车场满位，是否禁止预约车入场（车场模块车场满位标志，0-否，1-是）
     */
    @TableField(value = "`is_full_forbidreserventer`")
    protected Integer isFullForbidReservEnter;

    /**
     * 停车场模块中的车场满位，是否禁止住店车入场（车场模块车场满位标志，0-否，1-是）
     */
    @TableField(value = "`is_full_forbidstoreenter`")
    protected Integer isFullForbidStoreEnter;

    /**
     * 车场满位保留车位数量(节点)
     */
    @TableField(value = "`full_emptynum`")
    protected Integer fullEmptynum;

    /**
     * 车场模块中的车场满位，是否禁止黑名单入场（车场模块车场满位标志，0-否，1-是）
     */
    @TableField(value = "`is_full_forbidblackenter`")
    private Integer isFullForbidblackenter;

    /**
     * VIP车辆类型
     */
    @TableField(value = "`vip_car_type_id`")
    private String vipCarTypeId;

    /**
     * With exist = false, MyBatis-Plus leaves this field and parentCode out of the columns it
     * maps, so they are neither written on insert or update nor filled when a row is read; they
     * are only set by callers.
     */
    @TableField(exist = false)
    private String orderNum;

    /**
     * 父节点唯一编号
     */
    @TableField(exist = false)
    private String parentCode;

    /**
     * 油车车位数
     */
    @TableField(value = "`oil_car_space`")
    private Integer oilCarSpace;

    /**
     * 充电车车位数
     */
    @TableField(value = "`charge_car_space`")
    private Integer chargeCarSpace;

    /**
     * 政停油车满位标识
     */
    @TableField(value = "`oil_car_full_flag`")
    private Integer oilCarFullFlag;

    /**
     * 政停充电车满位标识
     */
    @TableField(value = "`charge_car_full_flag`")
    private Integer chargeCarFullFlag;

    /**
     * The getters return boxed values that are null wherever the column or field was never set, so
     * unboxing them is unsafe unless null has been ruled out. For example, regionType is null for
     * a plain region node, and int t = getRegionType() would throw NullPointerException for that
     * node.
     */
    public Long getId() {
        return id;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public String getRegionName() {
        return regionName;
    }

    public Long getParkId() {
        return parkId;
    }

    /**
     * Returns only the parent's numeric id; this class does no lookup, so finding the parent node,
     * or detecting a missing parent, is left to the caller.
     */
    public Long getFatherRelationId() {
        return fatherRelationId;
    }

    public Integer getRegionPark() {
        return regionPark;
    }

    public Integer getFreePark() {
        return freePark;
    }

    /**
     * No method here ties realFreePark to freePark or regionPark, so the stored counts are only as
     * consistent as whoever set them.
     */
    public Integer getRealFreePark() {
        return realFreePark;
    }

    public Integer getRegionType() {
        return regionType;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public String getAdder() {
        return adder;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public String getRemark() {
        return remark;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getPositionType() {
        return positionType;
    }

    public Integer getDefaultName() {
        return defaultName;
    }

    public Integer getIsNewEnergyDiffBill() {
        return isNewEnergyDiffBill;
    }

    public Integer getIsFullForbidenter() {
        return isFullForbidenter;
    }

    public Integer getIsFullForbidMonthEnter() {
        return isFullForbidMonthEnter;
    }

    public Integer getIsFullForbidVIPEnter() {
        return isFullForbidVIPEnter;
    }

    public Integer getIsFullForbidReservEnter() {
        return isFullForbidReservEnter;
    }

    public Integer getIsFullForbidStoreEnter() {
        return isFullForbidStoreEnter;
    }

    /**
     * The reserved-space count sits beside the full-lot entry flags, but this class applies none
     * of them; it only carries the values.
     */
    public Integer getFullEmptynum() {
        return fullEmptynum;
    }

    public Integer getIsFullForbidblackenter() {
        return isFullForbidblackenter;
    }

    public String getVipCarTypeId() {
        return vipCarTypeId;
    }

    /**
     * Because orderNum is not a mapped column, this returns null for any instance read from the
     * database unless a caller set it afterwards.
     */
    public String getOrderNum() {
        return orderNum;
    }

    public String getParentCode() {
        return parentCode;
    }

    public Integer getOilCarSpace() {
        return oilCarSpace;
    }

    public Integer getChargeCarSpace() {
        return chargeCarSpace;
    }

    public Integer getOilCarFullFlag() {
        return oilCarFullFlag;
    }

    public Integer getChargeCarFullFlag() {
        return chargeCarFullFlag;
    }

    /**
     * Each setter assigns the field and returns this, so several fields can be filled in one
     * expression, for example new ParkRegion().setParkId(5L).setRegionType(1). No setter checks
     * ranges or flag values, so any Integer, including null, is accepted.
     */
    public ParkRegion setId(Long id) {
        this.id = id;
        return this;
    }

    public ParkRegion setRegionCode(String regionCode) {
        this.regionCode = regionCode;
        return this;
    }

    public ParkRegion setRegionName(String regionName) {
        this.regionName = regionName;
        return this;
    }

    public ParkRegion setParkId(Long parkId) {
        this.parkId = parkId;
        return this;
    }

    public ParkRegion setFatherRelationId(Long fatherRelationId) {
        this.fatherRelationId = fatherRelationId;
        return this;
    }

    public ParkRegion setRegionPark(Integer regionPark) {
        this.regionPark = regionPark;
        return this;
    }

    public ParkRegion setFreePark(Integer freePark) {
        this.freePark = freePark;
        return this;
    }

    public ParkRegion setRealFreePark(Integer realFreePark) {
        this.realFreePark = realFreePark;
        return this;
    }

    public ParkRegion setRegionType(Integer regionType) {
        this.regionType = regionType;
        return this;
    }

    public ParkRegion setCreateTime(Date createTime) {
        this.createTime = createTime;
        return this;
    }

    public ParkRegion setAdder(String adder) {
        this.adder = adder;
        return this;
    }

    public ParkRegion setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
        return this;
    }

    public ParkRegion setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
        return this;
    }

    public ParkRegion setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    public ParkRegion setStatus(Integer status) {
        this.status = status;
        return this;
    }

    public ParkRegion setPositionType(Integer positionType) {
        this.positionType = positionType;
        return this;
    }

    public ParkRegion setDefaultName(Integer defaultName) {
        this.defaultName = defaultName;
        return this;
    }

    public ParkRegion setIsNewEnergyDiffBill(Integer isNewEnergyDiffBill) {
        this.isNewEnergyDiffBill = isNewEnergyDiffBill;
        return this;
    }

    public ParkRegion setIsFullForbidenter(Integer isFullForbidenter) {
        this.isFullForbidenter = isFullForbidenter;
        return this;
    }

    public ParkRegion setIsFullForbidMonthEnter(Integer isFullForbidMonthEnter) {
        this.isFullForbidMonthEnter = isFullForbidMonthEnter;
        return this;
    }

    public ParkRegion setIsFullForbidVIPEnter(Integer isFullForbidVIPEnter) {
        this.isFullForbidVIPEnter = isFullForbidVIPEnter;
        return this;
    }

    public ParkRegion setIsFullForbidReservEnter(Integer isFullForbidReservEnter) {
        this.isFullForbidReservEnter = isFullForbidReservEnter;
        return this;
    }

    public ParkRegion setIsFullForbidStoreEnter(Integer isFullForbidStoreEnter) {
        this.isFullForbidStoreEnter = isFullForbidStoreEnter;
        return this;
    }

    public ParkRegion setFullEmptynum(Integer fullEmptynum) {
        this.fullEmptynum = fullEmptynum;
        return this;
    }

    public ParkRegion setIsFullForbidblackenter(Integer isFullForbidblackenter) {
        this.isFullForbidblackenter = isFullForbidblackenter;
        return this;
    }

    public ParkRegion setVipCarTypeId(String vipCarTypeId) {
        this.vipCarTypeId = vipCarTypeId;
        return this;
    }

    /**
     * Setting orderNum or parentCode changes only the in-memory object; neither value is persisted
     * because both fields are excluded from the table mapping.
     */
    public ParkRegion setOrderNum(String orderNum) {
        this.orderNum = orderNum;
        return this;
    }

    public ParkRegion setParentCode(String parentCode) {
        this.parentCode = parentCode;
        return this;
    }

    public ParkRegion setOilCarSpace(Integer oilCarSpace) {
        this.oilCarSpace = oilCarSpace;
        return this;
    }

    public ParkRegion setChargeCarSpace(Integer chargeCarSpace) {
        this.chargeCarSpace = chargeCarSpace;
        return this;
    }

    public ParkRegion setOilCarFullFlag(Integer oilCarFullFlag) {
        this.oilCarFullFlag = oilCarFullFlag;
        return this;
    }

    public ParkRegion setChargeCarFullFlag(Integer chargeCarFullFlag) {
        this.chargeCarFullFlag = chargeCarFullFlag;
        return this;
    }

    /**
     * Builds the text from every instance field in declaration order, printing null for unset
     * fields and Date values in Date.toString form. The class overrides neither equals nor
     * hashCode, so two instances loaded for the same row compare by identity and are not equal.
     */
    public String toString() {
        return "ParkRegion(id=" + this.getId() + ", regionCode=" + this.getRegionCode() + ", regionName=" + this.getRegionName() + ", parkId=" + this.getParkId() + ", fatherRelationId=" + this.getFatherRelationId() + ", regionPark=" + this.getRegionPark() + ", freePark=" + this.getFreePark() + ", realFreePark=" + this.getRealFreePark() + ", regionType=" + this.getRegionType() + ", createTime=" + this.getCreateTime() + ", adder=" + this.getAdder() + ", updateTime=" + this.getUpdateTime() + ", updateUser=" + this.getUpdateUser() + ", remark=" + this.getRemark() + ", status=" + this.getStatus() + ", positionType=" + this.getPositionType() + ", defaultName=" + this.getDefaultName() + ", isNewEnergyDiffBill=" + this.getIsNewEnergyDiffBill() + ", isFullForbidenter=" + this.getIsFullForbidenter() + ", isFullForbidMonthEnter=" + this.getIsFullForbidMonthEnter() + ", isFullForbidVIPEnter=" + this.getIsFullForbidVIPEnter() + ", isFullForbidReservEnter=" + this.getIsFullForbidReservEnter() + ", isFullForbidStoreEnter=" + this.getIsFullForbidStoreEnter() + ", fullEmptynum=" + this.getFullEmptynum() + ", isFullForbidblackenter=" + this.getIsFullForbidblackenter() + ", vipCarTypeId=" + this.getVipCarTypeId() + ", orderNum=" + this.getOrderNum() + ", parentCode=" + this.getParentCode() + ", oilCarSpace=" + this.getOilCarSpace() + ", chargeCarSpace=" + this.getChargeCarSpace() + ", oilCarFullFlag=" + this.getOilCarFullFlag() + ", chargeCarFullFlag=" + this.getChargeCarFullFlag() + ")";
    }
}
