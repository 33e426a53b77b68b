/*
 * Queries a park's charge configurations: the default rule, all rules, or a single rule picked by
 * park id plus bill type code.
 */
package com.ellerix.basics.dao.charge;

import com.ellerix.basics.domain.entity.park.ParkChargeconfig;
import com.ellerix.db.mybatis.base.mapper.SuperMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * @Description : 计费规则
 */
@Repository
public interface ParkChargeconfigDao extends SuperMapper<ParkChargeconfig> {

    /**
     * Takes an Integer key, while the park lookups in this mapper take Long ids.
     */
    ParkChargeconfig selectByPrimaryKey(Integer id);

    /**
     * 查询默认计费规则
     *
     * @param parentParkId
     * @return
     */
    ParkChargeconfig selectDefaultBill(Long parentParkId);

    //查询所有规则
    List<ParkChargeconfig> selectAllCofigs(Long parentParkId);

    /**
     * 查询车场下面所有的计费方式
     *
     * @param parkId
     * @return
     */
    List<ParkChargeconfig> selectByParkId(Long parkId);

    /**
     * 根据车场ID和计费方案编码获取车场的计费方案
     *
     * @param parkId
     * @param billtypecode
     * @return
     */
    ParkChargeconfig selectByParkIdAndBillCode(@Param("parkId") Long parkId, @Param("billtypecode") String billtypecode);

    /**
     * Takes the same parameters as selectByParkIdAndBillCode; the name says the delete flag is not
     * applied, so a deleted config may also be returned.
     */
    ParkChargeconfig selectByParkIdAndBillCodeWithoutDelFlag(@Param("parkId") Long parkId, @Param("billtypecode") String billtypecode);
}
