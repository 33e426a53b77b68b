/*
 * Reads device alarm records through a filtered list query and a count query that take the same
 * filters, so a page and its total match.
 */
package com.ellerix.basics.dao.device;

import com.ellerix.basics.domain.entity.device.ParkDevrecord;
import com.ellerix.db.mybatis.base.mapper.SuperMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ParkDevrecordDao extends SuperMapper<ParkDevrecord> {
    /**
     * parkId and both time bounds are passed as strings, and deviceType is a list of type codes to
     * match.
     */
    List<ParkDevrecord> selectDeviceAlarmList(@Param("parkId") String parkId, @Param("deviceNo") String deviceNo,
                                              @Param("startTime") String startTime, @Param("endTime") String endTime,
                                              @Param("deviceType") List<Integer> deviceType);

    /**
     * Keep these filters the same as in selectDeviceAlarmList, or the totals will disagree with
     * the list.
     */
    int countDeviceAlarmList(@Param("parkId") String parkId, @Param("deviceNo") String deviceNo,
                                              @Param("startTime") String startTime, @Param("endTime") String endTime,
                                              @Param("deviceType") List<Integer> deviceType);


}
