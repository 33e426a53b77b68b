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
 * <p>
 * 车场基础表
 *
 */
@Getter
@Setter
@ToString
@Accessors(chain = true)
@TableName("`ice_park`")
public class BasePark implements Serializable {

    /**
     * 主键ID
     */
    @TableId("`id`")
    protected Long id;

    /**
     * 车场编号
     */
    @TableField("`parkcode`")
    protected String parkCode;

    /**
     * 车场名称
     */
    @TableField("`park_name`")
    protected String parkName;

    /**
     * 机构id
     */
    @TableField("`institution_id`")
    protected Integer institutionId;

    /**
     * 所在省份ID
     */
    @TableField("`province_id`")
    protected Integer provinceId;

    /**
     * 所在地市级ID
     */
    @TableField("`city_area_id`")
    protected Integer cityAreaId;

    /**
     * 所属区县级ID
     */
    @TableField("`district_id`")
    protected Integer districtId;

    /**
     * 电话号码
     */
    @TableField("`phone`")
    protected String phone;

    /**
     * 地理位置
     */
    @TableField("`address`")
    protected String address;

    /**
     * 剩余车位数
     */
    @TableField("`total_exit`")
    protected Integer totalExit;

    /**
     * 总车位数
     */
    @TableField("`total_enter`")
    protected Integer totalEnter;

    /**
     * 停车位（可临停）
     */
    @TableField("`total_park`")
    protected Integer totalPark;

    /**
     * 固定车位数
     */
    @TableField("`total_fixedspaces`")
    protected Integer totalFixedspaces;

    /**
     * 车场类型：1-独立车场；2-商场车场（默认）
     */
    @TableField("`park_type`")
    protected Integer parkType;

    /**
     * 车场经营类型：1.经营车场，2.非经营车场
     */
    @TableField("`park_client_type`")
    protected Integer parkClientType;

    /**
     * 转换收费时间
     */
    @TableField("`switch_fee_time`")
    protected Integer switchFeeTime;

    /**
     * 状态，1-正常，0-删除
     */
    @TableField("`status`")
    protected Integer status;

    /**
     * 资产类型
     * 0-客户车场，1-巡检车场，2-自有车场，3-体验车场, 4-赠送车场, 5-对外合作车场
     */
    @TableField("`asset_type`")
    protected Integer assetType;

    /**
     * 合作类型（出口分红）
     */
    @TableField("`cooperate_type`")
    protected Integer cooperateType;

    /**
     * 车场属性
     * 1-政府车场，2-国企车场，3-村委车场，4-开发商车场，5-自有车场，6-其他
     */
    @TableField("`park_property`")
    protected Integer parkProperty;

    /**
     * 是否室内停车场 1:是 0:否
     */
    @TableField("`is_interior`")
    protected Integer isInterior;

    /**
     * 纬度
     */
    @TableField("`lat`")
    protected String lat;

    /**
     * 经度
     */
    @TableField("`lng`")
    protected String lng;

    /**
     * 地区key
     */
    @TableField("`key`")
    protected String key;

    /**
     * 创建时间
     */
    @TableField("`create_time`")
    protected Date createTime;

    /**
     * 添加人
     */
    @TableField("`adder`")
    protected String adder;

    /**
     * 修改时间
     */
    @TableField("`update_time`")
    protected Date updateTime;

    /**
     * 修改人
     */
    @TableField("`update_user`")
    protected String updateUser;

    /**
     * 营业执照照片
     */
    @TableField("`park_business_license`")
    protected String parkBusinessLicense;

    /**
     * 车场实景图片:多张使用逗号分开
     */
    @TableField("`park_imgs`")
    protected String parkImgs;

    /**
     * 固定电话
     */
    @TableField("`telphone`")
    protected String telphone;

    /**
     * 平台道闸对接类型：0-平台不对接，1-通道预约车场（预约接口），2-车辆归属车场（前端控制），3-车辆归属车场（后端控制）
     */
    @TableField("`nest_type`")
    protected Integer nestType;

    /**
     * 进出场录入方式 1-未设置，2-扫码录入，3-第三方录入，4-手动录入
     */
    @TableField("`input_status`")
    protected Integer inputStatus;

    /**
     * 集团guid
     */
    @TableField("fld_guid")
    protected String fldGuid;

    /**
     * 父级guid
     */
    @TableField("parent_guid")
    protected String parentGuid;

    /**
     * 第三方ID
     */
    @TableField("third_id")
    protected String thirdId;

    /**
     * 组合车场名称
     */
    @TableField("assembly_name")
    protected String assemblyName;
    /**
     * 是否对接到租赁公司 0-否 1-是
     */
    @TableField("company_flag")
    protected Integer companyFlag;

}
