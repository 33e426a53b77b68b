/*
 * Exercises the heartbeat DAO against the database of a full Spring Boot context. Nothing rolls
 * back, so each test first clears parks 80000 to 80999. The beat helper stores a heartbeat for
 * park 80001 whose server time lies the given number of seconds in the past, and returns the
 * stored entity. The offline helper asks getOffline for a threshold and keeps only park 80001's
 * device numbers, so rows of other parks never disturb the assertions.
 */
package com.ellerix.basics.dao.device;

import com.ellerix.basics.domain.entity.device.Heartbeat;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.List;
import java.util.stream.Collectors;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.*;

/**
 * Heartbeats of park 80001's devices (server time in epoch milliseconds; offline threshold in seconds).
 */
@SpringBootTest
class HeartbeatDaoTest {

    @Autowired
    private HeartbeatDao dao;
    @Autowired
    private JdbcTemplate jdbc;

    @BeforeEach
    void clean() {
        jdbc.update("DELETE FROM ice_heartbeat WHERE park_id BETWEEN 80000 AND 80999");
    }

    private Heartbeat beat(String deviceNo, long secondsAgo) {
        Heartbeat h = new Heartbeat();
        h.setParkId(80001L);
        h.setDeviceNo(deviceNo);
        // Server time is in milliseconds: a beat 120 seconds ago gets now minus 120000.
        h.setServerTime(System.currentTimeMillis() - secondsAgo * 1000);
        h.setLocalTime(h.getServerTime());
        h.setVersionNum("1.0");
        dao.insertStatusInfo(h);
        return h;
    }

    private List<String> offline(int seconds) {
        // Calling equals on the constant keeps the check null-safe: a row with no park id gives
        // false.
        return dao.getOffline(seconds).stream().filter(h -> Long.valueOf(80001L).equals(h.getParkId()))
                .map(Heartbeat::getDeviceNo).collect(Collectors.toList());
    }

    @Test
    void insertLastUpdateAndOffline() {
        beat("T8H1", 300);
        Heartbeat latest = beat("T8H1", 0);
        assertNotNull(latest.getId());
        assertEquals(latest.getId(), dao.getLast(80001L, "T8H1").getId());
        latest.setVersionNum("2.0");
        latest.setServerTime(null);
        dao.updateStatusById(latest);
        assertEquals("2.0", dao.getLast(80001L, "T8H1").getVersionNum());
        Heartbeat center = beat("CENTER", 0);
        beat("T8H2", 0);
        // CENTER is returned even though T8H2 was stored after it.
        assertEquals(center.getId(), dao.getLastPnc(80001L).getId());
        beat("T8H3", 120);
        // T8H1 is not offline despite its 300-second beat, because its newest beat is fresh; only
        // T8H3, at 120 seconds, passes a 60-second threshold.
        assertEquals(asList("T8H3"), offline(60));
    }

    @Test
    void offlineThresholdEdge() {
        // 62 seconds exceeds a 60-second threshold and 58 does not; at 70 neither device counts as
        // offline.
        beat("T8H4", 62);
        beat("T8H5", 58);
        assertEquals(asList("T8H4"), offline(60));
        assertTrue(offline(70).isEmpty());
        assertNull(dao.getLastPnc(80001L));
    }
}
