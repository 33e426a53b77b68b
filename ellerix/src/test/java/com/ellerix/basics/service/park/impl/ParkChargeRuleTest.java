/*
 * Runs ParkService, ChargeService and the charge-rule service beans against rows loaded by
 * charge-rules.sql before each test: parks 60001-60003, their per-bill-type charge configs, region
 * configs and rules of the four bill types. The tests expect free time from a region's own rule
 * when it has one, otherwise from the park's default config, and 0 when no rule is found. The
 * Redis keys for the seeded parks' info and config are deleted before each test so cached values
 * cannot mask the reloaded rows. The last test runs save, read and remove through each
 * MyBatis-Plus IService with one generic helper.
 */
package com.ellerix.basics.service.park.impl;

import com.baomidou.mybatisplus.extension.service.IService;
import com.ellerix.basics.domain.dto.ChargeConfigDTO;
import com.ellerix.basics.domain.entity.RegionChargeconfig;
import com.ellerix.basics.domain.entity.charge.*;
import com.ellerix.basics.domain.entity.park.ParkChargeconfig;
import com.ellerix.basics.domain.entity.park.ParkConfig;
import com.ellerix.basics.service.charge.FeeParamHolder;
import com.ellerix.basics.service.charge.impl.*;
import com.ellerix.cloudcenter.api.fee.ChargeService;
import com.ellerix.cloudcenter.api.park.ParkService;
import com.ellerix.cloudcenter.domain.charge.dto.ChargeRuleCfgDTO;
import com.ellerix.cloudcenter.domain.park.ParkAllInfo;
import com.ellerix.cloudcenter.domain.vo.ParkChargeRuleVO;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.jdbc.Sql;

import java.util.Arrays;
import java.util.function.BiConsumer;
import java.util.function.Function;

import static org.junit.jupiter.api.Assertions.*;

/**
 * Free time, park overview and charge-rule maintenance over seeded rules of the four bill types.
 */
@SpringBootTest
@Sql("/charge-rules.sql")
class ParkChargeRuleTest {

    @Autowired
    private ParkService parkService;
    @Autowired
    private ParkServiceImpl parkServiceImpl;
    @Autowired
    private ChargeService chargeService;
    @Autowired
    private JdbcTemplate jdbcTemplate;
    @Autowired
    private StringRedisTemplate redisTemplate;
    @Autowired
    private ChargeNaturaldayServiceImpl naturaldayService;
    @Autowired
    private ChargeDaynightServiceImpl daynightService;
    @Autowired
    private Charge24chargeServiceImpl hoursService;
    @Autowired
    private Charge24chargeSetServiceImpl hoursSetService;
    @Autowired
    private ChargeDurationServiceImpl durationService;
    @Autowired
    private ChargeOnceServiceImpl onceService;
    @Autowired
    private ParkChargeConfigServiceImpl configService;

    @BeforeEach
    void clearCache() {
        // The keys cover both park codes queried by getAllParkInfo and both park ids whose config
        // is read.
        redisTemplate.delete(Arrays.asList("park:info:code:T6PARK", "park:info:code:T6PARK2",
                "park:config:park:id:60001", "park:config:park:id:60002"));
    }

    /**
     * Returns the park's config for one bill type code, or a response whose data is null when
     * there is none.
     */
    private ParkChargeconfig config(long parkId, String code) {
        return parkService.selectByParkIdAndBillCode(parkId, code).getData();
    }

    @Test
    void freeTimeFollowsTheRegionRuleElseTheParkDefault() {
        // Region 60001 has its own rule with free time 15; with a null region the park default
        // rule gives 30, which getFreeTime also returns.
        assertEquals(15, parkService.getParkChargeRule(60001L, 60001L).getData().getFreeTime());
        assertEquals(30, parkService.getParkChargeRule(60001L, null).getData().getFreeTime());
        assertEquals(30, parkService.getFreeTime(60001L).getData());
        // free times 15, 30, 10, 10: the first 10 (24-hour rule, free time once) wins
        ParkChargeRuleVO min = parkService.getMinFreeTime(60001L).getData();
        assertEquals(10, min.getFreeTime());
        assertEquals(1, min.getIsFreetimeOnce());
        // getFreeTimeByBillId takes a config id; 60001 is expected to resolve to the rule with
        // free time 15.
        assertEquals(15, parkServiceImpl.getFreeTimeByBillId(60001));
        // For the same T6D config the second argument selects the max fee: 2 gives 70 and 1 gives
        // 40.
        ChargeConfigDTO big = parkService.getChargeByBillId(config(60001L, "T6D"), 2);
        assertEquals(70f, big.getDaynightmaxfee());
        ChargeConfigDTO small = parkService.getChargeByBillId(config(60001L, "T6D"), 1);
        assertEquals(40f, small.getDaynightmaxfee());
        // The DTO carries the config's own id 60002 with its free time and count type alongside
        // the fee.
        assertEquals(60002, small.getBillId());
        assertEquals(30, small.getFreeTime());
        assertEquals(2, small.getCountType());
    }

    @Test
    void failedRuleLookupsAndUnknownBillsGiveFreeTimeZero() {
        // park 60002's default config names a code without a rule
        assertEquals(0, parkService.getFreeTime(60002L).getData());
        // The rule lookup still succeeds for a code without a rule, with free time 0 as
        // getFreeTime and getMinFreeTime give.
        assertEquals(0, parkService.getParkChargeRule(60002L, null).getData().getFreeTime());
        assertEquals(0, parkService.getMinFreeTime(60002L).getData().getFreeTime());
        // A code with no natural-day rule makes getNaturalday answer a code other than 200.
        assertNotEquals("200", chargeService.getNaturalday("T6NONE").getCode());
        // no config at all
        assertEquals("404", parkService.getParkChargeRule(60999L, null).getCode());
        assertEquals(0, parkService.getFreeTime(60999L).getData());
        assertEquals(0, parkServiceImpl.getFreeTimeByBillId(-60001));
        // A null config yields a DTO with free time 0 rather than an exception.
        assertEquals(0, parkService.getChargeByBillId(null, 1).getFreeTime());
    }

    @Test
    void regionWithoutItsOwnRuleFallsBackToTheParkDefault() {
        // Region 60002 has no rule of its own, so the park default 30 is used.
        assertEquals(30, parkService.getParkChargeRule(60001L, 60002L).getData().getFreeTime());
        // Repointing region config 60001 at a code without a rule makes the region lookup fall
        // back to the park default too.
        jdbcTemplate.update("UPDATE ice_region_chargeconfig SET billtypecode = 'T6GONE' WHERE id = 60001");
        assertEquals(30, parkService.getParkChargeRule(60001L, 60001L).getData().getFreeTime());
    }

    @Test
    void billTypesOutsideOneToFourCarryNoRule() {
        // Config T6X has bill type 5, outside the four rule types.
        ParkChargeconfig odd = config(60003L, "T6X");
        assertEquals(0, parkServiceImpl.getFreeTimeByBillId(odd.getId()));
        assertEquals(0, parkServiceImpl.getFreeTimeLocal(5, "T6N").getFreeTime());
        ChargeConfigDTO dto = parkService.getChargeByBillId(odd, 1);
        assertEquals(odd.getId(), dto.getBillId());
        // The DTO keeps the bill id but leaves free time null, unlike the null-config case above,
        // which gives 0.
        assertNull(dto.getFreeTime());
        // FeeParamHolder copies code and type from the config but fills none of the four per-type
        // charge objects.
        ChargeRuleCfgDTO rule = new FeeParamHolder(new ParkConfig(), odd).getSChargeRuleObj();
        assertEquals("T6X", rule.getSBilltypecode());
        assertEquals(5, rule.getSBilltype());
        assertTrue(rule.getSNaturalCharge() == null && rule.getSDayNightCharge() == null
                && rule.getS24HoursCharge() == null && rule.getS24HoursTimeCharge() == null);
    }

    @Test
    void allParkInfoCarriesTheParkItsFreeSpacesAndDefaultRule() {
        ParkAllInfo info = parkService.getAllParkInfo("T6PARK").getData();
        assertEquals("T6 park", info.getParkName());
        assertEquals("Road 6", info.getAddress());
        assertEquals("120.2", info.getLng());
        // The free-space count and the default T6D day-night rule with free time 30 come from the
        // seeded rows.
        assertEquals(37, info.getFreeSpaceNum());
        assertEquals("T6D", info.getChargeRuleCfgDTO().getSBilltypecode());
        assertEquals(30, info.getChargeRuleCfgDTO().getSDayNightCharge().getSFreetime());
        // Park T6PARK2 exists but has no settings row yet, so it answers 400 rather than 404.
        assertEquals("400", parkService.getAllParkInfo("T6PARK2").getCode());
        // an unknown park, and a park with settings but no free-space record, answer a failure
        assertEquals("404", parkService.getAllParkInfo("T6-none").getCode());
        jdbcTemplate.update("INSERT INTO ice_park_config (id, park_id) VALUES (60002, 60002)");
        assertEquals("400", parkService.getAllParkInfo("T6PARK2").getCode());
    }

    @Test
    void chargeRuleMaintenanceSavesAndReadsRows() {
        ParkChargeconfig config = new ParkChargeconfig();
        config.setParkId(60003L);
        config.setBilltypecode("T6M");
        config.setBilltype(1);
        config.setStatus(0);
        // insert returns the affected row count; the row's id is then read back by park and code.
        assertEquals(1, parkService.insert(config).getData());
        ParkChargeconfig read = parkService.selectByParkIdAndBillCode(60003L, "T6M").getData();
        read.setBilltypename("renamed");
        // Updating the row read back keeps its id, so the rename lands on the same row.
        assertEquals(1, parkService.updateByPrimaryKeySelective(read).getData());
        assertEquals("renamed", parkService.selectByParkIdAndBillCode(60003L, "T6M").getData().getBilltypename());
        assertEquals(1, parkService.deleteByPrimaryKey(read.getId()).getData());
        // After delete the lookup answers a response with null data, not an error.
        assertNull(parkService.selectByParkIdAndBillCode(60003L, "T6M").getData());

        ChargeDuration duration = new ChargeDuration();
        duration.setBilltypecode("T6M");
        // The insert result is not checked; the delete by code returning 1 shows one duration row
        // with that code was written.
        parkService.insertChargeDyration(duration);
        assertEquals(1, parkService.delChargeDyrationRule("T6M").getData());

        ChargeNaturalday day = new ChargeNaturalday();
        day.setBilltypecode("T6M");
        day.setParkId(60003L);
        day.setFreetime(5);
        parkService.insertChargeNaturalday(day);
        day.setFreetime(9);
        parkService.editChargeNaturalDayRule(day);
        day.setStatus(1);
        // The status change is read back through ChargeService, which must see both the edited
        // free time 9 and the new status.
        assertEquals(1, parkService.modifyChargeNaturalDayRuleState(day).getData());
        assertEquals(9, chargeService.getNaturalday("T6M").getData().getFreetime());
        assertEquals(1, chargeService.getNaturalday("T6M").getData().getStatus());

        RegionChargeconfig region = new RegionChargeconfig();
        region.setParkId(60003L);
        region.setRegionId(60003);
        region.setBilltypecode("T6M");
        region.setStatus(1);
        parkService.insertRegionChargeconfigSelective(region);
        region.setStatus(0);
        parkService.modifyRegionChargeConfigStatus(region);
        // get(0) relies on the new region config being the park's only one.
        assertEquals(0, parkService.selectRegionChargeconfigByParkId(60003L).getData().get(0).getStatus());
        assertEquals(1, parkService.delRegionChargeConfig("T6M").getData());
        // Deleting by bill type code leaves the park with no region configs.
        assertTrue(parkService.selectRegionChargeconfigByParkId(60003L).getData().isEmpty());

        // Each service gets a fresh entity with only the bill type code set, so save must fill the
        // id that getById and removeById use.
        roundTrip(naturaldayService, new ChargeNaturalday(), ChargeNaturalday::setBilltypecode, ChargeNaturalday::getId, ChargeNaturalday::getBilltypecode);
        roundTrip(daynightService, new ChargeDaynight(), ChargeDaynight::setBilltypecode, ChargeDaynight::getId, ChargeDaynight::getBilltypecode);
        roundTrip(hoursService, new Charge24charge(), Charge24charge::setBilltypecode, Charge24charge::getId, Charge24charge::getBilltypecode);
        roundTrip(hoursSetService, new Charge24chargeSet(), Charge24chargeSet::setBilltypecode, Charge24chargeSet::getId, Charge24chargeSet::getBilltypecode);
        roundTrip(durationService, new ChargeDuration(), ChargeDuration::setBilltypecode, ChargeDuration::getId, ChargeDuration::getBilltypecode);
        roundTrip(onceService, new ChargeOnce(), ChargeOnce::setBilltypecode, ChargeOnce::getId, ChargeOnce::getBilltypecode);
        roundTrip(configService, new ParkChargeconfig(), ParkChargeconfig::setBilltypecode, ParkChargeconfig::getId, ParkChargeconfig::getBilltypecode);
    }

    /**
     * Generic over the entity: code sets T6B, save must assign the id that id reads, the row read
     * back must keep T6B, and removeById must report success.
     */
    private <T> void roundTrip(IService<T> service, T row, BiConsumer<T, String> code,
                               Function<T, Integer> id, Function<T, String> readCode) {
        code.accept(row, "T6B");
        assertTrue(service.save(row));
        assertEquals("T6B", readCode.apply(service.getById(id.apply(row))));
        assertTrue(service.removeById(id.apply(row)));
    }
}
