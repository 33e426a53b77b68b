/*
 * Walks one fleet-mode log through add, read, modify and remove via the service. The class is
 * transactional, so the row rolls back after the test.
 */
package com.ellerix.basics.service.device.impl;

import com.ellerix.basics.domain.entity.device.FleetModeLog;
import com.ellerix.cloudcenter.api.park.FleetModeLogService;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.transaction.annotation.Transactional;

import static org.junit.jupiter.api.Assertions.*;

@SpringBootTest
@Transactional
class FleetModeLogServiceImplTest {

    @Autowired
    private FleetModeLogService fleetModeLogService;

    @Test
    void addGetModifyRemove() {
        FleetModeLog log = new FleetModeLog();
        log.setParkId(90000L);
        // The add fills in the id on the entity, which the reads below use.
        assertTrue(fleetModeLogService.addFleetModeLog(log));
        assertEquals(90000L, fleetModeLogService.getFleetModeLogById(log.getId()).getParkId());
        log.setParkId(90001L);
        assertTrue(fleetModeLogService.modifyFleetModeLog(log));
        assertEquals(90001L, fleetModeLogService.getFleetModeLogById(log.getId()).getParkId());
        assertTrue(fleetModeLogService.removeFleetModeLogById(log.getId()));
        // After removal the lookup returns null.
        assertNull(fleetModeLogService.getFleetModeLogById(log.getId()));
    }
}
