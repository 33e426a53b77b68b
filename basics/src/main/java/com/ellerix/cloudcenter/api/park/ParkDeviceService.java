package com.ellerix.cloudcenter.api.park;

import com.ellerix.basics.domain.entity.device.ParkDevice;
import com.ellerix.common.domain.response.ObjectResponse;

public interface ParkDeviceService {

    ObjectResponse<ParkDevice> getDeviceBySerialNumber(String serialNumber);

    /**
     * Fetches a fresh console token for the device and stores it in Redis.
     */
    void updateConsoleTokenForRedis(ParkDevice parkDevice);
}
