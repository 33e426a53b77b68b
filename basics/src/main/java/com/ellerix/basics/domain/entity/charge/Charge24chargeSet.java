package com.ellerix.basics.domain.entity.charge;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * 24小时计费模式按时段计费规则设置
 *
 */
@Getter
@Setter
@EqualsAndHashCode
@ToString
@NoArgsConstructor
@TableName("`ice_charge_24charge_set`")
public class Charge24chargeSet implements Serializable {

	/**
	 * id
	 */
	@TableId("`id`")
	protected Integer id;

	/**
	 * 24小时计费模式编码
	 */
	@TableField("`billtypecode`")
	protected String billtypecode;

	/**
	 * 时间段
	 */
	@TableField("`feespantime`")
	protected Integer feespantime;

	/**
	 * 时间段所对应费率
	 */
	@TableField("`feespanrate`")
	protected Float feespanrate;

	/**
	 * 大车时间段所对应费率
	 */
	@TableField("`feespanrate_big`")
	protected Float feespanrateBig;

}
