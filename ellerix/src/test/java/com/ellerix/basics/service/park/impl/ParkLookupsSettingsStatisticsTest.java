/*
 * Exercises ParkServiceImpl directly against the database and Redis in three groups: park lookups
 * by name, ids, type, city and page; per-park settings built from config, charge-config and
 * natural-day rows; and paged space and visit statistics with free-space, region and month-product
 * figures. Each test starts from the same seed: rows with ids 41000-41999 are deleted from nine
 * tables and reinserted, and the Redis keys for these parks are removed, so cache assertions begin
 * cold. Some tests then change a table directly and expect the cached answer, so results depend on
 * the order of calls within a test.
 */
package com.ellerix.basics.service.park.impl;

import com.ellerix.basics.domain.entity.park.BasePark;
import com.ellerix.basics.domain.entity.park.ParkConfig;
import com.ellerix.cloudcenter.domain.park.query.ParkQuery;
import com.ellerix.cloudcenter.domain.park.query.ParkSpaceInfo;
import com.ellerix.cloudcenter.domain.park.query.ParkVisitInfo;
import com.ellerix.cloudcenter.domain.response.ParkAreaDetailDto;
import com.ellerix.cloudcenter.domain.response.ParkPlotsDto;
import com.ellerix.common.domain.Page;
import com.ellerix.common.domain.response.ObjectResponse;
import com.ellerix.park.domain.entity.park.InitBstPark;
import com.ellerix.park.domain.entity.park.Park;
import com.ellerix.park.domain.entity.park.ParkMessage;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.*;

/**
 * Through the "parkService" bean: park lookups, park settings and park statistics,
 * on parks 41001-41003 (41001 and 41002 in city 41001, 41003 in city 41002 without a config row).
 */
@SpringBootTest
class ParkLookupsSettingsStatisticsTest {

    @Autowired
    private ParkServiceImpl parkService;
    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private StringRedisTemplate redis;

    @BeforeEach
    void seed() {
        // Every seeded row in these tables uses an id in 41000-41999, so one range delete per
        // table clears this class's data only; the table name is concatenated from the fixed list
        // above.
        for (String table : Arrays.asList("ice_park", "ice_park_config", "ice_park_chargeconfig", "ice_charge_naturalday",
                "ice_area_city", "ice_area_district", "ice_park_freespace", "ice_park_region", "ice_month_product")) {
            jdbc.update("DELETE FROM " + table + " WHERE id BETWEEN 41000 AND 41999");
        }
        // City 41001 has code T4A-C1 and holds parks 41001 and 41002; city 41002 (T4A-C2) holds
        // only 41003. The statistics queries address cities by these codes.
        jdbc.update("INSERT INTO ice_area_city (id, upper_id, code, name) VALUES (41001, 41001, 'T4A-C1', 'T4A City'), (41002, 41001, 'T4A-C2', 'T4A Town')");
        jdbc.update("INSERT INTO ice_area_district (id, upper_id, name) VALUES (41001, 41002, 'T4A District')");
        jdbc.update("INSERT INTO ice_park (id, parkcode, park_name, city_area_id, park_type, lng, lat, address) VALUES "
                + "(41001, 'T4A1', 'T4A North', 41001, 41, '120.000', '30.000', 'North road'), "
                + "(41002, 'T4A2', 'T4A South', 41001, 41, '120.100', '30.000', 'South road'), "
                + "(41003, 'T4A3', 'T4A East', 41002, 42, '121.000', '31.000', 'East road')");
        // Only parks 41001 and 41002 get config rows; park 41003 has none, which drives the 404
        // and null cases in missingParksAndConfigsFallBack.
        jdbc.update("INSERT INTO ice_park_config (id, park_id, is_epayment, epayment, data_collection, is_visit, visit_ischarge, visit_inout_num) VALUES "
                + "(41001, 41001, 1, 'WX,ALI', 1, 1, 0, 3), (41002, 41002, 0, 'WX', 0, 0, 1, 0)");
        // Only park 41001 has charge configs, and T4A-B1 (billtype 1) is the one marked default;
        // its natural-day row below holds the freetime 15 that getFreeByParkCode("T4A1") is
        // expected to return.
        jdbc.update("INSERT INTO ice_park_chargeconfig (id, park_id, billtypecode, billtype, default_charge, status) VALUES "
                + "(41001, 41001, 'T4A-B1', 1, 1, 0), (41002, 41001, 'T4A-B2', 2, 0, 0)");
        jdbc.update("INSERT INTO ice_charge_naturalday (id, billtypecode, park_id, freetime) VALUES (41001, 'T4A-B1', 41001, 15)");
        // Park 41001 has 40 of 100 spaces free and park 41002 has 10 of 50, so countParkPlots over
        // both gives 150 total and 50 free; park 41003 has no row.
        jdbc.update("INSERT INTO ice_park_freespace (id, park_id, total_num, free_space, real_free_space) VALUES "
                + "(41001, 41001, 100, 40, 38), (41002, 41002, 50, 10, 9)");
        jdbc.update("INSERT INTO ice_park_region (id, park_id, region_name, region_park, free_park) VALUES "
                + "(41001, 41001, 'T4A-R1', 60, 20), (41002, 41001, 'T4A-R2', 40, 20)");
        // Park 41001 has one product of card type 1 and one of type 2, so filtering by card type 2
        // leaves one; park 41002 has a single type 2 product.
        jdbc.update("INSERT INTO ice_month_product (id, park_id, card_type, name, price) VALUES "
                + "(41001, 41001, 1, 'Month', 300.00), (41002, 41001, 2, 'Night', 150.00), (41003, 41002, 2, 'Night', 120.00)");
        // The pattern catches keys that contain a test code, such as statistics pages for T4A-C1
        // or a config cached by code T4A1; keys built from numeric ids contain no T4A, so the next
        // line deletes them by name.
        redis.delete(redis.keys("*T4A*"));
        redis.delete(Arrays.asList("park:config:park:id:41001", "park:config:park:id:41002", "park:config:park:id:41003"));
    }

    private static List<Long> ids(List<? extends BasePark> parks) {
        return parks.stream().map(BasePark::getId).collect(Collectors.toList());
    }

    @Test
    void parkLookups() {
        assertEquals(41002L, parkService.findByParkName("T4A South").getData().getId());
        // containsAll is used because the table may hold parks other than the seeded ones.
        assertTrue(ids(parkService.fidAll()).containsAll(Arrays.asList(41001L, 41002L, 41003L)));
        ParkMessage message = parkService.findAllBy().stream().filter(m -> m.getId() == 41001L).findFirst().get();
        assertEquals("T4A1", message.getParkCode());
        // Ids passed as 41003, 41001 come back as 41001, 41003, so the result does not keep the
        // input order.
        assertEquals(Arrays.asList(41001L, 41003L), ids(parkService.findByParkIds(Arrays.asList(41003L, 41001L))));
        assertEquals("T4A1", parkService.selectParkByname("T4A North").getData().get(0).getParkCode());
        assertEquals(Arrays.asList(41001L, 41002L), ids(parkService.parkListByType(41).getData()));
        // likeParkName takes a city code and a name fragment: in T4A-C1 only "T4A South" contains
        // "South", and an unknown city code yields an empty list.
        assertEquals(Collections.singletonList(41002L), ids(parkService.likeParkName("T4A-C1", "South").getData()));
        assertTrue(parkService.likeParkName("T4A-NONE", "South").getData().isEmpty());

        // Page 2 with one record per page, for names containing "T4A" in city 41001: the total is
        // 2 (parks 41001 and 41002) and the second page holds 41002.
        Page<Park> page = parkService.getParkPage(2, 1, "T4A", 41001).getData();
        assertEquals(2, page.getTotal());
        assertEquals(Collections.singletonList(41002L), ids(page.getRecords()));

        assertEquals(2, parkService.getBaseParkList(Arrays.asList(41001L, 41002L)).getData().size());
        // Only 41003 of the listed ids 41001 and 41003 has a name containing "East"; 5 is the
        // limit.
        assertEquals(Collections.singletonList(41003L), ids(parkService.getBaseParkName("East", Arrays.asList(41001L, 41003L), 5).getData()));

        // The init entry for park 41002 combines the park's address with total_num 50 from its
        // free-space row.
        InitBstPark init = parkService.findBstInitPark().stream().filter(p -> p.getId() == 41002L).findFirst().get();
        assertEquals("South road", init.getAddress());
        assertEquals(50, init.getTotalNum());
        assertEquals(41001, parkService.getCityBy("T4A City").getData().getId());
        assertEquals("T4A District", parkService.getDistrictById(41001).getData().getName());
    }

    @Test
    void lookupsOfUnknownParksCitiesAndDistrictsFail() {
        assertEquals("404", parkService.findByParkName("T4A none").getCode());
        assertEquals("404", parkService.getBaseParkList(Collections.singletonList(41999L)).getCode());
        assertTrue(parkService.parkListByType(41999).getData().isEmpty());
        // An unknown city name answers "500", while an unknown district id answers "404".
        assertEquals("500", parkService.getCityBy("T4A nowhere").getCode());
        assertEquals("404", parkService.getDistrictById(41999).getCode());
    }

    @Test
    void baseParkNameLimitAndAllParksSentinel() {
        // An id of -1 in the list makes the lookup span all parks, and a limit of -1 leaves the
        // result unbounded, so all three T4A parks come back although only 41001 was listed.
        List<Long> all = ids(parkService.getBaseParkName("T4A", Arrays.asList(-1L, 41001L), -1).getData());
        assertTrue(all.containsAll(Arrays.asList(41001L, 41002L, 41003L)));
        assertEquals(1, parkService.getBaseParkName("T4A", Collections.singletonList(-1L), 1).getData().size());
        // A null id list with limit 0 gives empty data rather than an error code.
        assertTrue(parkService.getBaseParkName("T4A", null, 0).getData().isEmpty());
    }

    @Test
    void parkSettings() {
        assertEquals("WX,ALI", parkService.getParkConfig(41001L).getData().getEPayment());
        assertEquals(41001L, parkService.getParkConfig("T4A1").getData().getParkId());
        // Both lookups leave an entry in Redis, one under the park id and one under the park code.
        assertTrue(redis.hasKey("park:config:park:id:41001"));
        assertTrue(redis.hasKey("park:config:park:code:T4A1"));
        jdbc.update("UPDATE ice_park_config SET epayment = 'CHANGED' WHERE id = 41001");
        // The table now holds CHANGED, but the lookup by code still returns the cached "WX,ALI".
        assertEquals("WX,ALI", parkService.getParkConfig("T4A1").getData().getEPayment());

        // The result maps park id to config and omits parks without a config row, so three ids
        // give two entries.
        Map<Long, ParkConfig> configs = parkService.getParkConfigs(Arrays.asList(41001L, 41002L, 41003L)).getData();
        assertEquals(2, configs.size());
        assertEquals(0, configs.get(41002L).getDataCollection());
        assertEquals(15L, parkService.getFreeByParkCode("T4A1").getData());
        assertEquals("WX,ALI", parkService.selectGroupPayType("T4A1").getData());
        // The id 41001 decides over the code T4A2 and gives 41001's data_collection of 1; with a
        // null id the code is used and gives T4A2's 0.
        assertEquals(1, parkService.getParkDataCollection(41001L, "T4A2"));
        assertEquals(0, parkService.getParkDataCollection(null, "T4A2"));
    }

    @Test
    void missingParksAndConfigsFallBack() {
        assertEquals("404", parkService.getParkConfig(41003L).getCode());
        assertEquals("404", parkService.getParkConfig("T4A-NONE").getCode());
        assertEquals("404", parkService.getParkConfigs(Collections.singletonList(41003L)).getCode());
        assertEquals("404", parkService.getFreeByParkCode("T4A2").getCode());
        // "2006" comes back both for T4A2, whose is_epayment is 0, and for T4A3, which has no
        // config row; only an unknown park code gives "404".
        assertEquals("2006", parkService.selectGroupPayType("T4A2").getCode());
        assertEquals("2006", parkService.selectGroupPayType("T4A3").getCode());
        assertEquals("404", parkService.selectGroupPayType("T4A-NONE").getCode());
        // getParkDataCollection returns null rather than 0 when the park has no config row, or
        // when the code is unknown or blank.
        assertNull(parkService.getParkDataCollection(41003L, "T4A1"));
        assertNull(parkService.getParkDataCollection(null, "T4A-NONE"));
        assertNull(parkService.getParkDataCollection(null, " "));
    }

    /**
     * Builds a query for the first page of ten records in the given city code; these three values
     * appear in the statistics cache keys, e.g. statistics:parkspace:1:10:T4A-C1:...
     */
    private static ParkQuery query(String city) {
        ParkQuery query = new ParkQuery();
        query.setPageNo(1);
        query.setPageSize(10);
        query.setCity(city);
        return query;
    }

    @Test
    void parkStatistics() {
        Page<ParkSpaceInfo> spaces = parkService.getParkSpaceList(query("T4A-C1")).getData();
        assertEquals(2, spaces.getTotal());
        ParkSpaceInfo north = spaces.getRecords().get(0);
        assertEquals("T4A1", north.getParkCode());
        assertEquals(40, north.getFreeSpace());
        assertEquals(Arrays.asList("Month", "Night"), north.getMonthProduct().stream().map(m -> m.getName()).collect(Collectors.toList()));
        // North's sBilltype 1 matches its default charge config, billtype 1; South has no charge
        // config, so its value is null.
        assertEquals(1, north.getSBilltype());
        assertNull(spaces.getRecords().get(1).getSBilltype());
        // The part of the key after the city code is matched by the wildcard; its TTL must be at
        // most 30 seconds.
        String key = redis.keys("statistics:parkspace:1:10:T4A-C1:*").iterator().next();
        assertTrue(redis.getExpire(key) <= 30);

        Page<ParkVisitInfo> visits = parkService.getParkVisitList(query("T4A-C1")).getData();
        assertEquals(Arrays.asList(41001L, 41002L), visits.getRecords().stream().map(ParkVisitInfo::getId).collect(Collectors.toList()));
        ParkVisitInfo south = visits.getRecords().get(1);
        // Park 41002's config has visit_ischarge 1, and its free-space row has real_free_space 9.
        assertEquals(1, south.getVisitIscharge());
        assertEquals(9, south.getRealFreeSpace());
        assertTrue(redis.getExpire(redis.keys("statistics:visit:1:10:T4A-C1:*").iterator().next()) <= 30);

        // Codes are passed comma-separated: 100 + 50 = 150 total spaces and 40 + 10 = 50 free.
        ParkPlotsDto plots = parkService.countParkPlots("T4A1,T4A2").getData();
        assertEquals(150, plots.getTotalNum());
        assertEquals(50, plots.getFreeSpace());
        List<ParkAreaDetailDto> areas = parkService.countParkPlotsByArea("T4A1").getData();
        assertEquals(Arrays.asList("T4A-R1", "T4A-R2"), areas.stream().map(ParkAreaDetailDto::getRegionName).collect(Collectors.toList()));
        // the page stays cached (30 s): a changed free-space row is not seen yet
        jdbc.update("UPDATE ice_park_freespace SET free_space = 0 WHERE id = 41001");
        assertEquals(40, parkService.getParkSpaceList(query("T4A-C1")).getData().getRecords().get(0).getFreeSpace());
    }

    @Test
    void statisticsFiltersAndEmptyResults() {
        ParkQuery nearNorth = query("T4A-C1");
        // Card type 2 keeps only the "Night" product for park 41001, which the size check below
        // confirms.
        nearNorth.setCardType(2);
        nearNorth.setLng("120.001");
        nearNorth.setLat("30.000");
        // From the point 120.001/30.000, range 20000 covers both parks in T4A-C1 (41002 lies at
        // longitude 120.100), while range 1000 below leaves a single park.
        nearNorth.setRangeLocation(20000);
        List<ParkSpaceInfo> spaces = parkService.getParkSpaceList(nearNorth).getData().getRecords();
        assertEquals(Arrays.asList("T4A1", "T4A2"), spaces.stream().map(ParkSpaceInfo::getParkCode).collect(Collectors.toList()));
        assertEquals(1, spaces.get(0).getMonthProduct().size());
        nearNorth.setRangeLocation(1000);
        assertEquals(1, parkService.getParkSpaceList(nearNorth).getData().getTotal());

        ParkQuery otherCity = query("T4A-C2");
        // Park property 9 matches no park in T4A-C2, so the page comes back with no records.
        otherCity.setParkProperty(9);
        assertTrue(parkService.getParkSpaceList(otherCity).getData().getRecords().isEmpty());
        assertTrue(parkService.getParkVisitList(query("T4A-C2")).getData().getRecords().isEmpty());
        // An unknown city code still answers success, but with null data instead of an empty page.
        ObjectResponse<Page<ParkSpaceInfo>> unknownCity = parkService.getParkSpaceList(query("T4A-NONE"));
        assertTrue(ObjectResponse.isSuccess(unknownCity));
        assertNull(unknownCity.getData());
        assertNull(parkService.getParkVisitList(query("T4A-NONE")).getData());

        // Park 41003 has no free-space or region rows: countParkPlots answers "404", while
        // countParkPlotsByArea returns an empty list.
        assertEquals("404", parkService.countParkPlots("T4A3").getCode());
        assertTrue(parkService.countParkPlotsByArea("T4A3").getData().isEmpty());
    }
}
