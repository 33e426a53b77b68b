/*
 * MyBatis-Plus mapper for ParkTrusteeship rows with SuperMapper's first-row helpers.
 */
package com.ellerix.park.dao.park;

import com.ellerix.db.mybatis.base.mapper.SuperMapper;
import com.ellerix.park.domain.entity.ParkTrusteeship;

public interface ParkTrusteeshipDao extends SuperMapper<ParkTrusteeship> {
}
