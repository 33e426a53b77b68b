/*
 * MyBatis-Plus mapper for ThirdPark rows, with SuperMapper's first-row helpers.
 */
package com.ellerix.third.dao;

import com.ellerix.db.mybatis.base.mapper.SuperMapper;
import com.ellerix.third.domain.entity.third.ThirdPark;

public interface ThirdParkDao extends SuperMapper<ThirdPark> {
}
