/*
 * Covers ParkService writes made inside a test transaction that is rolled back: gate-opening
 * records, creating and updating parks through the open API, lane parameters and park input
 * status. Each test seeds two parks with one lane each, three parks tied to third-party pid T7TP
 * and one config row, and it clears the Redis keys these rows could be cached under. Results are
 * read back through JdbcTemplate, and the tests check which cache keys are gone and count
 * ice_send_info rows by park, service id and type. MqPushService is a Mockito spy, so its real
 * methods run unless a test stubs one to throw.
 */
package com.ellerix.basics.service.park.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.doThrow;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ellerix.EllerixApplication;
import com.ellerix.basics.domain.entity.park.ParkInoutdevice;
import com.ellerix.basics.service.redis.RedisMsgListener;
import com.ellerix.cloudcenter.api.park.ParkService;
import com.ellerix.cloudcenter.domain.park.ParkInfo;
import com.ellerix.cloudcenter.domain.park.ParkListGroup;
import com.ellerix.cloudcenter.domain.request.OpeningDtoRequest;
import com.ellerix.common.domain.response.ObjectResponse;
import com.ellerix.third.service.third.MqPushService;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.mock.mockito.SpyBean;
import org.springframework.data.redis.connection.RedisConnection;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.transaction.annotation.Transactional;

/**
 * Gate-opening records, open-API park registration, lane parameters and input status (ParkServiceImpl).
 * Rows are seeded inside the test transaction and rolled back.
 */
@SpringBootTest(classes = EllerixApplication.class)
@Transactional
class ParkOpeningAndOpenApiParkTest {

    @Autowired
    private ParkService parkService;
    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private StringRedisTemplate redis;
    @SpyBean
    private MqPushService mqPushService;

    @BeforeEach
    void seed() {
        // Rows are also matched by the T7 code prefix, because insertParkInfo creates park T7N1
        // under an id the test does not choose.
        jdbc.update("DELETE FROM ice_park WHERE id BETWEEN 70000 AND 70999 OR parkcode LIKE 'T7%'");
        jdbc.update("DELETE FROM ice_park_inoutdevice WHERE id BETWEEN 70000 AND 70999 OR inandout_code LIKE 'T7%'");
        jdbc.update("DELETE FROM ice_park_config WHERE id BETWEEN 70000 AND 70999");
        jdbc.update("DELETE FROM ice_third_park WHERE id BETWEEN 70000 AND 70999");
        jdbc.update("INSERT INTO ice_park (id, parkcode, park_name) VALUES (70001, 'T7P1', 'T7 park 1'), "
                + "(70002, 'T7P2', 'T7 park 2'), (70011, 'T7Q1', 'T7 q1'), (70012, 'T7Q2', 'T7 q2'), (70013, 'T7Q3', 'T7 q3')");
        // Three parks share pid T7TP, so a page size of 2 gives two pages in
        // parkInfoByCodeAndParksByThirdPidPage.
        jdbc.update("INSERT INTO ice_third_park (id, park_id, pid) VALUES (70011, 70011, 'T7TP'), (70012, 70012, 'T7TP'), (70013, 70013, 'T7TP')");
        // Lane T7L1 belongs to park 70001 and lane T7L2 to park 70002; pairing park 70001 with
        // T7L2 answers "404".
        jdbc.update("INSERT INTO ice_park_inoutdevice (id, park_id, inandout_code, inandout_name, inandout_type, status) "
                + "VALUES (70001, 70001, 'T7L1', 'T7 gate 1', 1, 0), (70002, 70002, 'T7L2', 'T7 gate 2', 2, 0)");
        // Only park 70002 has a config row, with is_epayment 0, which updateParkInputStatus later
        // sets to 1.
        jdbc.update("INSERT INTO ice_park_config (id, park_id, is_epayment) VALUES (70002, 70002, 0)");
        // Redis is not part of the database transaction, so values cached in earlier runs survive
        // the rollback and have to be deleted here.
        redis.delete(Arrays.asList("park:info:id:70001", "park:info:id:70002", "park:info:code:T7P1",
                "park:info:code:T7P2", "park:info:code:T7X", "park:channel:code:T7L1", "park:channel:code:T7L2", "park:channel:id:70001",
                "park:config:park:id:70002", "park:config:park:code:T7P2", "park:info:code:T7N1"));
    }

    /**
     * Either parkId or parkCode may be null, so tests can make the service resolve the park by id
     * or by code; the record type is always 1.
     */
    private OpeningDtoRequest opening(Long parkId, String parkCode, String aisle, Integer sourcegate, long time, String plate) {
        OpeningDtoRequest r = new OpeningDtoRequest();
        r.setParkId(parkId);
        r.setParkCode(parkCode);
        r.setAisleCode(aisle);
        r.setSourcegate(sourcegate);
        r.setExecuteTime(time);
        r.setPlateNum(plate);
        r.setRecordType(1);
        return r;
    }

    private Map<String, Object> openingRow(Integer id) {
        return jdbc.queryForMap("SELECT * FROM ice_opening WHERE id = ?", id);
    }

    /**
     * In these tests type 1 is counted against config ids and type 2 against region or lane ids.
     */
    private int sendInfoCount(long parkId, long serviceId, int type) {
        return jdbc.queryForObject("SELECT COUNT(*) FROM ice_send_info WHERE park_id = ? AND service_id = ? AND service_type = ?",
                Integer.class, parkId, serviceId, type);
    }

    @Test
    void saveOpeningRecordStoresRowPublishesItAndRejectsUnknownParkOrLane() throws Exception {
        BlockingQueue<String> received = new LinkedBlockingQueue<>();
        RedisConnection sub = redis.getConnectionFactory().getConnection();
        try {
            // Every message on the listener topic is queued as a string, so messages from other
            // activity can arrive alongside the one under test.
            sub.subscribe((message, pattern) -> received.add(new String(message.getBody())), RedisMsgListener.TOPIC.getBytes());
            // The park is resolved from code T7P1 and lane T7L1: the row gets park 70001, the lane
            // id as a string in channel_id and the lane name as gatepos.
            OpeningDtoRequest req = opening(null, "T7P1", "T7L1", 1, 1700000000L, "T7A001");
            req.setReasonType(5);
            req.setRemark("T7 open");
            ObjectResponse<Integer> resp = parkService.saveOpeningRecord(req);
            assertTrue(ObjectResponse.isSuccess(resp));
            Map<String, Object> row = openingRow(resp.getData());
            assertEquals(70001, row.get("park_id"));
            assertEquals("70001", row.get("channel_id"));
            assertEquals("T7 gate 1", row.get("gatepos"));
            assertEquals(1, row.get("switch_type"));
            assertEquals(5, row.get("reason"));
            String json = received.poll(5, TimeUnit.SECONDS);
            // Messages are skipped until one carries the new row's id; each poll waits up to 5
            // seconds, and a timeout yields null, which ends the loop and fails assertNotNull.
            while (json != null && !resp.getData().equals(JSON.parseObject(json).getInteger("id"))) {
                json = received.poll(5, TimeUnit.SECONDS);
            }
            assertNotNull(json);
            assertEquals("T7A001", JSON.parseObject(json).getString("plateNum"));
        } finally {
            // Closing the connection in finally ends the subscription even when an assertion above
            // fails.
            sub.close();
        }
        // The unknown code T7X gives "404", and so does park 70001 paired with lane T7L2, which
        // belongs to park 70002.
        assertEquals("404", parkService.saveOpeningRecord(opening(null, "T7X", "T7L1", 1, 1700000000L, "T7A002")).getCode());
        assertEquals("404", parkService.saveOpeningRecord(opening(70001L, null, "T7L2", 1, 1700000000L, "T7A003")).getCode());
    }

    @Test
    void executeTimeUnitAndReasonDefaultsBySourcegate() {
        // 13 digits are milliseconds; sourcegate 4 is a manual opening: switch type 2, no reason
        Map<String, Object> manual = openingRow(parkService.saveOpeningRecord(opening(70001L, null, "T7L1", 4, 1700000001000L, "T7B1")).getData());
        assertEquals(1700000001000L, ((Timestamp) manual.get("issued_tm")).getTime());
        assertEquals(2, manual.get("switch_type"));
        assertEquals(0, manual.get("reason"));
        // shorter values are seconds; no sourcegate is stored as 2, with switch type 1 and reason 3
        Map<String, Object> lane = openingRow(parkService.saveOpeningRecord(opening(70001L, null, "T7L1", null, 1700000002L, "T7B2")).getData());
        // A 10-digit value is taken as seconds: 1700000002 × 1000 = 1700000002000 ms.
        assertEquals(1700000002000L, ((Timestamp) lane.get("issued_tm")).getTime());
        assertEquals(2, lane.get("sourcegate"));
        assertEquals(1, lane.get("switch_type"));
        assertEquals(3, lane.get("reason"));
    }

    @Test
    void failingPushAnswersErrorWhileTheRowStays() {
        // Only pushErrorOpen is stubbed to throw; the service answers "500", yet the test expects
        // the opening row for T7C1 to be present.
        doThrow(new IllegalStateException("push down")).when(mqPushService).pushErrorOpen(any());
        ObjectResponse<Integer> resp = parkService.saveOpeningRecord(opening(70001L, null, "T7L1", 1, 1700000000L, "T7C1"));
        assertEquals("500", resp.getCode());
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM ice_opening WHERE plate_num = 'T7C1'", Integer.class));
    }

    @Test
    void insertThenUpdateOpenApiPark() {
        // A value is cached under the new code first, so assertFalse below shows that inserting
        // the park deletes that key.
        redis.opsForValue().set("park:info:code:T7N1", "{}");
        ParkInfo info = new ParkInfo();
        info.setParkCode("T7N1");
        info.setParkName("T7 new");
        info.setTotalNum(200);
        info.setDataCollection(1);
        ObjectResponse<Long> created = parkService.insertParkInfo(info);
        assertTrue(ObjectResponse.isSuccess(created));
        long id = created.getData();
        assertFalse(redis.hasKey("park:info:code:T7N1"));
        Map<String, Object> config = jdbc.queryForMap("SELECT id, data_collection FROM ice_park_config WHERE park_id = ?", id);
        assertEquals(1, config.get("data_collection"));
        // No free space is given, so the new park's free-space row starts at totalNum, 200.
        assertEquals(200, jdbc.queryForObject("SELECT free_space FROM ice_park_freespace WHERE park_id = ?", Integer.class, id));
        Map<String, Object> region = jdbc.queryForMap("SELECT id, region_name, free_park FROM ice_park_region WHERE park_id = ?", id);
        // The region name is the park name followed by a fixed suffix.
        assertEquals("T7 new_外区域", region.get("region_name"));
        // Creation queues one type 1 send for the config row and one type 2 send for the region
        // row.
        assertEquals(1, sendInfoCount(id, ((Number) config.get("id")).longValue(), 1));
        assertEquals(1, sendInfoCount(id, ((Number) region.get("id")).longValue(), 2));
        // Inserting the same park code again answers "400".
        assertEquals("400", parkService.insertParkInfo(info).getCode());

        ParkInfo update = new ParkInfo();
        update.setParkCode("T7N1");
        update.setParkName("T7 new");
        update.setTotalNum(300);
        update.setFreeSpace(120);
        update.setDataCollection(0);
        assertEquals("T7N1", parkService.updateParkInfo(update).getData());
        // The updated totalNum is stored in ice_park.total_enter, and freeSpace 120 goes to the
        // free-space row.
        assertEquals(300, jdbc.queryForObject("SELECT total_enter FROM ice_park WHERE id = ?", Integer.class, id));
        assertEquals(0, jdbc.queryForObject("SELECT data_collection FROM ice_park_config WHERE park_id = ?", Integer.class, id));
        assertEquals(120, jdbc.queryForObject("SELECT free_space FROM ice_park_freespace WHERE park_id = ?", Integer.class, id));
        // The update queues a second type 1 send for the same config row.
        assertEquals(2, sendInfoCount(id, ((Number) config.get("id")).longValue(), 1));
        assertFalse(redis.hasKey("park:info:id:" + id));
        update.setParkName("T7 other");
        // The same code with a different park name answers "404".
        assertEquals("404", parkService.updateParkInfo(update).getCode());
    }

    @Test
    void parkInfoByCodeAndParksByThirdPidPage() {
        JSONObject park = JSON.parseObject(parkService.selectParkInfoByParkCode("T7P2").getData());
        assertEquals(70002L, park.getLongValue("id"));
        assertEquals("T7 park 2", park.getString("parkName"));
        // This is page 1 with two records per page over the three T7TP parks: total 3, page count
        // given as the string "2", and T7Q1 and T7Q2 first.
        ParkListGroup page = parkService.selectByParkInfoThirdPID("T7TP", 1, 2).getData();
        assertEquals(3L, page.getTotal());
        assertEquals("2", page.getPages());
        assertEquals(Arrays.asList("T7Q1", "T7Q2"), Arrays.asList(page.getList().get(0).getParkCode(), page.getList().get(1).getParkCode()));
    }

    @Test
    void updateAllParameterUpdatesLaneAndQueuesSend() {
        ParkInoutdevice lane = new ParkInoutdevice();
        lane.setId(70001L);
        lane.setParkId(70001L);
        lane.setInandoutName("T7 renamed");
        // Reading through the service first can fill the channel caches; the readings after the
        // update show the new name by id and by code.
        assertEquals("T7 gate 1", parkService.getInoutDeviceById(70001L).getData().getInandoutName());
        assertEquals("T7 gate 1", parkService.getInoutDeviceByCode("T7L1").getData().getInandoutName());
        assertEquals(1, parkService.updateAllParameter(lane).getData());
        assertEquals("T7 renamed", jdbc.queryForObject("SELECT inandout_name FROM ice_park_inoutdevice WHERE id = 70001", String.class));
        // the cached channel, by id and by code, is dropped
        assertEquals("T7 renamed", parkService.getInoutDeviceById(70001L).getData().getInandoutName());
        assertEquals("T7 renamed", parkService.getInoutDeviceByCode("T7L1").getData().getInandoutName());
        // The update queues one type 2 send whose service id is the lane id 70001.
        assertEquals(1, sendInfoCount(70001, 70001, 2));
    }

    @Test
    void parkInputStatusSingleWithPayWayAndBatch() {
        // A dummy cache value is planted so the assertFalse below proves that the status update
        // deletes it.
        redis.opsForValue().set("park:info:id:70002", "{}");
        // Status 4 with pay way "WX" sets input_status, turns is_epayment to 1 and stores "WX",
        // drops the park and config cache keys, and queues one type 1 send for config row 70002.
        assertTrue(ObjectResponse.isSuccess(parkService.updateParkInputStatus(70002L, 4, "WX")));
        assertEquals(4, jdbc.queryForObject("SELECT input_status FROM ice_park WHERE id = 70002", Integer.class));
        Map<String, Object> config = jdbc.queryForMap("SELECT is_epayment, epayment FROM ice_park_config WHERE id = 70002");
        assertEquals(1, config.get("is_epayment"));
        assertEquals("WX", config.get("epayment"));
        assertFalse(redis.hasKey("park:info:id:70002"));
        assertFalse(redis.hasKey("park:config:park:id:70002"));
        assertEquals(1, sendInfoCount(70002, 70002, 1));
        // An unknown park id answers "404".
        assertEquals("404", parkService.updateParkInputStatus(70999L, 4, "WX").getCode());

        // The batch maps park id to new input status, and both rows change in one call.
        Map<Long, Integer> statuses = new HashMap<>();
        statuses.put(70001L, 2);
        statuses.put(70002L, 3);
        assertTrue(parkService.batchUpdateParkInputStatusByParkId(statuses).getData());
        assertEquals(Arrays.asList(2, 3), jdbc.queryForList(
                "SELECT input_status FROM ice_park WHERE id IN (70001, 70002) ORDER BY id", Integer.class));
    }
}
