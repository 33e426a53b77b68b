/*
 * Mapper for per-park free-space rows: one default method reads a park's stored count through a
 * lambda query, and the declared statements set, adjust, sync or calculate it for one park or a
 * collection of parks.
 */
package com.ellerix.park.dao.park;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.ellerix.common.utils.NumberUtils;
import com.ellerix.db.mybatis.base.mapper.SuperMapper;
import com.ellerix.park.domain.entity.park.ParkFreespace;

import java.util.Collection;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 停车场空余车位表 Mapper 接口
 * </p>
 *
 */
public interface ParkFreespaceDao extends SuperMapper<ParkFreespace> {

    /**
     * The query filters on parkId alone and reads only the free-space column.
     */
    default int selectParkFree(Long parkId) {
        Integer freeSpace = selectOneColumn(ParkFreespace::getFreeSpace,
                Wrappers.lambdaQuery(ParkFreespace.class)
                        .eq(ParkFreespace::getParkId, parkId));
        // Auto-unboxing a null Integer would throw NullPointerException, so the conversion to int
        // is left to NumberUtils.toPrimitive.
        return NumberUtils.toPrimitive(freeSpace);
    }

    /**
     * This sets an absolute free-space value, while the add methods below apply num as a change to
     * the stored value.
     */
    int updateFreeSpaceByPark(@Param("parkId") long parkId,
                                 @Param("freeSpace") int freeSpace);

    int addFreeSpaceByPark(@Param("parkId") long parkId,
                                 @Param("num") int num);

    /**
     * The same num is applied to every park id in the collection.
     */
    int addFreeSpaceByParks(@Param("parkIds") Collection<Long> parkIds,
                           @Param("num") int num);

    /**
     * Unlike the collection form, each park is paired with its own amount.
     */
    @Deprecated
    int addFreeSpaceByParkMap(@Param("parkIdMap") Map<Long, Integer> parkIdMap);

    int syncFreeSpaceByPark(@Param("parkId") long parkId);

    int syncFreeSpaceByParks(@Param("parkIds") Collection<Long> parkIds);

    @Deprecated
    int updateFreeSpace(@Param("parkId") Long parkId);

    int calculateFreeSpaceByParks(@Param("parkIds") Collection<Long> parkIds);

}
