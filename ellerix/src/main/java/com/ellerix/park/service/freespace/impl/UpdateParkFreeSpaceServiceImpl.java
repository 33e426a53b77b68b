/*
 * Park-level free-space writer: the count goes straight to ParkFreespaceDao.updateFreeSpaceByPark
 * for the given park.
 */
package com.ellerix.park.service.freespace.impl;

import com.ellerix.park.dao.park.ParkFreespaceDao;
import com.ellerix.park.service.freespace.UpdateFreeSpaceService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Free spaces of a park that is not interior: its free-space row.
 */
@Service("updateParkFreeSpaceService")
public class UpdateParkFreeSpaceServiceImpl implements UpdateFreeSpaceService {

    @Autowired
    private ParkFreespaceDao parkFreespaceDao;

    @Override
    public void updateFreeSpace(Long parkId, Long regionId, int freeSpace) {
        // regionId is ignored here; the park-level row has no region.
        parkFreespaceDao.updateFreeSpaceByPark(parkId, freeSpace);
    }
}
