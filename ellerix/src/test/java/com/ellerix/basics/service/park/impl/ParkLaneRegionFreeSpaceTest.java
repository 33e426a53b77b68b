/*
 * Runs lane, region and free-space lookups of ParkService, the lane, region and free-space DAOs
 * and UpdateFreeSpaceServiceFactory over three seeded parks: 42001 exterior, 42002 interior and
 * 42003 with no lanes. The class is @Transactional, so database writes of each test roll back.
 * Redis is outside that transaction, so seed also deletes every cache key the tests read, in plain
 * and gray: form, before each test. Without that, cached lanes and parks from earlier tests would
 * answer instead of the fresh rows.
 */
package com.ellerix.basics.service.park.impl;

import com.ellerix.EllerixApplication;
import com.ellerix.basics.config.GrayProperties;
import com.ellerix.basics.dao.park.ParkInoutdeviceDao;
import com.ellerix.basics.dao.park.ParkRegionDao;
import com.ellerix.basics.domain.entity.park.ParkInoutdevice;
import com.ellerix.cloudcenter.api.park.ParkService;
import com.ellerix.common.domain.response.ObjectResponse;
import com.ellerix.common.exception.ResponseBodyException;
import com.ellerix.park.dao.park.ParkFreespaceDao;
import com.ellerix.park.domain.entity.park.ParkFreespace;
import com.ellerix.park.service.factory.UpdateFreeSpaceServiceFactory;
import com.ellerix.park.service.freespace.UpdateFreeSpaceService;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.ApplicationContext;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.transaction.annotation.Transactional;

import static org.junit.jupiter.api.Assertions.*;

/**
 * Lanes, regions and free spaces of two seeded parks: 42001 (exterior) and 42002 (interior).
 */
@SpringBootTest(classes = EllerixApplication.class)
@Transactional
class ParkLaneRegionFreeSpaceTest {

    @Autowired
    private ParkService parkService;
    @Autowired
    private ParkInoutdeviceDao inoutdeviceDao;
    @Autowired
    private ParkRegionDao regionDao;
    @Autowired
    private ParkFreespaceDao freespaceDao;
    @Autowired
    private UpdateFreeSpaceServiceFactory factory;
    @Autowired
    private ApplicationContext context;
    @Autowired
    private GrayProperties grayProperties;
    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private StringRedisTemplate redis;

    @BeforeEach
    void seed() {
        // Deletes by id or park id range so rows left by another run cannot change counts or
        // lookups.
        jdbc.update("DELETE FROM ice_park WHERE id BETWEEN 42000 AND 42999");
        jdbc.update("DELETE FROM ice_park_inoutdevice WHERE id BETWEEN 42000 AND 42999 OR park_id BETWEEN 42000 AND 42999");
        jdbc.update("DELETE FROM ice_park_region WHERE id BETWEEN 42000 AND 42999");
        jdbc.update("DELETE FROM ice_park_freespace WHERE park_id BETWEEN 42000 AND 42999");
        jdbc.update("DELETE FROM ice_park_device WHERE id BETWEEN 42000 AND 42999");
        jdbc.update("INSERT INTO ice_park (id, parkcode, park_name, is_interior) VALUES "
                + "(42001, 'T4B-P1', 'T4B out', 0), (42002, 'T4B-P2', 'T4B in', 1), (42003, 'T4B-P3', 'T4B empty', 0)");
        // Lane 42014 has status 1; most lane lookups below leave it out, but the by-region lookup
        // still returns it.
        jdbc.update("INSERT INTO ice_park_inoutdevice (id, park_id, inandout_code, inandout_name, inandout_type, status, region_id, is_master, create_time) VALUES "
                + "(42011, 42001, 'T4B-L1', 'in 1', 1, 0, 42021, 1, '2024-01-01'), (42012, 42001, 'T4B-L2', 'out 1', 2, 0, 42021, 0, '2024-01-02'), "
                + "(42013, 42002, 'T4B-L3', 'in 2', 1, 0, 42022, 1, '2024-01-01'), (42014, 42001, 'T4B-L4', 'off', 1, 1, 42021, 0, '2024-01-03')");
        // After id, park and father each region lists spaces, free, real free and threshold, then
        // six full-park flags; e.g. 42021 has 10 spaces, 10 free and threshold 2.
        jdbc.update("INSERT INTO ice_park_region (id, park_id, father_relation_id, status, region_park, free_park, real_free_park, full_emptynum, "
                + "is_full_forbidenter, is_full_forbidmonthenter, is_full_forbidvipenter, is_full_forbidreserventer, is_full_forbidstoreenter, is_full_forbidblackenter) VALUES "
                + "(42021, 42001, 0, 0, 10, 10, 10, 2, 1, 0, 1, 0, 1, 0), (42022, 42002, 0, 0, 8, 3, 4, 3, 1, 1, 0, 1, 0, 1), "
                + "(42023, 42002, 0, 0, 5, 5, 5, 0, 0, 0, 0, 0, 0, 0), (42024, 42002, 42022, 0, 2, 1, 1, 0, 0, 0, 0, 0, 0, 0)");
        // Park 42001 has 2 free of 10 and real free 6; park 42002 has 0 of 13, and 13 is its
        // top-level regions' 8 plus 5.
        jdbc.update("INSERT INTO ice_park_freespace (park_id, total_num, free_space, real_free_space) VALUES (42001, 10, 2, 6), (42002, 13, 0, 0)");
        // Device T4B-SN1 is bound to lane 42012 through channel_id, which the serial number lookup
        // follows.
        jdbc.update("INSERT INTO ice_park_device (id, park_id, channel_id, serial_number) VALUES (42031, 42001, 42012, 'T4B-SN1')");
        // Each key also gets a gray:-prefixed twin, the form written while the gray cache is
        // enabled.
        List<String> keys = Stream.of("park:info:id:42001", "park:info:id:42002", "park:info:id:42009", "park:info:code:T4B-P1", "park:info:code:T4B-P3",
                "park:channel:id:42011", "park:channel:id:42012", "park:channel:id:42999",
                "park:channel:code:T4B-L1", "park:channel:code:T4B-L3", "park:channel:code:T4B-L5", "park:channel:code:T4B-L9")
                .flatMap(k -> Stream.of(k, "gray:" + k)).collect(Collectors.toList());
        redis.delete(keys);
    }

    private static List<Long> ids(List<? extends ParkInoutdevice> lanes) {
        return lanes.stream().map(ParkInoutdevice::getId).collect(Collectors.toList());
    }

    @Test
    void lanesThroughParkService() {
        assertEquals("T4B-L1", parkService.getInoutDeviceById(42011L).getData().getInandoutCode());
        // Reading a lane by id writes it to the cache under its id key.
        assertNotNull(redis.opsForValue().get("park:channel:id:42011"));
        // With cacheEnable on, the by-code lookup writes only the gray: key; the finally resets
        // the shared bean so later lookups use plain keys.
        grayProperties.setCacheEnable(true);
        try {
            assertEquals(42011L, parkService.getInoutDeviceByCode("T4B-L1").getData().getId());
        } finally {
            grayProperties.setCacheEnable(false);
        }
        assertNotNull(redis.opsForValue().get("gray:park:channel:code:T4B-L1"));
        assertNull(redis.opsForValue().get("park:channel:code:T4B-L1"));

        assertEquals(42011L, parkService.getInOutDeviceByCode(42001L, "T4B-L1").getData().getId());
        // A null park id finds the code in any park, while a park that does not own the lane gives
        // 404.
        assertEquals(42011L, parkService.getInOutDeviceByCode(null, "T4B-L1").getData().getId());
        assertEquals("404", parkService.getInOutDeviceByCode(42002L, "T4B-L1").getCode());
        // getChannelByCodeAndParkId returns the entity or null, not a response.
        assertEquals(42012L, parkService.getChannelByCodeAndParkId(42001L, "T4B-L2").getId());
        assertNull(parkService.getChannelByCodeAndParkId(42002L, "T4B-L2"));

        // Status-1 lane 42014 is left out even when asked for by id, and unknown 42999 is skipped
        // without failing the call.
        assertEquals(Collections.singletonList(42011L), ids(parkService.getInoutDeviceByIds(Arrays.asList(42011L, 42014L))));
        assertEquals(Collections.singletonList(42012L), ids(parkService.getChannelsByIds(new Long[]{42999L, 42012L}).getData()));
        // Both park lookups give 42011 and 42012 in id order, without 42014.
        assertEquals(Arrays.asList(42011L, 42012L), ids(parkService.getAllChannel(42001L).getData()));
        assertEquals(Arrays.asList(42011L, 42012L), ids(parkService.getInoutByParkId(42001L).getData()));
        // inandout_type 2 matches only lane 42012.
        assertEquals(Collections.singletonList(42012L), ids(parkService.getChannelByType(42001L, 2).getData()));
        assertEquals("T4B-L1", parkService.getAisleList("T4B-P1", 1).getData().get(0).getAisleCode());
        // The region lookup includes status-1 lane 42014; the ids are sorted because the order is
        // not asserted.
        assertEquals(Arrays.asList(42011L, 42012L, 42014L),
                ids(parkService.getInOutDevicesByRegionId(42021L, null).getData()).stream().sorted().collect(Collectors.toList()));
        assertEquals("T4B-P1", parkService.getInoutDeviceByWithCode(42011).getParkCode());

        ParkInoutdevice lane = new ParkInoutdevice();
        lane.setParkId(42001L);
        lane.setInandoutCode("T4B-L5");
        lane.setStatus(0);
        // insert must set the generated id on lane, which the following lookups compare against.
        assertEquals(1, parkService.insert(lane).getData());
        assertEquals(lane.getId(), inoutdeviceDao.selectByCode(42001L, "T4B-L5").getId());
        // T4B-L5's keys were cleared in seed, so the by-code lookup reads the new row.
        assertEquals(lane.getId(), parkService.getInoutDeviceByCode("T4B-L5").getData().getId());
        lane.setStatus(1);
        // After delInoutDeviceConfig neither the DAO nor the cached by-code lookup finds the lane.
        assertEquals(1, parkService.delInoutDeviceConfig(lane).getData());
        assertNull(inoutdeviceDao.selectByCode(42001L, "T4B-L5"));
        assertEquals("404", parkService.getInoutDeviceByCode("T4B-L5").getCode());
    }

    @Test
    void laneLookupsOfTheDao() {
        // Unknown park code T4B-P9 is ignored; each lane carries its park code and status-1 lane
        // L4 is absent.
        assertEquals(Arrays.asList("T4B-L1", "T4B-L2"), inoutdeviceDao.selectByParkCode(Arrays.asList("T4B-P1", "T4B-P9")).stream()
                .peek(c -> assertEquals("T4B-P1", c.getParkCode())).map(c -> c.getInandoutCode()).collect(Collectors.toList()));
        assertEquals(Arrays.asList("T4B-L1", "T4B-L2", "T4B-L3"), inoutdeviceDao.selectParkChannelInfoByParkId(Arrays.asList(42001, 42002)).stream()
                .map(c -> c.getInandoutCode()).collect(Collectors.toList()));
        assertEquals(2, inoutdeviceDao.selectChannelInfoByParkCode("T4B-P1").size());
        assertEquals(42013L, inoutdeviceDao.selectChannelInfoByParkId(42002).get(0).getId());
        // Three lanes over both parks, again without 42014.
        assertEquals(3, inoutdeviceDao.getChannelList(Arrays.asList(42001L, 42002L)).size());
        assertEquals(42012L, inoutdeviceDao.selectChannelInfo("T4B-P1", "T4B-L2").getId());
        assertNull(inoutdeviceDao.selectChannelInfo("T4B-P2", "T4B-L2"));
        // The serial number lookup is scoped to the park: the same serial under 42002 gives null.
        assertEquals(42012L, inoutdeviceDao.selectBySerialNumber(42001L, "T4B-SN1").getId());
        assertNull(inoutdeviceDao.selectBySerialNumber(42002L, "T4B-SN1"));
    }

    @Test
    void laneNotFoundPaths() {
        assertEquals("404", parkService.getInoutDeviceById(42999L).getCode());
        // A missing lane answers 404 and leaves no cache entry behind.
        assertNull(redis.opsForValue().get("park:channel:id:42999"));
        assertEquals("404", parkService.getInoutDeviceByCode(" ").getCode());
        assertEquals("404", parkService.getInoutDeviceByCode("T4B-L9").getCode());
        assertEquals("404", parkService.getChannelsByIds(new Long[]{42999L}).getCode());
        // Park 42003 has no lanes, so the answer is 404 rather than an empty list.
        assertEquals("404", parkService.getAllChannel(42003L).getCode());
        assertEquals("404", parkService.getAisleList("T4B-P9", 1).getCode());
        assertEquals("404", parkService.getAisleList("T4B-P3", null).getCode());
    }

    @Test
    void regionsAndFreeSpaces() {
        // selectRegionById takes a park id and returns that park's regions.
        assertEquals(Collections.singletonList(42021L), parkService.selectRegionById(42001L).getData().stream()
                .map(r -> r.getId()).collect(Collectors.toList()));
        assertEquals(3, parkService.getParkRegionById(42022L).getData().getFreePark());
        assertEquals("404", parkService.getParkRegionById(42999L).getCode());

        // Free space 2 comes from the seeded park row, and updateParkSpace then writes 7.
        assertEquals(2, parkService.getParkSpace(42001L).getData().getFreeSpace());
        ParkFreespace space = new ParkFreespace();
        space.setParkId(42001L);
        space.setFreeSpace(7);
        assertTrue(ObjectResponse.isSuccess(parkService.updateParkSpace(space)));
        assertEquals(7, freespaceDao.selectParkFree(42001L));

        // The park-level updater serves exterior park 42001 and unknown park 42009; the
        // region-level one serves interior park 42002.
        assertSame(context.getBean("updateParkFreeSpaceService"), factory.getUpdateFreeSpaceService(42001L));
        assertSame(context.getBean("updateRegionFreeSpaceService"), factory.getUpdateFreeSpaceService(42002L));
        assertSame(context.getBean("updateParkFreeSpaceService"), factory.getUpdateFreeSpaceService(42009L));
        // The park updater sets rather than adds: 7 becomes 9, with the region argument null.
        factory.getUpdateFreeSpaceService(42001L).updateFreeSpace(42001L, null, 9);
        assertEquals(9, freespaceDao.selectParkFree(42001L));
        // The region updater sets region 42023 from 5 to 1 and leaves park row 42002 at 0.
        factory.getUpdateFreeSpaceService(42002L).updateFreeSpace(42002L, 42023L, 1);
        assertEquals(1, regionDao.selectById(42023L).getFreePark());
        assertEquals(0, freespaceDao.selectParkFree(42002L));
    }

    @Test
    void fullParkThreshold() {
        // exterior park: park row free 2, region 42021 fullEmptynum 2
        assertTrue(parkService.isFullNoPass(42001L, "T4B-L1").getData());
        // At the same counts the result depends on the third argument: 1 and 4 block, 2 and 3
        // pass.
        assertTrue(parkService.isFullNoPass(42001L, "T4B-L1", 1).getData());
        assertTrue(parkService.isFullNoPass(42001L, "T4B-L1", 4).getData());
        assertFalse(parkService.isFullNoPass(42001L, "T4B-L1", 2).getData());
        assertFalse(parkService.isFullNoPass(42001L, "T4B-L1", 3).getData());
        // Free space 3 is above threshold 2, while 2 equalled it and blocked, so the park now
        // passes with or without the argument.
        freespaceDao.addFreeSpaceByPark(42001L, 1);
        assertFalse(parkService.isFullNoPass(42001L, "T4B-L1").getData());
        assertFalse(parkService.isFullNoPass(42001L, "T4B-L1", 1).getData());
        jdbc.update("DELETE FROM ice_park_freespace WHERE park_id = 42001");
        jdbc.update("UPDATE ice_park_region SET full_emptynum = 99 WHERE id = 42021");
        // Without a park free-space row the park is not treated as full even at threshold 99.
        assertFalse(parkService.isFullNoPass(42001L, "T4B-L1").getData());

        // interior park: region 42022 free 3, fullEmptynum 3; the park row (free 0) is not read
        assertTrue(parkService.isFullNoPass(42002L, "T4B-L3").getData());
        // At free 3 and threshold 3, arguments 5 and 7 block and 6 passes.
        assertTrue(parkService.isFullNoPass(42002L, "T4B-L3", 5).getData());
        assertFalse(parkService.isFullNoPass(42002L, "T4B-L3", 6).getData());
        assertTrue(parkService.isFullNoPass(42002L, "T4B-L3", 7).getData());
        // Here addFreeSpaceByPark is given region id 42022, raising its free_park to 4, above 3.
        regionDao.addFreeSpaceByPark(42022L, 1);
        assertFalse(parkService.isFullNoPass(42002L, "T4B-L3").getData());
        assertFalse(parkService.isFullNoPass(42002L, "T4B-L3", 1).getData());
        jdbc.update("UPDATE ice_park_region SET is_full_forbidenter = 0, free_park = 0 WHERE id = 42022");
        // With the region's entry flag cleared, even free 0 does not block.
        assertFalse(parkService.isFullNoPass(42002L, "T4B-L3").getData());

        // Unknown parks and lanes throw ResponseBodyException with code 404 instead of answering a
        // response.
        assertEquals("404", assertThrows(ResponseBodyException.class, () -> parkService.isFullNoPass(42009L, "T4B-L1")).getCode());
        assertEquals("404", assertThrows(ResponseBodyException.class, () -> parkService.isFullNoPass(42001L, "T4B-L9", 1)).getCode());
        jdbc.update("UPDATE ice_park_inoutdevice SET region_id = 42999 WHERE id = 42013");
        // Its cached by-code entry is dropped so the lane is read again with the missing region,
        // which then throws 404.
        redis.delete("park:channel:code:T4B-L3");
        assertEquals("404", assertThrows(ResponseBodyException.class, () -> parkService.isFullNoPass(42002L, "T4B-L3")).getCode());
    }

    @Test
    void freeSpaceStatements() {
        List<Long> parks = Arrays.asList(42001L, 42002L);
        // Sets park 42001's free space to 4 and returns the affected row count.
        assertEquals(1, freespaceDao.updateFreeSpaceByPark(42001L, 4));
        // Adds 2 to both parks, giving 6 and 2.
        assertEquals(2, freespaceDao.addFreeSpaceByParks(parks, 2));
        // The map adds per park: 42001 goes 6-1=5 and 42002 goes 2+3=5.
        assertEquals(2, freespaceDao.addFreeSpaceByParkMap(new java.util.HashMap<Long, Integer>() {{ put(42001L, -1); put(42002L, 3); }}));
        assertEquals(5, freespaceDao.selectParkFree(42001L));
        assertEquals(5, freespaceDao.selectParkFree(42002L));
        // Sync copies real free space 6 into free space for 42001.
        assertEquals(1, freespaceDao.syncFreeSpaceByPark(42001L));
        assertEquals(6, freespaceDao.selectParkFree(42001L));
        // updateFreeSpace resets 42001's free space to its total 10.
        freespaceDao.updateFreeSpace(42001L);
        assertEquals(10, freespaceDao.selectParkFree(42001L));
        // 42002's real free space is 0, so its free space becomes 0.
        freespaceDao.syncFreeSpaceByParks(parks);
        assertEquals(0, freespaceDao.selectParkFree(42002L));
        // interior park 42002: top-level regions 42022 (8/3/4) and 42023 (5/5/5); 42024 is nested
        freespaceDao.calculateFreeSpaceByParks(parks);
        ParkFreespace row = parkService.getParkSpace(42002L).getData();
        assertEquals(Arrays.asList(13, 8, 9), Arrays.asList(row.getTotalNum(), row.getFreeSpace(), row.getRealFreeSpace()));

        // Sets each listed region's free_park to its space count, so 42022 goes to 8.
        assertEquals(2, regionDao.updateFreeSpaceByRegions(Arrays.asList(42022L, 42024L)));
        assertEquals(8, regionDao.selectById(42022L).getFreePark());
        // The single-id form sets 42022's free_park to 0, and the list form below zeroes 42023 and
        // 42024.
        assertEquals(1, regionDao.updateFreeParkById(42022L));
        assertEquals(0, regionDao.selectById(42022L).getFreePark());
        assertEquals(2, regionDao.updateFreeParkByIds(Arrays.asList(42023L, 42024L)));
        assertEquals(0, regionDao.selectById(42023L).getFreePark());
    }
}
