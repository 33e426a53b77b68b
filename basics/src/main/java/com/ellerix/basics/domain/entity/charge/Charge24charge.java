package com.ellerix.basics.domain.entity.charge;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;
import java.util.Date;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * 24小时收费模式
 *
 */
@Getter
@Setter
@EqualsAndHashCode
@ToString
@NoArgsConstructor
@TableName("`ice_charge_24charge`")
public class Charge24charge implements Serializable {

	/**
	 * id
	 */
	@TableId("`id`")
	protected Integer id;

	/**
	 * 属性值表ID
	 */
	@TableField("`billtypecode`")
	protected String billtypecode;

	/**
	 * 属性值名称
	 */
	@TableField("`billtypename`")
	protected String billtypename;

	/**
	 * 属性值所属停车场
	 */
	@TableField("`park_id`")
	protected Long parkId;

	/**
	 * 免费时长
	 */
	@TableField("`freetime`")
	protected Integer freetime;

	/**
	 * 是否使用按日分段封顶
	 */
	@TableField("`daynightmaxfeeusing`")
	protected Integer daynightmaxfeeusing;

	/**
	 * 按日分段封顶日封顶金额
	 */
	@TableField("`daynightmaxfee`")
	protected Float daynightmaxfee;

	/**
	 * 跨日划分时间
	 */
	@TableField("`division_time`")
	protected Integer divisionTime;

	/**
	 * 是否独立设置跨时段费率
	 */
	@TableField("`is_over_time_set`")
	protected Integer isOverTimeSet;

	/**
	 * 按时段计费时间段
	 */
	@TableField("`feespantimestep`")
	protected Integer feespantimestep;

	/**
	 * 按时段计费单价
	 */
	@TableField("`feespanratestep`")
	protected Float feespanratestep;

	/**
	 * 状态
	 */
	@TableField("`status`")
	protected Integer status;

	/**
	 * 备注
	 */
	@TableField("`remark`")
	protected String remark;

	/**
	 * 添加人
	 */
	@TableField("`adder`")
	protected String adder;

	/**
	 * 创建时间
	 */
	@TableField("`addtime`")
	protected Date addtime;

	/**
	 * 更新人
	 */
	@TableField("`update_user`")
	protected String updateUser;

	/**
	 * 更新时间
	 */
	@TableField("`update_time`")
	protected Date updateTime;

	/**
	 * 大车日封顶金额
	 */
	@TableField("`daynightmaxfee_big`")
	protected Float daynightmaxfeeBig;

	/**
	 * 大车按时段计费单价
	 */
	@TableField("`feespanratestep_big`")
	protected Float feespanratestepBig;

	/**
	 * 是否区分大小车
	 */
	@TableField("`is_smallbigcar_set`")
	protected Integer isSmallbigcarSet;

	/**
	 * 封顶收费类型
	 */
	@TableField("`maxfeetype`")
	protected Integer maxFeeType;

	/**
	 * 计算方式
	 */
	@TableField("`counttype`")
	protected Integer countType;

	/**
	 * 免费时长是否只用一次
	 */
	@TableField("`is_freetime_once`")
	protected Integer isFreetimeOnce;

}
