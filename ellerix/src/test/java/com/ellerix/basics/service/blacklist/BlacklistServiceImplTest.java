/*
 * Drives the blacklist service against park 90000 with no rollback, so each test clears the park's
 * entries, logs and park row and seeds them again. Seeding adds enabled entry 90001 with third id
 * 90501 and disabled entry 90002; logged reads the log rows written for one entry. The tests check
 * four things: only enabled entries count as valid in the plate, park and id-list lookups; adding
 * a plate that is already listed behaves as shown below; updates change only the given fields and
 * log the result; deletes are bound to the park code.
 */
package com.ellerix.basics.service.blacklist;

import com.ellerix.basics.api.BlacklistService;
import com.ellerix.basics.domain.entity.Blacklist;
import com.ellerix.basics.domain.request.BlacklistBatchDeleteParam;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.*;

/**
 * Blacklist entries of park 90000: add, look-ups, update and add with their logs, deletes; "valid" means enabled.
 */
@SpringBootTest
class BlacklistServiceImplTest {

    private static final long PARK = 90000L;

    @Autowired
    private BlacklistService blacklistService;
    @Autowired
    private JdbcTemplate jdbcTemplate;

    @BeforeEach
    void seed() {
        jdbcTemplate.update("DELETE FROM ice_blacklist WHERE park_id = ? OR id BETWEEN 90000 AND 90999", PARK);
        jdbcTemplate.update("DELETE FROM ice_blacklist_log WHERE park_id = ?", PARK);
        jdbcTemplate.update("DELETE FROM ice_park WHERE id = ?", PARK);
        // The park code T9PARK is what deleteBlackList matches on.
        jdbcTemplate.update("INSERT INTO ice_park (id, parkcode) VALUES (?, 'T9PARK')", PARK);
        // addBlackList answers with the number of added rows.
        assertEquals(1, blacklistService.addBlackList(entry(90001, "T9A001", 1, 90501L)).getData());
        assertEquals(1, blacklistService.addBlackList(entry(90002, "T9A002", 0, null)).getData());
    }

    private static Blacklist entry(Integer id, String plate, int status, Long thirdId) {
        return Blacklist.builder().id(id).parkId(PARK).plate(plate).status(status).type(1)
                .reason("seed").operAccount("t9").thirdBlackId(thirdId).build();
    }

    private static List<Integer> ids(List<Blacklist> list) {
        return list.stream().map(Blacklist::getId).collect(Collectors.toList());
    }

    private List<Integer> logged(int blacklistId) {
        return jdbcTemplate.queryForList("SELECT blacklist_id FROM ice_blacklist_log WHERE park_id = ? AND blacklist_id = ?",
                Integer.class, PARK, blacklistId);
    }

    @Test
    void lookUpsSeeOnlyEnabledEntriesExceptByIdAndThirdId() {
        // getById also returns the disabled entry.
        assertEquals("T9A002", blacklistService.getById(90002L).getData().getPlate());
        assertEquals(90001, blacklistService.getValidByPlate(PARK, "T9A001").getData().getId());
        assertEquals(Collections.singletonList(90001), ids(blacklistService.getValidByParkId(PARK).getData()));
        // Ids come as strings here, and disabled 90002 is dropped.
        assertEquals(Collections.singletonList(90001), ids(blacklistService.getValidByIds(Arrays.asList("90001", "90002")).getData()));
        assertEquals(Arrays.asList(90001, 90002), ids(blacklistService.getByIds(Arrays.asList(90001L, 90002L)).getData()));
        assertEquals(90001, blacklistService.selectByParkIdAndThirdId(PARK, 90501L).getData().getId());
        // Plate T9A002 belongs to a disabled entry, so only 90001 is found.
        assertEquals(Collections.singletonList(90001),
                ids(blacklistService.selectListByParkIdAndPlateNums(PARK, Arrays.asList("T9A001", "T9A002")).getData()));
        assertEquals("404", blacklistService.getById(90999L).getCode());
    }

    @Test
    void disabledPlateIsNotValidAndDoesNotBlockANewEntry() {
        assertEquals("404", blacklistService.getValidByPlate(PARK, "T9A002").getCode());
        // The disabled plate does not block a new entry: 90003 is stored and nothing is logged for
        // 90002.
        Blacklist added = blacklistService.addBlacklist(entry(90003, "T9A002", 1, null)).getData();
        assertEquals(90003, added.getId());
        assertTrue(logged(90002).isEmpty());
    }

    @Test
    void addingAnEnabledPlateAgainLogsAndKeepsTheExistingEntry() {
        // For a plate that is already enabled, addBlacklist returns the existing 90001, never
        // stores 90004, and writes a log row for 90001.
        assertEquals(90001, blacklistService.addBlacklist(entry(90004, "T9A001", 1, null)).getData().getId());
        assertEquals("404", blacklistService.getById(90004L).getCode());
        assertEquals(Collections.singletonList(90001), logged(90001));
    }

    @Test
    void updateChangesGivenFieldsAndLogsTheResult() {
        // Only id and reason are set; the unchanged plate checked below shows that unset fields
        // keep their stored values.
        Blacklist change = Blacklist.builder().id(90001).reason("changed").build();
        assertTrue(blacklistService.updateBlacklist(change).getData());
        Blacklist saved = blacklistService.getById(90001L).getData();
        assertEquals("changed", saved.getReason());
        assertEquals("T9A001", saved.getPlate());
        assertEquals("changed", jdbcTemplate.queryForObject(
                "SELECT reason FROM ice_blacklist_log WHERE blacklist_id = 90001 AND park_id = ?", String.class, PARK));
        // An unknown id yields false and writes no log.
        assertFalse(blacklistService.updateBlacklist(Blacklist.builder().id(90999).reason("x").build()).getData());
        assertTrue(logged(90999).isEmpty());
    }

    @Test
    void deletesRemoveOnlyTheNamedParksEntries() {
        BlacklistBatchDeleteParam param = new BlacklistBatchDeleteParam();
        param.setParkCode("T9NONE");
        // An unknown park code answers 404 and deletes nothing, as the size check on the next line
        // confirms.
        assertEquals("404", blacklistService.deleteBlackList(Arrays.asList(90001L, 90002L), param).getCode());
        assertEquals(2, blacklistService.getByIds(Arrays.asList(90001L, 90002L)).getData().size());
        param.setParkCode("T9PARK");
        // With the matching code, only the listed id is removed.
        assertEquals("200", blacklistService.deleteBlackList(Collections.singletonList(90001L), param).getCode());
        assertEquals(Collections.singletonList(90002), ids(blacklistService.getByIds(Arrays.asList(90001L, 90002L)).getData()));
        assertTrue(blacklistService.deleteBlacklistById(90002L).getData());
        // Deleting an id that is already gone yields false.
        assertFalse(blacklistService.deleteBlacklistById(90002L).getData());
    }
}
