/*
 * Gathers the inputs of one order-fee calculation in a mutable holder and turns the park's billing
 * settings into the JSON strings a fee computation uses. Callers fill the fields through the
 * generated setters, register charge configs by bill id, and may queue ExtraComputeFeePara entries
 * for further time windows. getSChargeConfigCfg serialises park-level switches once.
 * getSChargeRule and getSChargeRuleObj fetch the rule detail for a config's bill type from the
 * ChargeService and map it into the matching rule DTO, and getSChargeRule caches the JSON per
 * config id. Charge configs are kept in insertion order, so the first one registered acts as the
 * default config.
 */
package com.ellerix.basics.service.charge;

import com.ellerix.basics.dao.charge.ParkChargeconfigDao;
import com.ellerix.basics.domain.entity.VipType;
import com.ellerix.basics.domain.entity.charge.Charge24chargeSet;
import com.ellerix.basics.domain.entity.charge.ChargeDuration;
import com.ellerix.basics.domain.entity.charge.ChargeOnce;
import com.ellerix.basics.domain.entity.park.ParkChargeconfig;
import com.ellerix.basics.domain.entity.park.ParkConfig;
import com.ellerix.cloudcenter.api.fee.ChargeService;
import com.ellerix.cloudcenter.domain.charge.detail.Charge24HourDetail;
import com.ellerix.cloudcenter.domain.charge.detail.Charge24HourtimeDetail;
import com.ellerix.cloudcenter.domain.charge.detail.ChargeDayNightDetail;
import com.ellerix.cloudcenter.domain.charge.detail.ChargeNaturalDayDetail;
import com.ellerix.cloudcenter.domain.charge.detail.ChargeTypeDetail;
import com.ellerix.cloudcenter.domain.charge.dto.ChargeConfigCfgDTO;
import com.ellerix.cloudcenter.domain.charge.dto.ChargeRuleCfgDTO;
import com.ellerix.cloudcenter.domain.charge.dto.DayNightChargeCfgDTO;
import com.ellerix.cloudcenter.domain.charge.dto.DyrationChargeCfgDTO;
import com.ellerix.cloudcenter.domain.charge.dto.NaturalChargeCfgDTO;
import com.ellerix.cloudcenter.domain.charge.dto.OnceChargeCfgDTO;
import com.ellerix.cloudcenter.domain.charge.dto.OrderSumFeeDto;
import com.ellerix.cloudcenter.domain.charge.dto.S24HoursChargeCfgDTO;
import com.ellerix.cloudcenter.domain.charge.dto.S24HoursRateCfgDTO;
import com.ellerix.cloudcenter.domain.charge.dto.S24HoursTimeChargeCfgDTO;
import com.ellerix.cloudcenter.domain.charge.dto.StepChargeCfgDTO;
import com.ellerix.cloudcenter.domain.request.QueryOrderFeeRequest;
import com.ellerix.cloudcenter.domain.response.QueryOrderFeeResponse;
import com.ellerix.common.domain.response.ObjectResponse;
import com.ellerix.common.exception.ResponseBodyException;
import com.ellerix.common.utils.JsonUtils;
import com.ellerix.common.utils.NumberUtils;
import com.ellerix.order.domain.entity.OrderInfo;
import com.ellerix.order.domain.entity.OrderSonInfo;
import com.ellerix.park.domain.entity.park.Park;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import org.apache.commons.collections4.CollectionUtils;

/**
 * Lombok generates a getter and setter for each field. chargeService and parkChargeconfigDao must
 * be set through those setters before the rule-building or DAO-loading methods run, because
 * nothing in this class assigns them.
 */
@Getter
@Setter
@ToString
public class BaseFeeParamHolder {
    protected boolean isBreak;
    protected QueryOrderFeeRequest queryOrderFeeRequest;
    protected QueryOrderFeeResponse queryOrderFeeResponse;
    protected OrderInfo orderInfo;
    protected ParkConfig parkConfig;
    /**
     * Kept in insertion order because getParkChargeConfig() treats the first entry as the default.
     * Putting an existing bill id again replaces its value without moving it.
     */
    protected Map<Integer, ParkChargeconfig> parkChargeconfigMap = new LinkedHashMap<>();
    protected Park park;
    protected ChargeService chargeService;
    protected ParkChargeconfigDao parkChargeconfigDao;
    protected VipType vipType;
    protected OrderSumFeeDto orderSumFeeDto;
    protected OrderSonInfo innerOrderSonInfo;
    protected Set<Integer> billIdList;
    protected Set<Integer> innerBillIdList;
    /**
     * Lazily filled JSON of park-level settings. Once it is set, getSChargeConfigCfg returns it
     * unchanged.
     */
    protected String sChargeConfigCfg;
    /**
     * Rule JSON cache keyed by ParkChargeconfig id, not by bill id. No method here removes
     * entries.
     */
    protected Map<Integer, String> sChargeRuleMap = new HashMap<>();
    protected Long startTime;
    protected Long endTime;
    protected Long queryTime;
    protected Long parkTime;
    protected BigDecimal surplusfee;
    protected boolean isCsMonthCarFee;
    protected int csFeeType;
    protected String csStartTime;
    protected String csEndTime;
    protected Long csSwitchTime;
    protected float thisFee;
    protected boolean isUseFreetime;
    /**
     * Extra calculation windows appended by addExtraFeePara and addAllExtraFeePara, each carrying
     * its own bill id.
     */
    protected List<ExtraComputeFeePara> extraComputeFeeParaList = new ArrayList<>();

    /**
     * Builds the JSON only while the cache is null, so the parkConfig passed on later calls is
     * ignored. For example, a first call with config A and a second with config B both return A's
     * JSON. To pick up changed settings, set sChargeConfigCfg back to null first.
     */
    public String getSChargeConfigCfg(ParkConfig parkConfig) {
        if(sChargeConfigCfg==null){
            ChargeConfigCfgDTO chargeConfigCfgDTO = ChargeConfigCfgDTO.builder()
                    .sBill_precision(NumberUtils.toPrimitive(parkConfig.getBillPrecision()))
                    .sFreetime_status(NumberUtils.toPrimitive(parkConfig.getFreetimeStatus(), 2))
                    .sIs_filltime(NumberUtils.toPrimitive(parkConfig.getIsFilltime(), 1))
                    .sOvertime_bill_type(NumberUtils.toPrimitive(parkConfig.getOvertimeBillType(), 1))
                    .sIsallowfreetmonce(NumberUtils.toPrimitive(parkConfig.getIsallowfreetmonce(), 1))
                    .sIsnotgetsmallchange(NumberUtils.toPrimitive(parkConfig.getIsnotgetsmallchange(), 1))
                    .sSwitch_type(NumberUtils.toPrimitive(parkConfig.getSwitchType(), 1))
                    .sChargeVersionNum(NumberUtils.toPrimitive(parkConfig.getChargeVersionNum())).build();
            sChargeConfigCfg = JsonUtils.toString(chargeConfigCfgDTO);
        }
        return sChargeConfigCfg;
    }

    /**
     * Builds the rule for the default config, which is the first one registered. With no config
     * registered, getParkChargeConfig() yields null and the overload below dereferences it, so at
     * least one config must be put first.
     */
    public ChargeRuleCfgDTO getSChargeRuleObj() {
        return getSChargeRuleObj(getParkChargeConfig());
    }

    /**
     * Reads the map only and never loads from the DAO, unlike getParkChargeConfig(Integer). The
     * bill id must already be registered, or the null config fails in the overload below.
     */
    public ChargeRuleCfgDTO getSChargeRuleObj(Integer billId){
        return getSChargeRuleObj(parkChargeconfigMap.get(billId));
    }

    /**
     * Always sets the bill type code and type, then fills at most one sub-rule chosen by bill
     * type. Each branch calls the ChargeService with the bill type code. When that call is not
     * successful, the sub-rule stays unset and the DTO comes back with only the code and type. A
     * bill type that matches none of the four enum values also yields that bare DTO.
     */
    public ChargeRuleCfgDTO getSChargeRuleObj(ParkChargeconfig parkChargeconfig){
        ChargeRuleCfgDTO chargeRuleCfg = new ChargeRuleCfgDTO();
        chargeRuleCfg.setSBilltypecode(parkChargeconfig.getBilltypecode());
        chargeRuleCfg.setSBilltype(parkChargeconfig.getBilltype());
        if (parkChargeconfig.getBilltype() == ParkChargeconfig.BilltypeEnum.通用自然天.type) {
            // The 通用自然天 branch always carries a workday rule and carries a holiday rule only when
            // special-day charging is on.
            ObjectResponse<ChargeNaturalDayDetail> naturaldayObjectResponse = chargeService.getNaturalday(parkChargeconfig.getBilltypecode());
            if (ObjectResponse.isSuccess(naturaldayObjectResponse)) {
                ChargeNaturalDayDetail data = naturaldayObjectResponse.getData();
                NaturalChargeCfgDTO naturalChargeCfgDTO = NaturalChargeCfgDTO.builder()
                    .sFreetime(NumberUtils.toPrimitive(data.getFreetime()))
                    .sDaynightmaxfeeusing(NumberUtils.toPrimitive(data.getDaynightmaxfeeusing()))
                    .sDaynightmaxfee(data.getDaynightmaxfee())
                    .sMaxfeetype(data.getMaxFeeType())
                    .sDaynightmaxfee_big(data.getDaynightmaxfeeBig())
                    .sBillmethod(NumberUtils.toPrimitive(data.getBillmethod()))
                    .sNoworkBillmethod(NumberUtils.toPrimitive(data.getNoworkBillmethod()))
                    .sIsspecialdaycharge(NumberUtils.toPrimitive(data.getIsspecialdaycharge(),2)).build();
                ChargeTypeDetail workdayDetail = data.getWorkdayDetail();
                ChargeTypeDetail holidayDetail = data.getHolidayDetail();
                // Charge type 1 selects the per-visit rule and any other value selects the
                // duration rule, so exactly one of the two work rules is set.
                if(NumberUtils.toPrimitive(workdayDetail.getChargeType())==1){
                    naturalChargeCfgDTO.setSWork_OnceCharge(buildOnceChargeCfg(workdayDetail));
                }else {
                    naturalChargeCfgDTO.setSWork_DyrationCharge(buildDyrationChargeCfg(workdayDetail));
                }
                // Integer.valueOf(1).equals avoids unboxing a null flag. The holiday rule is built
                // only when special-day charging is exactly 1; otherwise both no-work rules stay
                // unset.
                if(Integer.valueOf(1).equals(data.getIsspecialdaycharge())){
                    if(NumberUtils.toPrimitive(holidayDetail.getChargeType())==1){
                        naturalChargeCfgDTO.setSNoWork_OnceCharge(buildOnceChargeCfg(holidayDetail));
                    }else {
                        naturalChargeCfgDTO.setSNoWork_DyrationCharge(buildDyrationChargeCfg(holidayDetail));
                    }
                }
                chargeRuleCfg.setSNaturalCharge(naturalChargeCfgDTO);
            }
        } else if (parkChargeconfig.getBilltype() == ParkChargeconfig.BilltypeEnum.白天夜间收费.type) {
            ObjectResponse<ChargeDayNightDetail> chargeDaynightObjectResponse = chargeService.getDaynight(parkChargeconfig.getBilltypecode());
            if(ObjectResponse.isSuccess(chargeDaynightObjectResponse)) {
                ChargeDayNightDetail data = chargeDaynightObjectResponse.getData();
                DayNightChargeCfgDTO dayNightChargeCfgDTO = DayNightChargeCfgDTO.builder()
                    .sBillmethodday(data.getBillmethodday())
                    .sBillmethodnight(NumberUtils.toPrimitive(data.getBillmethodnight()))
                    .sFreetime(NumberUtils.toPrimitive(data.getFreetime()))
                    .sDaynightmaxfeeusing(NumberUtils.toPrimitive(data.getDaynightmaxfeeusing())).sMaxfeetype(data.getMaxFeeType())
                    .sDaynightmaxfee(data.getDaynightmaxfee())
                    .sDaynightmaxfee_big(data.getDaynightmaxfeeBig())
                    .sDaybegin(data.getDaybegin())
                    .sNightbegin(data.getNightbegin())
                    .sDaymaxfeeusing(NumberUtils.toPrimitive(data.getDaymaxfeeusing(),2)).sDaymaxfee(data.getDaymaxfee()).sDaymaxfee_big(data.getDaymaxfeeBig())
                    .sNightmaxfeeusing(NumberUtils.toPrimitive(data.getNightmaxfeeusing(), 2)).sNightmaxfee(data.getNightmaxfee())
                    .sNightmaxfee_big(data.getNightmaxfeeBig()).build();
                // Day and night are set independently, each as a per-visit or duration rule
                // according to its own charge type.
                ChargeTypeDetail dayDetail = data.getDailyDetail();
                ChargeTypeDetail nightlyDetail = data.getNightlyDetail();
                if(NumberUtils.toPrimitive(dayDetail.getChargeType())==1){
                    dayNightChargeCfgDTO.setSDay_OnceCharge(buildOnceChargeCfg(dayDetail));
                }else {
                    dayNightChargeCfgDTO.setSDay_DyrationCharge(buildDyrationChargeCfg(dayDetail));
                }
                if(NumberUtils.toPrimitive(nightlyDetail.getChargeType())==1){
                    dayNightChargeCfgDTO.setSNight_OnceCharge(buildOnceChargeCfg(nightlyDetail));
                }else {
                    dayNightChargeCfgDTO.setSNight_DyrationCharge(buildDyrationChargeCfg(nightlyDetail));
                }
                chargeRuleCfg.setSDayNightCharge(dayNightChargeCfgDTO);
            }
        } else if (parkChargeconfig.getBilltype() == ParkChargeconfig.BilltypeEnum.二十四小时计费.type) {
            ObjectResponse<Charge24HourDetail> charge24chargeObjectResponse = chargeService.get24Hours(parkChargeconfig.getBilltypecode());
            if (ObjectResponse.isSuccess(charge24chargeObjectResponse)) {
                Charge24HourDetail data = charge24chargeObjectResponse.getData();
                // sFreetime is passed through here without toPrimitive, unlike in the other three
                // bill types.
                S24HoursChargeCfgDTO s24HoursChargeCfgDTO = S24HoursChargeCfgDTO.builder()
                    .sFreetime(data.getFreetime()).sDaynightmaxfeeusing(NumberUtils.toPrimitive(data.getDaynightmaxfeeusing()))
                    .sMaxfeetype(data.getMaxFeeType())
                    .sDaynightmaxfee(data.getDaynightmaxfee())
                    .sDaynightmaxfee_big(data.getDaynightmaxfeeBig())
                    .sDivisionTime(data.getDivisionTime()).sIsOverTimeSet(NumberUtils.toPrimitive(data.getIsOverTimeSet(), 2))
                    .sFeeSpanTimeStep(data.getFeespantimestep()).sFeeSpanRateStep(data.getFeespanratestep())
                    .sFeeSpanRateStep_big(data.getFeespanratestepBig()).build();
                List<Charge24chargeSet> chargeDetails = data.getChargeDetails();
                // With no rate details, sRateCfg is left unset rather than empty.
                if(CollectionUtils.isNotEmpty(chargeDetails)){
                    List<S24HoursRateCfgDTO> charge24RuleDetails = chargeDetails.stream().map(charge24chargeSet ->
                        S24HoursRateCfgDTO.builder()
                            .sRecordStatus(charge24chargeSet.getFeespantime()%data.getDivisionTime()==0?1:0)
                            .sFeeSpanTime(charge24chargeSet.getFeespantime())
                            .sFeeSpanRate(charge24chargeSet.getFeespanrate()).sFeeSpanRate_big(charge24chargeSet.getFeespanrateBig())
                            .build()).collect(Collectors.toList());
                    s24HoursChargeCfgDTO.setSRateCfg(charge24RuleDetails);
                }
                chargeRuleCfg.setS24HoursCharge(s24HoursChargeCfgDTO);
            }
        } else if (parkChargeconfig.getBilltype() == ParkChargeconfig.BilltypeEnum.二十四小时按时长计费.type) {
            ObjectResponse<Charge24HourtimeDetail> charge24HourtimeDetailObjectResponse = chargeService.get24Hourstime(parkChargeconfig.getBilltypecode());
            if (ObjectResponse.isSuccess(charge24HourtimeDetailObjectResponse)) {
                Charge24HourtimeDetail data = charge24HourtimeDetailObjectResponse.getData();
                S24HoursTimeChargeCfgDTO s24HoursTimeChargeCfgDTO = S24HoursTimeChargeCfgDTO.builder()
                    .sFreetime(NumberUtils.toPrimitive(data.getFreetime()))
                    .sDaynightmaxfeeusing(NumberUtils.toPrimitive(data.getDaynightmaxfeeusing()))
                    .sDaynightmaxfee(data.getDaynightmaxfee())
                    .sMaxfeetype(data.getMaxFeeType())
                    .sDaynightmaxfee_big(data.getDaynightmaxfeeBig())
                    .sBillmethod(NumberUtils.toPrimitive(data.getBillmethod())).build();
                // The single charge type detail becomes either the per-visit rule or the duration
                // rule, chosen by charge type 1 as in the other branches.
                ChargeTypeDetail chargeTypeDetail = data.getChargeTypeDetail();
                if(NumberUtils.toPrimitive(chargeTypeDetail.getChargeType())==1){
                    s24HoursTimeChargeCfgDTO.setS24HoursTime_OnceCharge(buildOnceChargeCfg(chargeTypeDetail));
                }else {
                    s24HoursTimeChargeCfgDTO.setS24HoursTime_DyrationCharge(buildDyrationChargeCfg(chargeTypeDetail));
                }
                chargeRuleCfg.setS24HoursTimeCharge(s24HoursTimeChargeCfgDTO);
            }
        }
        return chargeRuleCfg;
    }

    /**
     * Serialises the rule once per config id and reuses that JSON afterwards, so later calls on
     * this holder do not see changes to the service-side rule. A null config fails on the id
     * lookup.
     */
    public String getSChargeRule(ParkChargeconfig parkChargeconfig){
        String sChargeRule = sChargeRuleMap.get(parkChargeconfig.getId());
        if(sChargeRule==null){
            sChargeRule = JsonUtils.toString(getSChargeRuleObj(parkChargeconfig));
            // Stored even when the DTO holds only code and type after a failed service call, so
            // that result is cached for this config too.
            sChargeRuleMap.put(parkChargeconfig.getId(),sChargeRule);
        }
        return sChargeRule;
    }

    /**
     * Used for work, holiday, day, night and 24-hour details alike. A missing duration is replaced
     * by a fresh ChargeDuration, so the base fields are read from an empty object's getters
     * instead of failing.
     */
    protected DyrationChargeCfgDTO buildDyrationChargeCfg(ChargeTypeDetail workdayDetail) {
        ChargeDuration duration = workdayDetail.getDuration();
        if(duration==null){
            duration = new ChargeDuration();
        }
        DyrationChargeCfgDTO dyrationChargeCfgDTO = DyrationChargeCfgDTO.builder()
            .sIsOverTimeSet(NumberUtils.toPrimitive(duration.getIsOverTimeSet(), 2))
            .sOverTime(duration.getOverTime())
            .sFeeSpanTime(duration.getFeespantime())
            .sFeeSpanRate(duration.getFeespanrate())
            .sFeeSpanRate_big(duration.getFeespanrateBig()).build();
        List<ChargeDuration> periodDurations = workdayDetail.getPeriodDurations();
        // Each period becomes a step with record status fixed at 1. A null or empty list leaves
        // the step config unset.
        if(CollectionUtils.isNotEmpty(periodDurations)){
            List<StepChargeCfgDTO> stepChargeDetailList = periodDurations.stream().map(dura ->
                StepChargeCfgDTO.builder().sRecordStatus(1)
                    .sStartTimeModule(dura.getStartTimeModule())
                    .sEndTimeModule(dura.getEndTimeModule())
                    .sFeeSpanTime(dura.getFeespantime()).sFeeSpanRate(dura.getFeespanrate()).sFeeSpanRate_big(dura.getFeespanrateBig())
                    .build()).collect(Collectors.toList());
            dyrationChargeCfgDTO.setSStepChargeCfg(stepChargeDetailList);
        }
        return dyrationChargeCfgDTO;
    }

    /**
     * Unlike the duration builder, this treats a missing per-visit block as an error. It throws
     * ResponseBodyException with code 3001, which propagates out of getSChargeRuleObj and
     * getSChargeRule.
     */
    protected OnceChargeCfgDTO buildOnceChargeCfg(ChargeTypeDetail workdayDetail) {
        ChargeOnce once = workdayDetail.getOnce();
        if(once==null){
            throw new ResponseBodyException("3001","按次计费规则不完整");
        }
        return OnceChargeCfgDTO.builder()
                .sIsopenoncecharge(NumberUtils.toPrimitive(once.getIsopenoncecharge(), 1))
                .sOncechargefee(once.getOncechargefee()).sOncechargefee_big(once.getOncechargefeeBig())
                .sIsopenother2(NumberUtils.toPrimitive(once.getIsopenother2(), 2))
                .sTimeFrame(once.getTimeFrame()).sTimeFrameOncefee(once.getTimeFrameOncefee())
                .sTimeFrameOncefee_big(once.getTimeFrameOncefeeBig()).sOtherTimeFrameOncefee(once.getOtherTimeframeOncefee())
                .sOtherTimeFrameOncefee_big(once.getOtherTimeframeOncefeeBig())
                .sIsattachoption(NumberUtils.toPrimitive(once.getIsattachoption(), 2))
                .sOverTime(once.getOverTime()).sAddOvernightFee(once.getAddOvernightFee())
                .sAddOvernightFee_big(once.getAddOvernightFeeBig()).build();
    }

    /**
     * One additional window to price, with its own start and end, the cs-prefixed fields mirrored
     * from the holder, and the bill id whose config applies.
     */
    @Data
    @AllArgsConstructor
    @NoArgsConstructor
    @Builder
    @ToString
    public static class ExtraComputeFeePara{
        protected Long startTime;
        protected Long endTime;
        protected boolean isCsMonthCarFee;
        protected int csFeeType;
        protected String csStartTime;
        protected String csEndTime;
        protected Long csSwitchTime;
        /**
         * Boxed, so the builder or the no-args constructor can leave it null.
         */
        protected Integer billId;
    }

    /**
     * Appends without de-duplication, so the same window added twice is kept twice.
     */
    public void addExtraFeePara(ExtraComputeFeePara extraComputeFeePara){
        extraComputeFeeParaList.add(extraComputeFeePara);
    }

    /**
     * Appends in the given order. A null list makes addAll throw.
     */
    public void addAllExtraFeePara( List<ExtraComputeFeePara> extraComputeFeeParas){
        extraComputeFeeParaList.addAll(extraComputeFeeParas);
    }

    /**
     * Replaces any config already under this bill id. The first bill id ever put keeps its
     * position as the default.
     */
    public void putParkChargeConfig(Integer billId, ParkChargeconfig parkChargeconfig) {
        parkChargeconfigMap.put(billId, parkChargeconfig);
    }

    /**
     * Returns the config registered first, or null when none is registered.
     */
    public ParkChargeconfig getParkChargeConfig() {
        if (parkChargeconfigMap.isEmpty()) {
            return null;
        }
        // LinkedHashMap iteration yields entries in insertion order, so this is the earliest bill
        // id put into the map.
        Map.Entry<Integer, ParkChargeconfig> firstEntry = parkChargeconfigMap.entrySet().iterator().next();
        if(firstEntry==null){
            return null;
        }
        return firstEntry.getValue();
    }

    /**
     * Misses are loaded through parkChargeconfigDao, which must be set before a miss occurs.
     */
    public ParkChargeconfig getParkChargeConfig(Integer billId) {
        ParkChargeconfig parkChargeConfig = parkChargeconfigMap.get(billId);
        if(parkChargeConfig==null){
            // A miss is loaded from the DAO and stored under the bill id. A null result is not
            // stored, so the next call queries again. Loading into an empty map makes this config
            // the one returned by getParkChargeConfig().
            parkChargeConfig = parkChargeconfigDao.selectByPrimaryKey(billId);
            if (parkChargeConfig != null) {
                parkChargeconfigMap.put(billId,parkChargeConfig);
            }
        }
        return parkChargeConfig;
    }
}
