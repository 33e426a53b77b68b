package com.ellerix.park.service.freespace.impl;

import com.ellerix.basics.dao.park.ParkRegionDao;
import com.ellerix.basics.domain.entity.park.ParkRegion;
import com.ellerix.park.service.freespace.UpdateFreeSpaceService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Free spaces of an interior park: they are kept on its regions, the given one or else the park's outer region.
 */
@Service("updateRegionFreeSpaceService")
public class UpdateRegionFreeSpaceServiceImpl implements UpdateFreeSpaceService {

    @Autowired
    private ParkRegionDao parkRegionDao;

    @Override
    public void updateFreeSpace(Long parkId, Long regionId, int freeSpace) {
        ParkRegion region = regionId == null ? parkRegionDao.selectOutByParkid(parkId) : parkRegionDao.selectById(regionId);
        if (region != null) {
            parkRegionDao.updateById(new ParkRegion().setId(region.getId()).setFreePark(freeSpace));
        }
    }
}
