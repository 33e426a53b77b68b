package com.ellerix.cloudcenter.api.park;

import com.ellerix.common.domain.response.ObjectResponse;
import com.ellerix.park.domain.entity.park.ParkFreespace;

import java.util.List;
import java.util.Map;

public interface ParkFreeSpaceService {

    ObjectResponse<ParkFreespace> getSpaceByPark(Long parkId);

    void insertFreeSpace(ParkFreespace parkFreespace);

    /**
     * Free-space rows keyed by park id; parks without a row are absent from the map.
     */
    ObjectResponse<Map<Long, ParkFreespace>> getSpacesByPark(List<Long> parkIds);

    boolean updateByPark(ParkFreespace data);
}
