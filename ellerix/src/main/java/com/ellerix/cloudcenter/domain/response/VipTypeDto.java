package com.ellerix.cloudcenter.domain.response;

import com.ellerix.basics.domain.entity.VipType;

import lombok.ToString;

/**
 * 月卡组; a VipType so that VipTypeDao's mapped selectById also serves the inherited selectById.
 */
@ToString(callSuper = true)
public class VipTypeDto extends VipType {
}
