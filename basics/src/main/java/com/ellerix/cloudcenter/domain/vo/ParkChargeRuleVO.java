/*
 * Lombok data holder for a park's free minutes and its free-once setting.
 */
package com.ellerix.cloudcenter.domain.vo;

import lombok.Data;

@Data
public class ParkChargeRuleVO {
    // 免费时长(分钟)
    private Integer freeTime;
    // 仅首免
    private Integer isFreetimeOnce;
}
