/*
 * MyBatis-Plus mapper for park regions, with default lookups built from lambda wrappers and
 * statement-bound updates that reset or adjust free-space counts per region. The list and parent
 * lookups keep only rows with status 0, while the code lookup does not filter by status.
 */
package com.ellerix.basics.dao.park;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.ellerix.basics.domain.entity.park.ParkRegion;
import com.ellerix.db.mybatis.base.mapper.SuperMapper;

import java.util.Collection;
import java.util.List;

import javax.annotation.Nullable;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * 停车场区域Dao
 *
 */
@Repository
public interface ParkRegionDao extends SuperMapper<ParkRegion> {

    /**
     * Returns all status-0 regions of the park, in no stated order.
     */
    default List<ParkRegion> selectByParkid(Long parkid){
        return selectList(
                Wrappers.lambdaQuery(ParkRegion.class)
                        .eq(ParkRegion::getParkId, parkid)
                        .eq(ParkRegion::getStatus, 0)
        );
    }

    default ParkRegion selectOutByParkid(Long parkid){
        // Returns one status-0 region of the park whose fatherRelationId is 0.
        return selectLimitOne(
                Wrappers.lambdaQuery(ParkRegion.class)
                        .eq(ParkRegion::getParkId, parkid)
                        .eq(ParkRegion::getFatherRelationId, 0)
                        .eq(ParkRegion::getStatus, 0)
        );
    }

    /**
     *根据区域编码获取
     */
    default ParkRegion getRegionByCode(@Nullable Long parkId,String regionCode){
        // A null parkId matches the code across all parks, and regions of any status are found.
        return selectLimitOne(
                Wrappers.lambdaQuery(ParkRegion.class)
                    .eq(parkId != null,ParkRegion::getParkId,parkId)
                    .eq(ParkRegion::getRegionCode,regionCode)
        );
    }

    /**
     * 根据区域id清理剩余车位
     */
    int updateFreeParkById(@Param("regionId") long regionId);

    /**
     * 根据区域id批量清理剩余车位
     */
    int updateFreeParkByIds(@Param("regionIds") Collection<Long> regionIds);

    /**
     * 根据区域id新增剩余车位数
     */
    int addFreeSpaceByPark(@Param("regionId") long regionId,@Param("num") int num);

    /**
     * 根据区域id,用区域内车位数量更新空车位剩余量
     */
    int updateFreeSpaceByRegions(@Param("regionIds") Collection<Long> regionIds);


}
