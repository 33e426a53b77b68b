/*
 * Integration test against the application database with no rollback. Before each test, seed
 * removes earlier test rows and saves four device records. Park 80001 gets T8D1 type 1 on the
 * first day and T8D2 type 6 on the second and third days. Park 80002 gets T8D5 on the second day.
 * The tests check device soft delete and that the alarm list and count apply the same filters,
 * newest first.
 */
package com.ellerix.basics.dao.device;

import com.ellerix.basics.domain.entity.device.ParkDevice;
import com.ellerix.basics.domain.entity.device.ParkDevrecord;
import com.ellerix.basics.service.device.ParkDevRecordService;
import com.ellerix.basics.service.device.impl.ParkDeviceDaoImpl;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import java.sql.Timestamp;
import java.util.List;
import java.util.stream.Collectors;

import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static org.junit.jupiter.api.Assertions.*;

/**
 * ParkDeviceDaoImpl's base CRUD (removing only marks a device deleted), and device records saved through
 * ParkDevRecordServiceImpl and listed as alarms, list and count under the same filters.
 */
@SpringBootTest
class DeviceServicesTest {

    @Autowired
    private ParkDeviceDaoImpl devices;
    @Autowired
    private ParkDevRecordService records;
    @Autowired
    private ParkDevrecordDao recordDao;
    @Autowired
    private JdbcTemplate jdbc;

    @BeforeEach
    void seed() {
        jdbc.update("DELETE FROM ice_park_device WHERE park_id = 80003");
        jdbc.update("DELETE FROM ice_park_devrecord WHERE park_id BETWEEN 80000 AND 80999");
        records.saveBatch(asList(record(80001L, "T8D1", 1, "2024-01-01 10:00:00"), record(80001L, "T8D2", 6, "2024-01-02 10:00:00"),
                record(80001L, "T8D2", 6, "2024-01-03 10:00:00"), record(80002L, "T8D5", 1, "2024-01-02 10:00:00")));
    }

    private static ParkDevrecord record(Long parkId, String deviceNo, Integer type, String time) {
        ParkDevrecord r = new ParkDevrecord();
        r.setParkId(parkId);
        r.setDeviceNo(deviceNo);
        r.setDeviceType(type);
        r.setCreateTime(Timestamp.valueOf(time));
        return r;
    }

    private static List<String> days(List<ParkDevrecord> list) {
        // Timestamp.toString starts with the yyyy-mm-dd day, so the first ten characters compare
        // records by day alone.
        return list.stream().map(r -> new Timestamp(r.getCreateTime().getTime()).toString().substring(0, 10)).collect(Collectors.toList());
    }

    @Test
    void deviceCrudAndAlarmList() {
        ParkDevice device = new ParkDevice();
        device.setParkId(80003L);
        device.setDeviceNo("T8D9");
        device.setStatus(0);
        assertTrue(devices.save(device));
        device.setStatus(1);
        assertTrue(devices.updateById(device));
        ParkDevice example = new ParkDevice();
        example.setParkId(80003L);
        assertEquals(1, devices.list(example).get(0).getStatus());
        // removeById only marks the row deleted, so getById no longer sees it while
        // selectDeleteById still returns the device number.
        assertTrue(devices.removeById(device.getId()));
        assertNull(devices.getById(device.getId()));
        assertEquals("T8D9", devices.getBaseMapper().selectDeleteById(device).getDeviceNo());

        // Both bounds are inclusive: T8D2's records at exactly the from and to times are both
        // returned, third day first, and counted as 2.
        String from = "2024-01-02 10:00:00", to = "2024-01-03 10:00:00";
        assertEquals(asList("2024-01-03", "2024-01-02"), days(recordDao.selectDeviceAlarmList("80001", "T8D2", from, to, asList(6))));
        assertEquals(2, recordDao.countDeviceAlarmList("80001", "T8D2", from, to, asList(6)));
        // Moving from one second later drops the second-day record, and null device and types lift
        // those filters. That leaves only T8D2 on the third day, so the count is 1.
        assertEquals(1, recordDao.countDeviceAlarmList("80001", null, "2024-01-02 10:00:01", to, null));
    }

    @Test
    void alarmFiltersLeftOut() {
        assertEquals(asList("2024-01-03", "2024-01-02", "2024-01-01"), days(recordDao.selectDeviceAlarmList("80001", null, null, null, null)));
        // Empty strings and an empty type list act like nulls, so all three park 80001 records
        // count.
        assertEquals(3, recordDao.countDeviceAlarmList("80001", "", "", "", emptyList()));
        // Only a to bound at the end of the first day with types 1 or 4 leaves T8D1 alone.
        assertEquals(asList("2024-01-01"), days(recordDao.selectDeviceAlarmList("80001", null, null, "2024-01-01 23:59:59", asList(1, 4))));
    }
}
