package com.ellerix.basics.dao.device;

import com.ellerix.basics.domain.entity.device.FleetModeLog;
import com.ellerix.db.mybatis.base.mapper.SuperMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
  * 车队模式修改记录表 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface FleetModeLogMapper extends SuperMapper<FleetModeLog> {

}
