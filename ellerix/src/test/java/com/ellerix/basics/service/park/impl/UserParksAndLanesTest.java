/*
 * Integration tests run the Spring-wired ParkService against a live database and Redis. Before
 * each test, seed wipes the test id range and its cache keys, then inserts a fixed tree of
 * institutions, parks, users, grants, lanes, devices and trusteeships. Each test calls the service
 * and checks the results, sometimes also reading tables or Redis directly to confirm side effects.
 * A few calls cast to ParkServiceImpl to reach overloads that take code and name filters. Rows a
 * test inserts on its own fall inside the wiped range, so they never leak into the next test.
 */
package com.ellerix.basics.service.park.impl;

import com.ellerix.cloudcenter.api.park.ParkService;
import com.ellerix.cloudcenter.domain.park.ChangPingParkUser;
import com.ellerix.cloudcenter.domain.response.OrganizationTreeDto;
import com.ellerix.cloudcenter.domain.response.ParkDto;
import com.ellerix.cloudcenter.domain.response.PassWayDto;
import com.ellerix.common.domain.response.ObjectResponse;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.*;

/**
 * Users' parks, the organisation tree, console lane info, default lanes, channel by serial number and park removal,
 * on institutions 50001 > 50002 > 50003 and 50004, parks 50011-50014, users 50021 (institution 50001 and park 50013),
 * 50022 (institution 1), 50023 (no grants) and 50024/50025 (members of institution 50001).
 */
@SpringBootTest
class UserParksAndLanesTest {

    /**
     * Role name given to role 50031; getChangPingParkUser is expected to return user 50024, who
     * holds it, and to skip 50025, whose role has a different name. It is passed as a bind
     * parameter rather than written into the SQL.
     */
    private static final String ADMIN_ROLE = "云岗亭管理员";

    @Autowired
    private ParkService parkService;
    @Autowired
    private JdbcTemplate db;
    @Autowired
    private StringRedisTemplate redis;

    @BeforeEach
    void seed() {
        // Clearing by primary-key range before inserting lets the suite rerun without
        // duplicate-key failures on the fixed ids below.
        for (String t : new String[]{"ice_institution", "ice_park", "ice_saas_user", "ice_saas_role", "ice_park_inoutdevice",
                "ice_park_device", "ice_third_park", "ice_park_trusteeship",
                "ice_saas_user_park", "ice_saas_user_role", "ice_park_config"}) {
            db.update("DELETE FROM " + t + " WHERE id BETWEEN 50000 AND 50999");
        }
        // Grants and default lanes can be stored under ids outside the range, so they are also
        // cleared by user or park id.
        db.update("DELETE FROM ice_saas_user_park WHERE user_id BETWEEN 50000 AND 50999 OR park_id BETWEEN 50000 AND 50999");
        db.update("DELETE FROM ice_user_defult_aisle WHERE user_id BETWEEN 50000 AND 50999");
        db.update("DELETE FROM ice_park_config WHERE park_id BETWEEN 50000 AND 50999");
        // Institution 50003 sits two levels under 50001, so a grant on 50001 has to reach park
        // 50012 through it. Institution 50009 is the recycle-bin target that deletePark uses.
        db.update("INSERT INTO ice_institution (id, name, pid) VALUES (50001, 'T5 root', 1), (50002, 'T5 child', 50001),"
                + " (50003, 'T5 grandchild', 50002), (50004, 'T5 other', 1), (50009, 'T5 recycle bin', 1)");
        db.update("INSERT INTO ice_park (id, parkcode, park_name, institution_id) VALUES (50011, 'T5P1', 'T5 Park One', 50001),"
                + " (50012, 'T5P2', 'T5 Park Two', 50003), (50013, 'T5P3', 'T5 Park Three', 50004), (50014, 'T5P4', 'T5 Park Four', 50004)");
        // Only parks 50011 and 50012 get config rows, which is why getParkListLimit yields
        // dataCollection 1, 2 and then null for 50013.
        db.update("INSERT INTO ice_park_config (id, park_id, data_collection) VALUES (50081, 50011, 1), (50082, 50012, 2)");
        // Users 50021 and 50022 get grant rows but no user rows, and the tests below expect their
        // park lookups to work from grants alone.
        db.update("INSERT INTO ice_saas_user (id, username, phone, password, institution_id) VALUES (50023, 'T5 none', '1', 'p', 50004),"
                + " (50024, 'T5 admin', '138', 'pw', 50001), (50025, 'T5 clerk', '139', 'pw', 50001)");
        db.update("INSERT INTO ice_saas_role (id, role_name) VALUES (50031, ?), (50032, 'T5 clerk role')", ADMIN_ROLE);
        db.update("INSERT INTO ice_saas_user_role (id, user_id, role_id) VALUES (50091, 50024, 50031), (50092, 50025, 50032)");
        // Type 1 grants a whole institution and leaves park_id NULL. Type 2 grants a single park
        // and leaves institution_id NULL. The type 1 grant on institution 1 gives 50022 the root.
        db.update("INSERT INTO ice_saas_user_park (id, user_id, type, institution_id, park_id) VALUES (50101, 50021, 1, 50001, NULL),"
                + " (50102, 50021, 2, NULL, 50013), (50103, 50022, 1, 1, NULL), (50104, 50022, 2, NULL, 50014)");
        db.update("INSERT INTO ice_park_inoutdevice (id, park_id, inandout_code, inandout_name, inandout_type, status, create_time)"
                + " VALUES (50041, 50013, 'T5L1', 'T5 lane in', 1, 0, NOW()), (50042, 50014, 'T5L2', 'T5 lane out', 2, 0, NOW()),"
                + " (50043, 50011, 'T5L3', 'T5 lane exit', 2, 0, NOW())");
        // Lane 50041 carries devices of types 1, 6 and 4. The lane assertions show how they map:
        // type 1 gives ip, port and serial; type 6 gives the video url and its status 2; type 4
        // with voicevendor 2 gives the voice device; and type 4 with voicevendor 1 gives the other
        // number.
        db.update("INSERT INTO ice_park_device (id, park_id, channel_id, device_no, serial_number, type, status, ip, port, video_url,"
                + " voicevendor_type) VALUES (50051, 50013, 50041, 'T5D1', 'T5SN1', 1, 1, '10.0.5.1', 8131, NULL, NULL),"
                + " (50052, 50013, 50041, 'T5D2', 'T5SN2', 6, 2, NULL, NULL, 'http://video/T5D2', NULL),"
                + " (50053, 50013, 50041, 'T5D3', 'T5SN3', 4, 1, NULL, NULL, NULL, 2),"
                + " (50054, 50013, 50041, 'T5D4', 'T5SN4', 4, 1, NULL, NULL, NULL, 1),"
                + " (50055, 50011, 50043, 'T5D5', 'T5SN5', 1, 1, NULL, NULL, NULL, NULL)");
        // A window running from a day ago to a day ahead makes park 50013's lanes report
        // trusteeship status 2.
        db.update("INSERT INTO ice_park_trusteeship (id, park_id, start_time, end_time)"
                + " VALUES (50071, 50013, NOW() - INTERVAL 1 DAY, NOW() + INTERVAL 1 DAY)");
        // Two third-park rows point at 50014, so deletePark has to remove more than one.
        db.update("INSERT INTO ice_third_park (id, park_id) VALUES (50061, 50014), (50062, 50014)");
        // These are cache keys the service may have filled on an earlier run. Deleting them makes
        // every test read freshly seeded rows rather than stale cached ones.
        List<String> keys = new ArrayList<>(Arrays.asList("ysy:token:50013:T5D2", "park:channel:code:T5L3", "park:info:code:T5P4"));
        for (int i = 50011; i <= 50014; i++) {
            keys.add("park:info:id:" + i);
        }
        for (int i = 50021; i <= 50025; i++) {
            keys.add("user:park:" + i);
        }
        for (int i = 50041; i <= 50043; i++) {
            keys.add("park:channel:id:" + i);
        }
        redis.delete(keys);
    }

    /**
     * Keeps the order of the response, so the response must have its data set.
     */
    private static List<Long> ids(ObjectResponse<List<ParkDto>> resp) {
        return resp.getData().stream().map(ParkDto::getId).collect(Collectors.toList());
    }

    @Test
    void usersParksExpandInstitutionGrantsAndAreCached() {
        // The directly granted park 50013 comes first. Then come 50011 from institution 50001 and
        // 50012 from its grandchild 50003, so an institution grant expands through all its
        // descendants.
        assertEquals(Arrays.asList(50013L, 50011L, 50012L), parkService.getParkListByUserId(50021));
        // Checks only that the cached string under user:park:<id> mentions 50012.
        assertTrue(redis.opsForValue().get("user:park:50021").contains("50012"));
        // A grant on institution 1 yields the single marker -1 rather than real park ids, even
        // though 50022 also has a direct grant on 50014.
        assertEquals(Collections.singletonList(-1L), parkService.getParkListByUserId(50022));

        ParkServiceImpl impl = (ParkServiceImpl) parkService;
        // The code and name filters apply together. So code T5P1 with name "T5 Park Two" matches
        // no park and returns an empty list.
        assertEquals(Collections.singletonList(50012L), impl.getParkListByUserId(50021, "T5P2", null));
        assertEquals(Collections.singletonList(50014L), impl.getParkListByUserId(50022, null, "T5 Park Four"));
        assertEquals(Collections.emptyList(), impl.getParkListByUserId(50021, "T5P1", "T5 Park Two"));

        // Unlike the id list above, the ParkDto list comes back in id order.
        assertEquals(Arrays.asList(50011L, 50012L, 50013L), ids(parkService.getParkList(50021)));
        assertEquals(Collections.singletonList(50012L), ids(parkService.getParkList(50021, null, "Park Two")));
        // An explicit id list is returned as given, even for 50014, which 50021 has no grant on.
        assertEquals(Collections.singletonList(50014L), ids(parkService.getParkList(50021, Collections.singletonList(50014L), null)));
        // The name filter matches by substring. dataCollection is read from ice_park_config.
        List<ParkDto> limited = parkService.getParkListLimit(50021, "T5 Park").getData();
        assertEquals(Arrays.asList(1, 2, null), limited.stream().map(ParkDto::getDataCollection).collect(Collectors.toList()));
        // The root grant lets 50022's name filter match parks from any institution.
        assertTrue(ids(parkService.getParkListLimit(50022, "T5 Park T")).containsAll(Arrays.asList(50012L, 50013L)));
    }

    @Test
    void organisationTreeAndInstitutions() {
        // Each node is flattened to "parent/id", and the list is compared in exact order, so any
        // change to the service's ordering breaks this assertion.
        List<String> tree = parkService.selectOrganizationTree(50021).getData().stream()
                .map(o -> o.getPId() + "/" + o.getId()).collect(Collectors.toList());
        assertEquals(Arrays.asList("1/50001", "1/50004", "50001/50011", "50002/50003", "50003/50012", "50004/50013"), tree);
        // a user on institution 1 (all parks) sees every park
        assertTrue(parkService.selectOrganizationTree(50022).getData().stream().map(o -> o.getPId() + "/" + o.getId())
                .collect(Collectors.toList()).containsAll(Arrays.asList("1/50001", "50001/50011", "50003/50012", "50004/50014")));
        // a granted park with no institution hangs under parent 0
        db.update("INSERT INTO ice_park (id, parkcode, park_name) VALUES (50015, 'T5P5', 'T5 Park Five')");
        // 50025 holds only park grants, so the tree has only the branches above 50015 and 50013.
        db.update("INSERT INTO ice_saas_user_park (id, user_id, type, park_id) VALUES (50105, 50025, 2, 50015), (50106, 50025, 2, 50013)");
        assertEquals(Arrays.asList("0/50015", "1/50004", "50004/50013"), parkService.selectOrganizationTree(50025).getData().stream()
                .map(o -> o.getPId() + "/" + o.getId()).collect(Collectors.toList()));
        // Node ids are compared as strings, while pId is compared as a number.
        assertTrue(parkService.selectAllOrganiz().getData().stream()
                .anyMatch(o -> "50002".equals(o.getId()) && o.getPId() == 50001 && "T5 child".equals(o.getName())));
        // The names come back in the order of the comma-separated ids.
        List<OrganizationTreeDto> parks = parkService.selectParksDetails("50011,50014");
        assertEquals(Arrays.asList("T5 Park One", "T5 Park Four"), parks.stream().map(OrganizationTreeDto::getName).collect(Collectors.toList()));
        assertEquals("50002", parkService.selectOrganizDetailsByName("T5 child").getId());

        // Moves park 50014 to institution 50002. A negative id matches no row, so the second call
        // reports false.
        assertTrue(parkService.updateParkInstitutionId(50002, 50014L));
        assertEquals(50002, db.queryForObject("SELECT institution_id FROM ice_park WHERE id = 50014", Integer.class));
        assertFalse(parkService.updateParkInstitutionId(50002, -50014L));

        // 50024 and 50025 both belong to 50001, the institution of park 50011, but only 50024
        // holds the admin role. Institution 50004 has no members, so park 50013 returns nothing.
        List<ChangPingParkUser> admins = parkService.getChangPingParkUser(50011L, "T5P1");
        assertEquals(1, admins.size());
        ChangPingParkUser admin = admins.get(0);
        assertEquals(Arrays.asList("T5P1", "50024", "T5 admin", "138", "pw", "0"), Arrays.asList(admin.getParklotCode(),
                admin.getUserCode(), admin.getUserName(), admin.getPhone(), admin.getPassWd(), admin.getType()));
        assertTrue(parkService.getChangPingParkUser(50013L, "T5P3").isEmpty());
    }

    @Test
    void consoleLaneInfoByInstitutionAndParkWithinTheGrant() throws InterruptedException {
        // Type 1 selects by institution. In 50004 the parks are 50013 and 50014, but only 50013 is
        // granted to 50021, so a single lane comes back.
        List<PassWayDto> lanes = parkService.getPassageWayInfo(50004, 1, 50021).getData();
        assertEquals(1, lanes.size());
        PassWayDto p = lanes.get(0);
        // statusFail lists the device types that have a failing status (here [6]). iceMorVideoUrl
        // is a base url with the type 1 serial appended.
        assertEquals(Arrays.asList(50041L, "T5P3", "T5L1", 1, 1, "10.0.5.1", 8131, 2, "http://video/T5D2", "T5SN3", "T5SN4", "T5SN1",
                        "http://127.0.0.1:8088/video/T5SN1", Collections.singletonList(6), 2),
                Arrays.asList(p.getId(), p.getParkCode(), p.getAisleCode(), p.getType(), p.getStatus(), p.getIp(), p.getPort(),
                        p.getVStatus(), p.getVideoUrl(), p.getVoiceDeviceId(), p.getYuneasyNumber(), p.getIceMorSn(),
                        p.getIceMorVideoUrl(), p.getStatusFail(), p.getTrusteeshipStatus()));
        assertNotNull(p.getTrusteeshipEndTime());
        // Type 2 selects by park id instead of institution.
        assertEquals(1, parkService.getPassageWayInfo(50013, 2, 50021).getData().size());

        // The console token is stored asynchronously, so the test polls up to 50 times at 100 ms
        // intervals, about five seconds in all.
        String token = null;
        for (int i = 0; i < 50 && token == null; i++) {
            Thread.sleep(100);
            token = redis.opsForValue().get("ysy:token:50013:T5D2");
        }
        assertNotNull(token, "the stand-in (stubs/video_cloud/server.py) issues the console token");
        // The token must be cached for more than six days.
        assertTrue(redis.getExpire("ysy:token:50013:T5D2") > 6 * 24 * 3600);

        // The lookup by device serial resolves the device's lane and park. Here videoUrl is null
        // because the lookup serial's device has none.
        PassWayDto way = parkService.findWayDetailByvid("T5SN1").getData();
        assertEquals(Arrays.asList("T5P3", "T5L1", "T5 lane in", null, "T5SN1", 2),
                Arrays.asList(way.getParkCode(), way.getAisleCode(), way.getAisleName(), way.getVideoUrl(), way.getIceMorSn(),
                        way.getTrusteeshipStatus()));
    }

    @Test
    void defaultLanesAreInsertedThenUpdated() {
        // The first call inserts the user's default-lane row. The second call overwrites it, so
        // only T5L3 is left.
        assertEquals("200", parkService.modifyUserDefultAisle("T5L1,T5L2", 50021).getCode());
        assertEquals("200", parkService.modifyUserDefultAisle("T5L3", 50021).getCode());
        assertEquals("T5L3", db.queryForObject("SELECT aisle_code FROM ice_user_defult_aisle WHERE user_id = 50021", String.class));
        List<PassWayDto> lanes = parkService.getUserDefultAisle(50021).getData();
        assertEquals(Collections.singletonList("T5 Park One/T5L3"),
                lanes.stream().map(l -> l.getParkName() + "/" + l.getAisleCode()).collect(Collectors.toList()));
    }

    @Test
    void channelOfTheDeviceWithASerialNumber() {
        // An unknown serial on the park returns code 404 instead of throwing.
        assertEquals("T5L3", parkService.getChannelInfo(50011L, "T5SN5").getData().getInandoutCode());
        assertEquals("404", parkService.getChannelInfo(50011L, "T5-unknown").getCode());
    }

    @Test
    void deleteParkMovesItToTheRecycleBinAndDropsGrantsAndThirdParks() {
        // Loading the park first fills park:info:id:50014, so the delete's eviction of that key
        // can be seen below.
        parkService.findByParkId(50014L);
        // This grants institution 50004 to 50025, so both of its parks show up before the delete.
        db.update("INSERT INTO ice_saas_user_park (id, user_id, type, institution_id) VALUES (50105, 50025, 1, 50004)");
        assertEquals(Arrays.asList(50013L, 50014L), parkService.getParkListByUserId(50025));
        assertEquals("200", parkService.deletePark(50014L, 50009, "T5P4").getCode());
        assertEquals(50009, db.queryForObject("SELECT institution_id FROM ice_park WHERE id = 50014", Integer.class));
        assertFalse(redis.hasKey("park:info:id:50014"));
        assertEquals(0, db.queryForObject("SELECT COUNT(*) FROM ice_saas_user_park WHERE park_id = 50014", Integer.class));
        assertEquals(0, db.queryForObject("SELECT COUNT(*) FROM ice_third_park WHERE park_id = 50014", Integer.class));
        // 50022 keeps its institution grant and loses only its park grant on 50014, going from two
        // rows to one.
        assertEquals(1, db.queryForObject("SELECT COUNT(*) FROM ice_saas_user_park WHERE user_id = 50022", Integer.class));
        assertEquals(Collections.singletonList(50013L), parkService.getParkListByUserId(50025));

        // A park id that matches nothing returns code 10000.
        assertEquals("10000", parkService.deletePark(-50014L, 50009, "T5-none").getCode());
    }

    @Test
    void unknownUsersAndUsersWithoutGrantsSeeNoParks() {
        // 50029 has no rows at all, and 50023 has a user row but no grants. Every lookup treats
        // the two the same way.
        for (Integer user : new Integer[]{50029, 50023}) {
            assertTrue(parkService.getParkListByUserId(user).isEmpty());
            assertEquals("404", parkService.getParkList(user).getCode());
            assertEquals("404", parkService.getParkListLimit(user, null).getCode());
            assertEquals("404", parkService.getPassageWayInfo(50013, 2, user).getCode());
            assertTrue(parkService.selectOrganizationTree(user).getData().isEmpty());
        }
        // A null user id also returns 404 and does not throw.
        assertEquals("404", parkService.getParkList(null).getCode());
        assertNull(parkService.getUserDefultAisle(50023).getData());
    }

    @Test
    void parksOutsideTheGrantAreLeftOut() {
        // A code filter naming a park outside the grant returns empty, just as a filter naming no
        // park would.
        assertEquals(Collections.emptyList(), ((ParkServiceImpl) parkService).getParkListByUserId(50021, "T5P4", null));
        assertTrue(parkService.getPassageWayInfo(50014, 2, 50021).getData().isEmpty());
        assertEquals("404", parkService.getParkListLimit(50021, "Park Four").getCode());
    }

    @Test
    void trusteeshipStatusBeforeDuringAfterAndNone() {
        // The windows lie in the future, around now and in the past, and are expected to give
        // status 1, 2 and 3 in that order. Status 0 is checked last, with no row.
        String[][] periods = {{"+ INTERVAL 1 HOUR", "+ INTERVAL 2 HOUR"}, {"- INTERVAL 1 HOUR", "+ INTERVAL 1 HOUR"},
                {"- INTERVAL 2 HOUR", "- INTERVAL 1 HOUR"}};
        for (int i = 0; i < periods.length; i++) {
            // Deleting first keeps a single trusteeship row for park 50011 in each round.
            db.update("DELETE FROM ice_park_trusteeship WHERE park_id = 50011");
            db.update("INSERT INTO ice_park_trusteeship (id, park_id, start_time, end_time) VALUES (50072, 50011, NOW() " + periods[i][0]
                    + ", NOW() " + periods[i][1] + ")");
            assertEquals(i + 1, parkService.findWayDetailByvid("T5SN5").getData().getTrusteeshipStatus());
        }
        db.update("DELETE FROM ice_park_trusteeship WHERE park_id = 50011");
        assertEquals(0, parkService.findWayDetailByvid("T5SN5").getData().getTrusteeshipStatus());
    }
}
