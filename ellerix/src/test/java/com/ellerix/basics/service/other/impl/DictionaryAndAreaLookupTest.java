/*
 * Seeds dictionary items of type 41001 and a small area tree: one province, two cities, two
 * districts and a road. It then checks the dictionary lookups through ParkService,
 * DictionaryItemService and DictionaryItemDao, and the area DAO selects, against those rows. seed
 * first deletes the 41000-41999 id range in every table and every item of type 41001, so each test
 * starts from the same rows. The dictionary CRUD check inserts and deletes its own item inside the
 * test.
 */
package com.ellerix.basics.service.other.impl;

import com.ellerix.basics.api.DictionaryItemService;
import com.ellerix.basics.dao.area.AreaCityDao;
import com.ellerix.basics.dao.area.AreaDistrictDao;
import com.ellerix.basics.dao.area.AreaProvinceDao;
import com.ellerix.basics.dao.area.AreaRoadDao;
import com.ellerix.basics.dao.dictionary.DictionaryItemDao;
import com.ellerix.basics.domain.dto.DictionaryItemDto;
import com.ellerix.basics.domain.entity.dictionary.DictionaryItem;
import com.ellerix.cloudcenter.api.park.ParkService;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.*;

/**
 * Dictionary items (ParkService.getDicItemList, DictionaryItemService, DictionaryItemDao) and the
 * area lookups, on dictionary type 41001 and areas 41001-41002.
 */
@SpringBootTest
class DictionaryAndAreaLookupTest {

    @Autowired
    private ParkService parkService;
    @Autowired
    private DictionaryItemService dictionaryItemService;
    @Autowired
    private DictionaryItemDao dictionaryItemDao;
    @Autowired
    private AreaCityDao areaCityDao;
    @Autowired
    private AreaDistrictDao areaDistrictDao;
    @Autowired
    private AreaRoadDao areaRoadDao;
    @Autowired
    private AreaProvinceDao areaProvinceDao;
    @Autowired
    private JdbcTemplate jdbc;

    @BeforeEach
    void seed() {
        // Deletes by id range in each of the five tables; the table name is concatenated because
        // it cannot be a bind parameter.
        for (String table : Arrays.asList("ice_dictionary_item", "ice_area_province", "ice_area_city", "ice_area_district", "ice_area_road")) {
            jdbc.update("DELETE FROM " + table + " WHERE id BETWEEN 41000 AND 41999");
        }
        // Also removes type-41001 items outside the id range, such as one inserted by
        // dictionaryItemDao.insert in an earlier run, whose id is assigned on insert.
        jdbc.update("DELETE FROM ice_dictionary_item WHERE type_id = 41001");
        // The item with value 1 has the higher id, so the expected order first then second follows
        // value, not id; item 41003 is type 1 with value 41.
        jdbc.update("INSERT INTO ice_dictionary_item (id, type_id, value, text) VALUES "
                + "(41001, 41001, 2, 'T4A second'), (41002, 41001, 1, 'T4A first'), (41003, 1, 41, 'T4A opening reason')");
        jdbc.update("INSERT INTO ice_area_province (id, name) VALUES (41001, 'T4A Province')");
        // Both cities sit under province 41001 and have distinct codes for the code lookups.
        jdbc.update("INSERT INTO ice_area_city (id, upper_id, code, name) VALUES (41001, 41001, 'T4A-C1', 'T4A City'), (41002, 41001, 'T4A-C2', 'T4A Town')");
        // Both districts and the road hang under city 41002, not 41001.
        jdbc.update("INSERT INTO ice_area_district (id, upper_id, name) VALUES (41001, 41002, 'T4A District'), (41002, 41002, 'T4A Quarter')");
        jdbc.update("INSERT INTO ice_area_road (id, upper_id, name) VALUES (41001, 41002, 'T4A Road')");
    }

    /**
     * Keeps the returned order, so assertEquals on the result checks ordering too.
     */
    private static List<String> texts(List<DictionaryItemDto> items) {
        return items.stream().map(DictionaryItemDto::getText).collect(Collectors.toList());
    }

    @Test
    void dictionaries() {
        assertEquals(Arrays.asList("T4A first", "T4A second"), texts(parkService.getDicItemList(41001).getData()));
        assertEquals(Arrays.asList("T4A first", "T4A second"), texts(dictionaryItemService.findListByTypeId(41001).getData()));
        // The opening-reason list for 41001 is expected to include the type-1 item with value 41.
        assertTrue(texts(dictionaryItemService.getOpenReasonList(41001).getData()).contains("T4A opening reason"));
        // findOneItem filters by type plus text or value; a null text with value 2 picks the
        // second item, and the next line matches by text with a null value.
        assertEquals("T4A second", dictionaryItemService.findOneItem(41001, null, 2).getData().getText());
        assertEquals(1, dictionaryItemService.findOneItem(41001, "T4A first", null).getData().getValue());

        DictionaryItem item = new DictionaryItem();
        item.setTypeId(41001);
        item.setValue(3);
        item.setText("T4A third");
        // insert returns the affected row count and must set the generated id on item, which every
        // later call reads.
        assertEquals(1, dictionaryItemDao.insert(item));
        item.setText("T4A renamed");
        assertEquals(1, dictionaryItemDao.update(item));
        assertEquals("T4A renamed", dictionaryItemDao.load(item.getId()).getText());
        // The lookup by type and value sees the new text, so update changed the same row.
        assertEquals("T4A renamed", dictionaryItemDao.selectByDictionaryByTypeAndValue(41001, 3).getText());
        assertEquals(1, dictionaryItemDao.delete(item.getId()));
        // load answers null once the row is gone, not an exception.
        assertNull(dictionaryItemDao.load(item.getId()));
    }

    @Test
    void unknownDictionaryTypesAndItemsAnswer404() {
        // An unknown type gives a response with code 404 rather than a thrown exception.
        assertEquals("404", parkService.getDicItemList(41999).getCode());
        assertEquals("404", dictionaryItemService.findListByTypeId(41999).getCode());
        // Text and value that belong to different items give 404, so both filters apply together.
        assertEquals("404", dictionaryItemService.findOneItem(41001, "T4A first", 2).getCode());
    }

    @Test
    void areaLookups() {
        // selectAllData can return rows beyond the seeded ones, hence anyMatch instead of exact
        // equality.
        assertTrue(areaProvinceDao.selectAllData().stream().anyMatch(p -> "T4A Province".equals(p.getName())));
        assertEquals("T4A Town", areaCityDao.selectByPk(41002).getName());
        assertEquals(41002, areaCityDao.selectByCode("T4A-C2").getId());
        assertEquals(41001, areaCityDao.selectCityByName("T4A City").getId());
        // Exactly the two seeded cities have upper id 41001.
        assertEquals(2, areaCityDao.selectByUpperId(41001).size());
        assertTrue(areaCityDao.selectAllData().stream().anyMatch(c -> "T4A-C1".equals(c.getCode())));
        // The districts under city 41002 come back as 41001 then 41002.
        assertEquals(Arrays.asList("T4A District", "T4A Quarter"),
                areaDistrictDao.selectByUpperId(41002).stream().map(d -> d.getName()).collect(Collectors.toList()));
        assertEquals(41002, areaDistrictDao.selectById(41002).getId());
        // At least two, since other districts may already be in the table.
        assertTrue(areaDistrictDao.selectAllData().size() >= 2);
        assertEquals("T4A Road", areaRoadDao.selectByUpperId(41002).get(0).getName());
        assertTrue(areaRoadDao.selectAllData().stream().anyMatch(r -> r.getId() == 41001));
        // An unknown code gives null, and an unknown upper id below gives an empty list rather
        // than null.
        assertNull(areaCityDao.selectByCode("T4A-NONE"));
        assertTrue(areaRoadDao.selectByUpperId(41999).isEmpty());
    }
}
