/*
 * Runs ParkDeviceDao's queries against fixture rows that each test recreates: two entry/exit
 * channels of park 80001, a third-party park link, and five devices spread over types, statuses,
 * master flags, OEM types and dep types. Results pass through ids, which keeps only rows of parks
 * 80000 to 80999 in the order the query returns them. That keeps the order assertions valid even
 * when the shared database holds other parks. The tests cover single-row lookups, filtered lists
 * and counts, serial-number batches, updates with logical delete, and how null or empty filters
 * behave.
 */
package com.ellerix.basics.dao.device;

import com.ellerix.basics.domain.entity.device.ParkDevice;
import com.ellerix.cloudcenter.domain.device.ParkDeviceInfo;
import com.ellerix.cloudcenter.domain.response.DeviceListDTO;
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
 * Device statements on park 80001 (channels 80101 'T8A1' and 80102 'T8A2') and park 80002.
 */
@SpringBootTest
class ParkDeviceDaoTest {

    @Autowired
    private ParkDeviceDao dao;
    @Autowired
    private JdbcTemplate jdbc;

    @BeforeEach
    void seed() {
        // No transaction rolls these rows back, so rows left by the previous run are removed
        // before seeding.
        jdbc.update("DELETE FROM ice_park_device WHERE park_id BETWEEN 80000 AND 80999");
        jdbc.update("DELETE FROM ice_park_inoutdevice WHERE id IN (80101, 80102)");
        jdbc.update("DELETE FROM ice_third_park WHERE id = 80201");
        // Channel codes T8A1 and T8A2 map to third-party codes T8X1 and T8X2 and to regions 80501
        // and 80502. Lookups by channel code, third code or region reach devices through these
        // rows.
        jdbc.update("INSERT INTO ice_park_inoutdevice (id, park_id, inandout_code, third_inandout_code, region_id) VALUES "
                + "(80101, 80001, 'T8A1', 'T8X1', 80501), (80102, 80001, 'T8A2', 'T8X2', 80502)");
        // Links third park 80201 to park 80001 for getDeviceByThirdInfoAndParam.
        jdbc.update("INSERT INTO ice_third_park (id, park_id) VALUES (80201, 80001)");
        // 80304 and 80305 carry dep_type 5, 80302 alone has OEM type 2, and 80305 sits in park
        // 80002 with no channel.
        jdbc.update("INSERT INTO ice_park_device (id, park_id, channel_id, device_no, serial_number, type, status, ip,"
                + " is_master, oem_type, dep_type, product_model, video_url) VALUES "
                + "(80301, 80001, 80101, 'T8D1', 'T8SN1', 1, 1, '127.0.8.1', 1, 1, 0, 'M1', NULL),"
                + "(80302, 80001, 80101, 'T8D2', 'T8SN2', 6, 1, NULL, 0, 2, 0, 'M1', 'rtsp://t8/2'),"
                + "(80303, 80001, 80102, 'T8D3', 'T8SN3', 6, 2, '127.0.8.3', NULL, NULL, 0, 'M2', NULL),"
                + "(80304, 80001, 80102, 'T8D4', 'T8SN4', 1, 0, NULL, NULL, NULL, 5, NULL, NULL),"
                + "(80305, 80002, NULL, 'T8D5', 'T8SN5', 1, 1, NULL, NULL, NULL, 5, NULL, NULL)");
        // Only 80301 gets a reason, a name and the JSON params that the third-info lookup matches
        // on key k.
        jdbc.update("UPDATE ice_park_device SET reason = 'lost', params = '{\"k\": \"v1\"}', device_name = 'Cam one' WHERE id = 80301");
    }

    private static List<Integer> ids(List<ParkDevice> devices) {
        return devices.stream().filter(d -> d.getParkId() != null && d.getParkId() >= 80000 && d.getParkId() <= 80999)
                .map(ParkDevice::getId).collect(Collectors.toList());
    }

    @Test
    void singleDeviceLookups() {
        List<ParkDevice> way = dao.selectWayDetailByvid("T8SN1");
        assertEquals(asList(80301), ids(way));
        assertEquals(80101, way.get(0).getChannelId());
        assertEquals(80302, dao.selectDeviceOnlyBySerialNumber("T8SN2").getId());
        assertEquals(80301, dao.selectDeviceBySerialNumber(80001L, "T8SN1").getId());
        assertEquals(80303, dao.checkDeviceByIP(80001L, "127.0.8.3").getId());
        assertEquals(80301, dao.checkDeviceByMaster(80001L, 80101L).getId());
        assertEquals(80302, dao.checkDeviceBySecond(80001L, 80101L).getId());
        // A null IP still finds 80304, whose stored IP is NULL.
        assertEquals(80304, dao.selectDeviceByTypeAndIp(80102L, 1, null).getId());
        assertEquals(80303, dao.selectDeviceByTypeAndIp(80102L, 6, "127.0.8.3").getId());
        assertEquals(80303, dao.selectDeviceByAisleCode(80001L, 80102L).getId());
        assertEquals(80304, dao.getByChannelId(80001L, 80102L, 1).getId());
        assertEquals(80303, dao.getByDeviceNo(80001L, "T8D3").getId());
        ParkDevice param = new ParkDevice();
        param.setParkId(80001L);
        param.setIp("127.0.8.1");
        assertEquals("Cam one", dao.selectByParam(param).getDeviceName());
        // Third park 80201 and code T8X1 lead to channel 80101, where 80301's params hold k = v1.
        // The value v2 matches nothing and yields null.
        assertEquals(80301, dao.getDeviceByThirdInfoAndParam(80201L, "T8X1", "k", "v1").getId());
        assertNull(dao.getDeviceByThirdInfoAndParam(80201L, "T8X1", "k", "v2"));
        assertEquals("T8D1", dao.load(80301).getDeviceNo());
    }

    @Test
    void deviceListsAndCounts() {
        // Statuses 1 and 2 leave out 80304, whose status is 0.
        List<ParkDevice> channelDevices = dao.selectDeviceList(80001L, asList("T8A1", "T8A2"), asList(1, 2), asList(4, 6, 1, 9));
        assertEquals(asList(80301, 80302, 80303), ids(channelDevices));
        // Index 1 is 80302, so the full list carries video_url.
        assertEquals("rtsp://t8/2", channelDevices.get(1).getVideoUrl());
        List<ParkDevice> simple = dao.selectDeviceSimpleList(80001L, asList("T8A2"), asList(2), asList(6));
        assertEquals(asList(80303), ids(simple));
        // 80303 has an IP stored, yet the simple list leaves it unset.
        assertNull(simple.get(0).getIp());
        // Both lists hold 1, so only type 1 devices with status 1 remain, across both parks: 80301
        // and 80305. 80304 is left out because its status is 0.
        assertEquals(asList(80301, 80305), dao.selectDeviceInfoSimpleList(asList(80001, 80002), asList(1), asList(1))
                .stream().map(ParkDeviceInfo::getId).collect(Collectors.toList()));
        assertEquals(asList(80303), ids(dao.selectUserDeviceList("80001", asList("T8A2"), asList(2), asList(6), "T8D3")));
        // The count agrees with the list above under the same filters.
        assertEquals(1, dao.countUserDeviceList("80001", asList("T8A2"), asList(2), asList(6), "T8D3"));
        Long park = 80001L;
        assertEquals(asList(80302, 80303), ids(dao.selectDeviceListByParkIdAndType(park, Integer.valueOf(6))));
        assertEquals(asList(80301, 80304), ids(dao.selectDeviceListByParkIdAndType(park, 1)));
        assertEquals(asList(80302), ids(dao.selectDeviceListByChannelId(80101L, 6)));
        assertEquals(asList(80302, 80303), ids(dao.selectDeviceListByChannelIds(asList(80101L, 80102L), 6)));
        assertEquals(asList(80304), ids(dao.selectDeviceListByParkIdAndChannelId(80001L, 80102, 1)));
        assertEquals(asList(80303), ids(dao.selectDeviceListByChannel(80001L, "T8A2", 6)));
        // Of channel 80101's two devices, only 80302 comes back.
        assertEquals(asList(80302), ids(dao.selectDeviceListByParkChannel(80001L, 80101L)));
        // Region 80502 belongs to channel 80102, whose only type 6 device is 80303.
        assertEquals(asList(80303), ids(dao.selectDeviceListByParkIdAndRegionId(80001L, 80502, 6)));
        assertEquals(asList(80304), ids(dao.selectDevicesByParkChannel(80001L, asList(80102L), 1)));
        // No device has type 5, while 80304 and 80305 share dep_type 5, so the match is on
        // dep_type.
        assertEquals(asList(80304, 80305), ids(dao.selectDeviceListBytype(5)));
        assertEquals(asList(80302), ids(dao.selectListByOemType(2)));
        List<DeviceListDTO> upgrade = dao.selectUpgradeList(asList(80001L, 80002L), 1, 1, null, null);
        assertEquals(asList("T8SN1", "T8SN5"), upgrade.stream().map(DeviceListDTO::getSerialNumber).collect(Collectors.toList()));
        assertEquals("M1", upgrade.get(0).getProductModel());
        assertEquals(1, dao.selectUpgradeList(asList(80001L, 80002L), 1, null, "M1", "T8SN1").size());
    }

    /**
     * Builds an unsaved type 3 device in park 80002 with the given serial number and status.
     */
    private static ParkDevice screen(String sn, int status) {
        ParkDevice d = new ParkDevice();
        d.setParkId(80002L);
        d.setSerialNumber(sn);
        d.setType(3);
        d.setStatus(status);
        return d;
    }

    @Test
    void serialNumberBatches() {
        assertEquals(2, dao.batchInsert(asList(screen("T8SN6", 0), screen("T8SN7", 2))));
        List<String> sns = asList("T8SN6", "T8SN7", "T8SN1");
        // T8SN1 is type 1, so the type 3 filter drops it.
        assertEquals(asList("T8SN6", "T8SN7"), dao.selectListBySns(sns, 3).stream()
                .map(ParkDevice::getSerialNumber).collect(Collectors.toList()));
        // Of the two screens only T8SN6 had status 0, so one row changes. Afterwards T8SN6 has
        // status 1 and T8SN7 still has 2.
        assertEquals(1, dao.batchUpdateStatus(sns, 3, 0, 1));
        // T8SN7, whose status is still 2, is the only one returned.
        assertEquals(asList("T8SN7"), dao.selectFailStatusList(sns, 3, 1));
    }

    @Test
    void updatesAndLogicalDelete() {
        ParkDevice change = new ParkDevice();
        change.setDeviceNo("T8D4");
        change.setIp("127.0.8.4");
        // The update is keyed by device number; no id is set.
        assertEquals(1, dao.updateByDeviceNo(change));
        assertEquals("127.0.8.4", dao.load(80304).getIp());
        Date now = new Date();
        assertEquals(1, dao.updateStatus(80001L, "T8D4", 1, now));
        assertEquals(1, dao.load(80304).getStatus());
        // Compared in whole seconds, so a column that keeps no milliseconds still matches.
        assertEquals(now.getTime() / 1000, dao.load(80304).getEndUpdatetime().getTime() / 1000);
        assertEquals("lost", dao.getDeviceReason(80301));
        // The delete is logical: load and selectDeviceList no longer see 80303, yet
        // selectDeleteById still returns it. selectDeleteById returns null for 80301, which is not
        // deleted.
        assertEquals(1, dao.deleteById(80303));
        assertNull(dao.load(80303));
        assertFalse(ids(dao.selectDeviceList(80001L, null, null, null)).contains(80303));
        ParkDevice byId = new ParkDevice();
        byId.setId(80303);
        assertEquals("T8D3", dao.selectDeleteById(byId).getDeviceNo());
        byId.setId(80301);
        assertNull(dao.selectDeleteById(byId));
    }

    @Test
    void leftOutFiltersAndEmptyLists() {
        List<Integer> all = asList(80301, 80302, 80303, 80304);
        // Null and empty filter lists both mean no filtering, so all four park 80001 devices
        // return.
        assertEquals(all, ids(dao.selectDeviceList(80001L, null, null, null)));
        assertEquals(all, ids(dao.selectDeviceList(80001L, emptyList(), emptyList(), emptyList())));
        // An empty device number filters nothing either, so all four are counted.
        assertEquals(4, dao.countUserDeviceList("80001", emptyList(), emptyList(), emptyList(), ""));
        // An empty IP is ignored: 80301 has an IP stored, yet it is found.
        assertEquals(80301, dao.selectDeviceByTypeAndIp(80101L, 1, "").getId());
        // An empty channel list keeps every type 6 device of the park, while an empty channel-id
        // list on the next line finds nothing.
        assertEquals(asList(80302, 80303), ids(dao.selectDevicesByParkChannel(80001L, emptyList(), 6)));
        assertTrue(dao.selectDeviceListByChannelIds(emptyList(), 6).isEmpty());
        assertTrue(dao.selectListBySns(emptyList(), 1).isEmpty());
        assertTrue(dao.selectUpgradeList(emptyList(), null, null, null, null).isEmpty());
        // An empty serial list updates no rows.
        assertEquals(0, dao.batchUpdateStatus(emptyList(), 1, 1, 0));
    }
}
