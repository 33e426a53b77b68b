package com.ellerix.basics.dao;

import com.ellerix.basics.domain.entity.NotWorkDay;
import com.ellerix.db.mybatis.base.mapper.SuperMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
  * 非工作日设置数据表 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface NotWorkDayMapper extends SuperMapper<NotWorkDay> {

}
