/*
 * MyBatis-Plus mapper for SendInfo rows, with SuperMapper's first-row helpers.
 */
package com.ellerix.third.dao;

import com.ellerix.db.mybatis.base.mapper.SuperMapper;
import com.ellerix.third.domain.entity.third.SendInfo;

public interface SendInfoDao extends SuperMapper<SendInfo> {
}
