package com.ellerix.park.service.freespace;

/**
 * Writes a park's free-space count; the beans are named "updateParkFreeSpaceService" (park level)
 * and "updateRegionFreeSpaceService" (interior parks, region level).
 */
public interface UpdateFreeSpaceService {

    /**
     * Sets the free spaces of the park, or of the region when regionId is given.
     */
    void updateFreeSpace(Long parkId, Long regionId, int freeSpace);
}
