/*
 * Service for the non-working-day table. queryNotDays gives one year's non-working days as date
 * strings.
 */
package com.ellerix.basics.service.other;

import com.ellerix.basics.domain.entity.NotWorkDay;
import com.ellerix.db.mybatis.base.service.IBaseService;

import java.util.List;

/**
 *
 * <p>节假日标准表 服务类</p>
 *
 */
public interface NotWorkDayService extends IBaseService<NotWorkDay> {

    List<String> queryNotDays(Integer year);
}
