/*
 * MyBatis-Plus mapper for SaasUserPark rows, with SuperMapper's first-row helpers.
 */
package com.ellerix.user.dao;

import com.ellerix.db.mybatis.base.mapper.SuperMapper;
import com.ellerix.user.domain.entity.user.SaasUserPark;

public interface SaasUserParkDao extends SuperMapper<SaasUserPark> {
}
