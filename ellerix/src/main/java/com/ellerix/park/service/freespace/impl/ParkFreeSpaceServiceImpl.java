/*
 * Reads and writes ParkFreespace rows keyed by park id through the MyBatis-Plus service methods. A
 * single read takes the first matching row, and a batch read builds a map keyed by park id.
 * Updates address rows by park id instead of by primary key.
 */
package com.ellerix.park.service.freespace.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.ellerix.cloudcenter.api.park.ParkFreeSpaceService;
import com.ellerix.common.domain.response.ObjectResponse;
import com.ellerix.db.mybatis.base.service.impl.BaseServiceImpl;
import com.ellerix.park.dao.park.ParkFreespaceDao;
import com.ellerix.park.domain.entity.park.ParkFreespace;
import org.springframework.stereotype.Service;

import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * Free-space rows of parks, one row per park.
 */
@Service
public class ParkFreeSpaceServiceImpl extends BaseServiceImpl<ParkFreespaceDao, ParkFreespace> implements ParkFreeSpaceService {

    @Override
    public ObjectResponse<ParkFreespace> getSpaceByPark(Long parkId) {
        return ObjectResponse.returnNotFoundIfNull(selectLimitOne(Wrappers.lambdaQuery(ParkFreespace.class).eq(ParkFreespace::getParkId, parkId)));
    }

    @Override
    public void insertFreeSpace(ParkFreespace parkFreespace) {
        save(parkFreespace);
    }

    @Override
    public ObjectResponse<Map<Long, ParkFreespace>> getSpacesByPark(List<Long> parkIds) {
        List<ParkFreespace> spaces = list(Wrappers.lambdaQuery(ParkFreespace.class).in(ParkFreespace::getParkId, parkIds));
        // If a park has two rows, the merge function keeps the first one listed, so toMap does not
        // throw on the duplicate key.
        return ObjectResponse.success(spaces.stream().collect(Collectors.toMap(ParkFreespace::getParkId, Function.identity(), (a, b) -> a)));
    }

    @Override
    public boolean updateByPark(ParkFreespace data) {
        // Rows are matched by park id alone, so the id field of data does not choose which row is
        // updated.
        return update(data, Wrappers.lambdaUpdate(ParkFreespace.class).eq(ParkFreespace::getParkId, data.getParkId()));
    }
}
