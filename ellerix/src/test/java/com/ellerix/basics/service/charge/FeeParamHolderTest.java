/*
 * Builds charge-rule objects and JSON from the rows that charge-rules.sql seeds before each test.
 * These are natural-day config 60001, day-night T6D 60002, 24-hour 60003, 24-hour-time 60004 and
 * T6T2 60007. A FeeParamHolder holds a park config and one charge config and loads other configs
 * by id on request. It builds each rule on first request and caches its JSON per config id, so a
 * database change shows only in a new holder. Tests also cover how a missing once row switches or
 * breaks a rule, and where the holder takes its query time from.
 */
package com.ellerix.basics.service.charge;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ellerix.basics.dao.charge.ParkChargeconfigDao;
import com.ellerix.basics.domain.entity.park.ParkChargeconfig;
import com.ellerix.basics.domain.entity.park.ParkConfig;
import com.ellerix.cloudcenter.api.fee.ChargeService;
import com.ellerix.cloudcenter.domain.charge.detail.ChargeTypeDetail;
import com.ellerix.cloudcenter.domain.charge.dto.*;
import com.ellerix.cloudcenter.domain.request.QueryOrderFeeRequest;
import com.ellerix.common.exception.ResponseBodyException;
import com.ellerix.common.utils.DateTools;
import com.ellerix.order.domain.entity.OrderInfo;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.jdbc.Sql;

import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.*;

/**
 * Rule JSON of the four bill types, in once and duration layouts, built from the seeded rules.
 */
@SpringBootTest
@Sql("/charge-rules.sql")
class FeeParamHolderTest {

    @Autowired
    private ParkChargeconfigDao parkChargeconfigDao;
    @Autowired
    private JdbcTemplate jdbcTemplate;
    @Autowired
    private ChargeService chargeService;

    /**
     * Precision 2 and version 3 reappear in the config JSON checked at the end of the first test.
     */
    private ParkConfig parkConfig() {
        ParkConfig parkConfig = new ParkConfig();
        parkConfig.setBillPrecision(2);
        parkConfig.setChargeVersionNum(3);
        return parkConfig;
    }

    @Test
    void ruleJsonOfTheFourBillTypes() {
        ParkChargeconfig natural = parkChargeconfigDao.selectByPrimaryKey(60001);
        FeeParamHolder holder = new FeeParamHolder(parkConfig(), natural);

        NaturalChargeCfgDTO naturalCfg = holder.getSChargeRuleObj().getSNaturalCharge();
        assertEquals(15, naturalCfg.getSFreetime());
        // Working days charge once at 8, so the working-day duration part stays null.
        assertEquals(8f, naturalCfg.getSWork_OnceCharge().getSOncechargefee());
        assertNull(naturalCfg.getSWork_DyrationCharge());
        // Non-working days charge by duration: rate 1.5, overtime set 1, and a single step ending
        // at module 120.
        DyrationChargeCfgDTO holiday = naturalCfg.getSNoWork_DyrationCharge();
        assertEquals(1.5f, holiday.getSFeeSpanRate());
        assertEquals(1, holiday.getSIsOverTimeSet());
        assertEquals(120, holiday.getSStepChargeCfg().get(0).getSEndTimeModule());
        assertEquals(1, holiday.getSStepChargeCfg().size());

        // a config the holder does not hold is loaded by its id and kept
        assertEquals("T6D", holder.getParkChargeConfig(60002).getBilltypecode());
        // Loaded by id, this rule has freetime 30, a night start of 1800, a day duration part with
        // overtime set 2 and no span time, and a night once fee of 12.
        DayNightChargeCfgDTO dayNight = holder.getSChargeRuleObj(60002).getSDayNightCharge();
        assertEquals(30, dayNight.getSFreetime());
        assertEquals(1800, dayNight.getSNightbegin());
        assertEquals(2, dayNight.getSDay_DyrationCharge().getSIsOverTimeSet());
        assertNull(dayNight.getSDay_DyrationCharge().getSFeeSpanTime());
        assertEquals(12f, dayNight.getSNight_OnceCharge().getSOncechargefee());

        S24HoursChargeCfgDTO hours = holder.getSChargeRuleObj(parkChargeconfigDao.selectByPrimaryKey(60003)).getS24HoursCharge();
        assertEquals(10, hours.getSFreetime());
        // Rates come back in the order 60 then 90, each as span:record-status.
        assertEquals("60:1,90:0", hours.getSRateCfg().stream()
                .map(r -> r.getSFeeSpanTime() + ":" + r.getSRecordStatus()).collect(Collectors.joining(",")));

        S24HoursTimeChargeCfgDTO hoursTime = holder.getSChargeRuleObj(parkChargeconfigDao.selectByPrimaryKey(60004)).getS24HoursTimeCharge();
        assertEquals(15, hoursTime.getS24HoursTime_DyrationCharge().getSFeeSpanTime());
        assertNull(hoursTime.getS24HoursTime_OnceCharge());

        // the rule JSON is cached per config id
        String json = holder.getSChargeRule(natural);
        // JSON keys follow the DTO's s-prefixed names.
        assertEquals(15, JSON.parseObject(json).getJSONObject("sNaturalCharge").getIntValue("sFreetime"));
        // After the row changes, the old holder returns the very same string. A new holder reads
        // freetime 99, so its JSON differs.
        jdbcTemplate.update("UPDATE ice_charge_naturalday SET freetime = 99 WHERE id = 60001");
        assertSame(json, holder.getSChargeRule(natural));
        assertNotEquals(json, new FeeParamHolder(parkConfig(), natural).getSChargeRule(natural));

        JSONObject cfg = JSON.parseObject(holder.getSChargeConfigCfg(holder.getParkConfig()));
        assertEquals(2, cfg.getIntValue("sBill_precision"));
        // Freetime status 2 and switch type 1 are not set by parkConfig(), unlike precision and
        // version.
        assertEquals(2, cfg.getIntValue("sFreetime_status"));
        assertEquals(1, cfg.getIntValue("sSwitch_type"));
        assertEquals(3, cfg.getIntValue("sChargeVersionNum"));
    }

    @Test
    void twentyFourHourTimeLayoutFollowsItsOnceRowAndAMissingOnceRowThrows3001() {
        // T6T2's billmethod 2 counts days; with no once row of mark 0 it charges by duration
        ChargeTypeDetail type = chargeService.get24Hourstime("T6T2").getData().getChargeTypeDetail();
        assertEquals(2, type.getChargeType());
        assertEquals(20, type.getDuration().getFeespantime());
        assertEquals(60, type.getPeriodDurations().get(0).getEndTimeModule());
        ParkChargeconfig rule = parkChargeconfigDao.selectByPrimaryKey(60007);
        JSONObject hoursTime = JSON.parseObject(new FeeParamHolder(parkConfig(), rule).getSChargeRule(rule))
                .getJSONObject("s24HoursTimeCharge");
        assertEquals(2, hoursTime.getIntValue("sBillmethod"));
        assertEquals(20, hoursTime.getJSONObject("s24HoursTime_DyrationCharge").getIntValue("sFeeSpanTime"));

        // with a once row of mark 0 it charges once
        jdbcTemplate.update("INSERT INTO ice_charge_once (id, billtypecode, dayornightfeemark, oncechargefee) VALUES (60003, 'T6T2', 0, 20)");
        assertEquals(20f, new FeeParamHolder(parkConfig(), rule).getSChargeRuleObj().getS24HoursTimeCharge()
                .getS24HoursTime_OnceCharge().getSOncechargefee());

        // T6D's night part charges once (billmethodnight 2); without its once row the rule build fails
        jdbcTemplate.update("DELETE FROM ice_charge_once WHERE id = 60002");
        FeeParamHolder holder = new FeeParamHolder(parkConfig(), parkChargeconfigDao.selectByPrimaryKey(60002));
        assertEquals("3001", assertThrows(ResponseBodyException.class, holder::getSChargeRuleObj).getCode());
    }

    @Test
    void queryTimeComesFromTheRequestThenTheOrderThenNow() {
        QueryOrderFeeRequest request = new QueryOrderFeeRequest();
        OrderInfo order = new OrderInfo();
        request.setExitTime(100L);
        order.setExitTime(200L);
        // The request's exit time wins over the order's.
        assertEquals(100L, new FeeParamHolder(request, order, parkConfig(), null).getQueryTime());
        request.setExitTime(null);
        // Without a request exit time, the order's 200 is used for both query and end time.
        FeeParamHolder fromOrder = new FeeParamHolder(request, order, parkConfig(), null);
        assertEquals(200L, fromOrder.getQueryTime());
        assertEquals(200L, fromOrder.getEndTime());
        order.setExitTime(null);
        // With neither exit time set, the query time is the current time, within two units of
        // DateTools.unixTimestamp().
        assertTrue(Math.abs(new FeeParamHolder(request, order, parkConfig(), null).getQueryTime() - DateTools.unixTimestamp()) <= 2);
    }
}
