package com.ellerix.basics.dao.blacklist;

import com.ellerix.basics.domain.entity.BlacklistLog;
import com.ellerix.db.mybatis.base.mapper.SuperMapper;

/**
 * 黑名单日志 Mapper 接口
 */
public interface BlacklistLogDao extends SuperMapper<BlacklistLog> {
}
