/*
 * Collects the inputs for one fee calculation into the fields inherited from BaseFeeParamHolder.
 * The four-argument constructor is for a full order query and fixes the query time. The
 * two-argument one holds only a park config and a single charge rule. Both fetch ChargeService and
 * ParkChargeconfigDao from the Spring context, so neither can run before that context is up.
 */
package com.ellerix.basics.service.charge;

import com.ellerix.basics.dao.charge.ParkChargeconfigDao;
import com.ellerix.basics.domain.entity.park.ParkChargeconfig;
import com.ellerix.basics.domain.entity.park.ParkConfig;
import com.ellerix.common.utils.SpringUtils;
import com.ellerix.cloudcenter.api.fee.ChargeService;
import com.ellerix.cloudcenter.domain.request.QueryOrderFeeRequest;
import com.ellerix.common.utils.DateTools;
import com.ellerix.order.domain.entity.OrderInfo;
import com.ellerix.park.domain.entity.park.Park;

/**
 * 收费参数封装
 */
public class FeeParamHolder extends BaseFeeParamHolder{

    public FeeParamHolder(QueryOrderFeeRequest queryOrderFeeRequest, OrderInfo orderInfo, ParkConfig parkConfig, Park park) {
        this.queryOrderFeeRequest = queryOrderFeeRequest;
        this.orderInfo = orderInfo;
        this.park = park;
        this.parkConfig = parkConfig;
        // The query time is the request's exit time if set, else the order's exit time, else the
        // current unix timestamp. For example, an order still in the lot with no requested exit
        // time is priced up to now.
        if (queryOrderFeeRequest.getExitTime() != null) {
            queryTime = queryOrderFeeRequest.getExitTime();
        } else if (orderInfo.getExitTime() != null) {
            queryTime = orderInfo.getExitTime();
        } else {
            queryTime = DateTools.unixTimestamp();
        }
        // endTime starts equal to the query time.
        endTime = queryTime;
        this.chargeService = SpringUtils.getBean(ChargeService.class);
        this.parkChargeconfigDao = SpringUtils.getBean(ParkChargeconfigDao.class);
    }

    /**
     * @param parkConfig 停车场配置
     * @param rule 计费规则
     */
    public FeeParamHolder(ParkConfig parkConfig, ParkChargeconfig rule) {
        this.parkConfig = parkConfig;
        // Puts the one given rule into the inherited map under its own id. This constructor sets
        // no order, request or query time.
        this.parkChargeconfigMap.put(rule.getId(), rule);
        this.chargeService = SpringUtils.getBean(ChargeService.class);
        this.parkChargeconfigDao = SpringUtils.getBean(ParkChargeconfigDao.class);
    }

    @Override
    public String toString() {
        return "FeeParamHolder()";
    }
}
