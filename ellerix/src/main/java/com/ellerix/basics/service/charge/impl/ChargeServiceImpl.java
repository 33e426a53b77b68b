/*
 * Reads a charge rule by bill type code for four rule kinds and returns it as a detail object. The
 * rule's row is copied by matching property names. Then ChargeTypeDetail parts are attached for
 * each part of the day or week, except for the plain 24-hour rule, which takes its set rows
 * directly. typeDetail uses each part's bill method to choose between once rows and duration rows,
 * and uses the mark to pick that part's rows. A missing rule row gives a "404" failure.
 */
package com.ellerix.basics.service.charge.impl;

import com.ellerix.basics.dao.charge.Charge24chargeDao;
import com.ellerix.basics.dao.charge.Charge24chargeSetDao;
import com.ellerix.basics.dao.charge.Charge24hourtimechargeDao;
import com.ellerix.basics.dao.charge.ChargeDaynightDao;
import com.ellerix.basics.dao.charge.ChargeDyrationDao;
import com.ellerix.basics.dao.charge.ChargeNaturaldayDao;
import com.ellerix.basics.dao.charge.ChargeOnceDao;
import com.ellerix.basics.dao.charge.ParkChargeconfigDao;
import com.ellerix.basics.domain.entity.charge.Charge24charge;
import com.ellerix.basics.domain.entity.charge.Charge24hourtimecharge;
import com.ellerix.basics.domain.entity.charge.ChargeDaynight;
import com.ellerix.basics.domain.entity.charge.ChargeDuration;
import com.ellerix.basics.domain.entity.charge.ChargeNaturalday;
import com.ellerix.basics.domain.entity.park.ParkChargeconfig;
import com.ellerix.cloudcenter.api.fee.ChargeService;
import com.ellerix.cloudcenter.domain.charge.detail.Charge24HourDetail;
import com.ellerix.cloudcenter.domain.charge.detail.Charge24HourtimeDetail;
import com.ellerix.cloudcenter.domain.charge.detail.ChargeDayNightDetail;
import com.ellerix.cloudcenter.domain.charge.detail.ChargeNaturalDayDetail;
import com.ellerix.cloudcenter.domain.charge.detail.ChargeTypeDetail;
import com.ellerix.common.domain.response.ObjectResponse;
import com.ellerix.common.utils.NumberUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import java.util.List;

/**
 * Charge rules by bill code: the rule row as its detail, with its once or duration settings.
 */
@Service
public class ChargeServiceImpl implements ChargeService {

    /** dayornightfeemark of the settings: workday or day part, holiday or night part; 0 for a 24-hour rule */
    private static final int MARK_FIRST = 1;
    private static final int MARK_SECOND = 2;
    private static final int MARK_NONE = 0;

    @Autowired
    private ChargeNaturaldayDao chargeNaturaldayDao;
    @Autowired
    private ChargeDaynightDao chargeDaynightDao;
    @Autowired
    private Charge24chargeDao charge24chargeDao;
    @Autowired
    private Charge24chargeSetDao charge24chargeSetDao;
    @Autowired
    private Charge24hourtimechargeDao charge24hourtimechargeDao;
    @Autowired
    private ChargeOnceDao chargeOnceDao;
    @Autowired
    private ChargeDyrationDao chargeDyrationDao;
    @Autowired
    private ParkChargeconfigDao parkChargeconfigDao;

    @Override
    public ObjectResponse<ChargeNaturalDayDetail> getNaturalday(String billtypecode) {
        ChargeNaturalday rule = chargeNaturaldayDao.selectByCode(billtypecode);
        if (rule == null) {
            // Sets the code only, with a null message, unlike failed(CodeConstantsEnum.ERROR_404).
            return ObjectResponse.failed("404");
        }
        ChargeNaturalDayDetail detail = copy(rule, new ChargeNaturalDayDetail());
        // The bill methods are read from the detail after copying, so they are the rule's own
        // values. Workday settings use mark 1 and holiday settings use mark 2.
        detail.setWorkdayDetail(typeDetail(billtypecode, MARK_FIRST, detail.getBillmethod()));
        detail.setHolidayDetail(typeDetail(billtypecode, MARK_SECOND, detail.getNoworkBillmethod()));
        return ObjectResponse.success(detail);
    }

    @Override
    public ObjectResponse<ChargeDayNightDetail> getDaynight(String billtypecode) {
        ChargeDaynight rule = chargeDaynightDao.selectByCode(billtypecode);
        if (rule == null) {
            return ObjectResponse.failed("404");
        }
        ChargeDayNightDetail detail = copy(rule, new ChargeDayNightDetail());
        // Day settings use mark 1 with the day bill method, and night settings use mark 2 with the
        // night one.
        detail.setDailyDetail(typeDetail(billtypecode, MARK_FIRST, detail.getBillmethodday()));
        detail.setNightlyDetail(typeDetail(billtypecode, MARK_SECOND, detail.getBillmethodnight()));
        return ObjectResponse.success(detail);
    }

    @Override
    public ObjectResponse<Charge24HourDetail> get24Hours(String billtypecode) {
        Charge24charge rule = charge24chargeDao.selectByCode(billtypecode);
        if (rule == null) {
            return ObjectResponse.failed("404");
        }
        Charge24HourDetail detail = copy(rule, new Charge24HourDetail());
        // The set rows from selectByCode are attached as one list, with no once or duration
        // lookup.
        detail.setChargeDetails(charge24chargeSetDao.selectByCode(billtypecode));
        return ObjectResponse.success(detail);
    }

    @Override
    public ObjectResponse<Charge24HourtimeDetail> get24Hourstime(String billtypecode) {
        Charge24hourtimecharge rule = charge24hourtimechargeDao.selectByCode(billtypecode);
        if (rule == null) {
            return ObjectResponse.failed("404");
        }
        Charge24HourtimeDetail detail = copy(rule, new Charge24HourtimeDetail());
        // its billmethod counts days: the rule charges once (as bill method 2) when it has a once row
        int billmethod = chargeOnceDao.selectByCodeAndMark(billtypecode, MARK_NONE) != null ? 2 : 1;
        detail.setChargeTypeDetail(typeDetail(billtypecode, MARK_NONE, billmethod));
        return ObjectResponse.success(detail);
    }

    @Override
    public ObjectResponse<List<ParkChargeconfig>> getConfigs(Long parkId) {
        // Returns the park's config list, always as a success.
        return ObjectResponse.success(parkChargeconfigDao.selectByParkId(parkId));
    }

    /**
     * Bill method 2 (flat price) charges once: chargeType 1 and the once row of that mark. Any other (1, by
     * time) charges by duration: chargeType 2, the plain duration row of that mark and its period (step) rows.
     */
    private ChargeTypeDetail typeDetail(String billtypecode, int mark, Integer billmethod) {
        ChargeTypeDetail detail = new ChargeTypeDetail();
        // For example, billmethod 2 gives chargeType 1 with the once row, while 1 or any other
        // value gives chargeType 2.
        if (NumberUtils.toPrimitive(billmethod) == 2) {
            detail.setChargeType(1);
            detail.setOnce(chargeOnceDao.selectByCodeAndMark(billtypecode, mark));
        } else {
            detail.setChargeType(2);
            // Only the first plain duration row is used. With none, duration stays null while the
            // period list is still set.
            List<ChargeDuration> durations = chargeDyrationDao.selectByCodeAndMark(billtypecode, 0, mark);
            detail.setDuration(durations.isEmpty() ? null : durations.get(0));
            detail.setPeriodDurations(chargeDyrationDao.selectByCodeAndMark(billtypecode, 1, mark));
        }
        return detail;
    }

    private static <T> T copy(Object rule, T detail) {
        // Spring copies the properties whose names and types match. Detail fields with no
        // counterpart keep their defaults, and the same detail object is returned.
        BeanUtils.copyProperties(rule, detail);
        return detail;
    }
}
