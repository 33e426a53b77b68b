/*
 * MyBatis-Plus entity for ice_saas_user_park; each row is one grant for a user. Its ids are
 * Integer, so matching them against the Long park ids used elsewhere needs a conversion.
 */
package com.ellerix.user.domain.entity.user;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;

import lombok.Data;

/**
 * 用户车场权限: type 1 grants an institution, type 2 a single park.
 */
@Data
@TableName("`ice_saas_user_park`")
public class SaasUserPark implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId("`id`")
    private Long id;

    @TableField("`user_id`")
    private Integer userId;

    @TableField("`type`")
    private Integer type;

    @TableField("`institution_id`")
    private Integer institutionId;

    @TableField("`park_id`")
    private Integer parkId;
}
