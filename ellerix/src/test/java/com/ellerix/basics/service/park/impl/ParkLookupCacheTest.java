/*
 * Checks that park lookups by code and by id are cached in Redis. Before each test, park 30001 is
 * reseeded in the database and both of its cache keys are deleted, so the first lookup in a test
 * must read the table and fill the cache. The code test then changes the row behind the cache,
 * expects the old name back and checks the key's TTL. Unknown ids and blank codes answer "404".
 */
package com.ellerix.basics.service.park.impl;

import com.ellerix.cloudcenter.api.park.ParkService;
import com.ellerix.common.domain.response.ObjectResponse;
import com.ellerix.park.domain.entity.park.Park;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.Arrays;

import static org.junit.jupiter.api.Assertions.*;

/**
 * The service starts against MariaDB and Redis with the schema applied, and park lookups go through the cache.
 */
@SpringBootTest
class ParkLookupCacheTest {

    @Autowired
    private ParkService parkService;
    @Autowired
    private JdbcTemplate jdbcTemplate;
    @Autowired
    private StringRedisTemplate redisTemplate;

    @BeforeEach
    void seed() {
        // The class is not transactional, so deleting before inserting keeps the seed repeatable
        // when a row from an earlier run would clash on the key.
        jdbcTemplate.update("DELETE FROM ice_park WHERE id = 30001");
        jdbcTemplate.update("INSERT INTO ice_park (id, parkcode, park_name) VALUES (30001, 'T3CODE', 'First name')");
        // Both keys are removed so a value cached by an earlier test or run cannot answer the
        // first lookup; without this the first assertion could pass without reading the table.
        redisTemplate.delete(Arrays.asList("park:info:code:T3CODE", "park:info:id:30001"));
    }

    @Test
    void findByParkCodeIsServedFromRedisAfterTheFirstLookup() {
        assertEquals("First name", parkService.findByParkCode("T3CODE").getData().getParkName());
        // The update goes straight to the table and bypasses the service, so only a cache hit can
        // still return "First name" on the next call.
        jdbcTemplate.update("UPDATE ice_park SET park_name = 'Changed' WHERE id = 30001");
        assertEquals("First name", parkService.findByParkCode("T3CODE").getData().getParkName());
        Long ttl = redisTemplate.getExpire("park:info:code:T3CODE");
        // getExpire returns seconds, so the TTL must lie above six days and at most seven, e.g.
        // 604800 just after writing; a key with no expiry (-1) or a missing key (-2) fails here.
        assertTrue(ttl > 6 * 24 * 3600 && ttl <= 7 * 24 * 3600);
    }

    @Test
    void findByParkIdCachesUnderTheIdKey() {
        ObjectResponse<Park> park = parkService.findByParkId(30001L);
        assertEquals("T3CODE", park.getData().getParkCode());
        assertTrue(redisTemplate.hasKey("park:info:id:30001"));
    }

    @Test
    void unknownIdOrBlankCodeAnswers404() {
        assertEquals("404", parkService.findByParkId(-30001L).getCode());
        assertNull(parkService.findByParkId(-30001L).getData());
        assertEquals("404", parkService.findByParkCode(" ").getCode());
    }
}
