/*
 * Chooses the UpdateFreeSpaceService that updates a park's free-space count. Spring fills the map
 * with every UpdateFreeSpaceService bean, keyed by bean name. Each call looks the park up through
 * ParkService and returns the region-level bean for interior parks, otherwise the park-level bean.
 */
package com.ellerix.park.service.factory;

import com.ellerix.cloudcenter.api.park.ParkService;
import com.ellerix.common.domain.response.ObjectResponse;
import com.ellerix.park.domain.entity.park.Park;
import com.ellerix.park.service.freespace.UpdateFreeSpaceService;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class UpdateFreeSpaceServiceFactory {

    private static final Logger log = LoggerFactory.getLogger(UpdateFreeSpaceServiceFactory.class);

    @Resource
    private ParkService parkService;

    @Autowired
    private Map<String, UpdateFreeSpaceService> updateFreeSpaceServiceMap = new HashMap<>();

    public UpdateFreeSpaceService getUpdateFreeSpaceService(Long parkId) {
        if (isInteriorPark(parkId)) {
            return updateFreeSpaceServiceMap.get("updateRegionFreeSpaceService");
        }
        return updateFreeSpaceServiceMap.get("updateParkFreeSpaceService");
    }

    private boolean isInteriorPark(Long parkId) {
        ObjectResponse<Park> parkObjectResponse = parkService.findByParkId(parkId);
        // A failed lookup is treated as not interior, so the park-level bean is returned.
        if (ObjectResponse.isSuccess(parkObjectResponse)) {
            Park park = parkObjectResponse.getData();
            // Comparing from the constant avoids unboxing, so a null isInterior gives false
            // instead of an exception.
            return Integer.valueOf(1).equals(park.getIsInterior());
        }
        return false;
    }

}
