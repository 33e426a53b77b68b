/*
 * MyBatis-Plus mapper for per-region charge settings, with every query declared here bound to its
 * own SQL statement.
 */
package com.ellerix.basics.dao.park;

import com.ellerix.basics.domain.entity.RegionChargeconfig;
import com.ellerix.db.mybatis.base.mapper.SuperMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface RegionChargeconfigDao extends SuperMapper<RegionChargeconfig> {

    List<RegionChargeconfig> selectByParkId(Long parkId);

    /**
     * Looks up one setting by park, region and plate type; MyBatis fails if more than one row
     * matches.
     */
    RegionChargeconfig getRegionChargeconfig(@Param("parkId") Long parkId,
                                             @Param("regionId") Long regionId,
                                             @Param("plateType") Integer plateType);

    int modifyRegionChargeConfigStatus(RegionChargeconfig regionChargeconfig);

    /**
     * Matches rows by billtypecode alone, whatever their park or region.
     */
    int delRegionChargeConfig(@Param("billtypecode") String billtypecode);
}
