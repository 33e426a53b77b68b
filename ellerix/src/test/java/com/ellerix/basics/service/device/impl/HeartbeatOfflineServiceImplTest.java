/*
 * Seeds offline records through the service and checks the lookups of unfinished records, meaning
 * those with no end time. The lookups return the last unfinished record per device by device
 * number, by park, and for charge piles (record type 1) by park and number. Nothing rolls back, so
 * each test first clears parks 80000 to 80999; ids keeps only those parks in returned order.
 */
package com.ellerix.basics.service.device.impl;

import com.ellerix.basics.dao.device.HeartbeatOfflineDao;
import com.ellerix.basics.domain.entity.device.HeartbeatOffline;
import com.ellerix.basics.service.device.HeartbeatOfflineService;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static org.junit.jupiter.api.Assertions.*;

/**
 * Unfinished offline records (no end time): the last one of each device, of park devices or of charge piles.
 */
@SpringBootTest
class HeartbeatOfflineServiceImplTest {

    @Autowired
    private HeartbeatOfflineService service;
    @Autowired
    private HeartbeatOfflineDao dao;
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Kept to compare ids; save fills them in.
     */
    private HeartbeatOffline d1Last, d2, d1OtherPark, charge, d3Finished;

    @BeforeEach
    void seed() {
        jdbc.update("DELETE FROM ice_heartbeat_offline WHERE park_id BETWEEN 80000 AND 80999");
        // T8D1's first record is finished and its second is not, so the third, d1Last, is its
        // latest unfinished record.
        record(80001L, "T8D1", 0, true);
        record(80001L, "T8D1", 0, false);
        d1Last = record(80001L, "T8D1", 0, false);
        d2 = record(80001L, "T8D2", 0, false);
        d1OtherPark = record(80002L, "T8D1", 0, false);
        charge = record(80001L, "T8C1", 1, false);
        // T8D3 has only a finished record, so it never appears among the unfinished ones.
        d3Finished = record(80001L, "T8D3", 0, true);
    }

    private HeartbeatOffline record(Long parkId, String deviceNo, int type, boolean finished) {
        HeartbeatOffline r = new HeartbeatOffline();
        r.setParkId(parkId);
        r.setDeviceNo(deviceNo);
        r.setRecordType(type);
        r.setEndTime(finished ? new Date() : null);
        service.save(r);
        return r;
    }

    private static List<Long> ids(List<HeartbeatOffline> records) {
        return records.stream().filter(r -> r.getParkId() != null && r.getParkId() >= 80000 && r.getParkId() <= 80999)
                .map(HeartbeatOffline::getId).collect(Collectors.toList());
    }

    @Test
    void unfinishedLastRecordsAndLastRecord() {
        // Device numbers match across parks, so T8D1 of park 80002 comes back too; charge pile
        // T8C1 is not asked for.
        assertEquals(asList(d1Last.getId(), d2.getId(), d1OtherPark.getId()),
                ids(service.getNoFinishLastByDeviceNo(asList("T8D1", "T8D2", "T8D3"))));
        // Park 80001 yields d1Last and d2 but not the charge record.
        assertEquals(asList(d1Last.getId(), d2.getId()), ids(service.getNoFinishLastByParkId(asList(80001L))));
        // T8D1's records have type 0, so only the charge record is found.
        assertEquals(asList(charge.getId()), ids(service.getNoFinishChargeLastByChargeId(80001L, asList("T8C1", "T8D1"))));
        // selectLast ignores the end time and returns T8D3's finished record.
        assertEquals(d3Finished.getId(), dao.selectLast(80001L, "T8D3").getId());
        assertEquals(d1Last.getId(), dao.selectLast(80001L, "T8D1").getId());
    }

    @Test
    void emptyListsFindNothing() {
        assertTrue(service.getNoFinishLastByDeviceNo(emptyList()).isEmpty());
        assertTrue(service.getNoFinishLastByParkId(emptyList()).isEmpty());
        assertTrue(service.getNoFinishChargeLastByChargeId(80001L, emptyList()).isEmpty());
        // Park 80002 has no charge records.
        assertTrue(ids(service.getNoFinishChargeLastByChargeId(80002L, asList("T8C1"))).isEmpty());
    }
}
