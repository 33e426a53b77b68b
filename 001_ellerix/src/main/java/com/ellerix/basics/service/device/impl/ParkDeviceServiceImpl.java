package com.ellerix.basics.service.device.impl;

import com.ellerix.basics.dao.device.ParkDeviceDao;
import com.ellerix.basics.domain.entity.device.ParkDevice;
import com.ellerix.cloudcenter.api.park.ParkDeviceService;
import com.ellerix.common.domain.response.ObjectResponse;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Devices of parks.
 */
@Service
public class ParkDeviceServiceImpl implements ParkDeviceService {

    @Autowired
    private ParkDeviceDao parkDeviceDao;

    @Override
    public ObjectResponse<ParkDevice> getDeviceBySerialNumber(String serialNumber) {
        ParkDevice device = parkDeviceDao.selectDeviceOnlyBySerialNumber(serialNumber);
        return device == null ? ObjectResponse.failed("404") : ObjectResponse.success(device);
    }

    @Override
    public void updateConsoleTokenForRedis(ParkDevice parkDevice) {
        // the video cloud's console token comes with the device work
    }
}
