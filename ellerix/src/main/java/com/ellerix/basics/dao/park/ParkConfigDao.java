package com.ellerix.basics.dao.park;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.ellerix.basics.domain.entity.park.ParkConfig;
import com.ellerix.cloudcenter.domain.park.ParkConfigInfo;
import com.ellerix.cloudcenter.domain.park.ParkConfigInfoFind;
import com.ellerix.db.mybatis.base.mapper.SuperMapper;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 *  停车场参数配置dao
 * </p>
 *
 */
public interface ParkConfigDao extends SuperMapper<ParkConfig> {
    /**
     * 根据parkId 查询 停车场参数配置
     * @param parkId 停车场ID
     * @return 返回停车场参数配置
     */
    default ParkConfig selectByParkId(long parkId){
        // No ordering is set, so if a park has more than one config row, which one comes back is
        // not fixed.
        return selectLimitOne(Wrappers.lambdaQuery(ParkConfig.class).eq(ParkConfig::getParkId,parkId));
    }

    /**
     * 根据parkCode查询免费时长
     *
     * @param parkCode
     * @return
     */
    Long selectFreeTimeByParkCode(String parkCode);

    /**
     * 根据parkCode查询 停车场参数配置
     * @param parkCode
     * @return 返回停车场参数配置
     */
    ParkConfig selectByParkCode(String parkCode);

    /**
     * 新增openapi智能停车场配置信息
     *
     * @param parkConfigInfo openapi 智能停车场配置信息 domain
     * @return 是否成功
     */
    Integer saveParkConfigInfo(@Param("parkConfigInfo") ParkConfigInfo parkConfigInfo);


    Integer updateParkConfigInfo(ParkConfigInfo parkConfigInfo);


    ParkConfigInfoFind selectParkConfigInfoByParkCode(String parkCode);


    /**
     * A count of 0 means the park has no config row; more than 1 means selectByParkId's pick is
     * ambiguous.
     */
    default Integer selectCountByParkId(long parkId){
        return selectCount(Wrappers.lambdaQuery(ParkConfig.class).eq(ParkConfig::getParkId,parkId));
    }


}
