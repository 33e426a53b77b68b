package com.ellerix.basics.dao.device;

import com.ellerix.basics.domain.entity.device.HeartbeatOffline;
import com.ellerix.db.mybatis.base.mapper.SuperMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface HeartbeatOfflineDao extends SuperMapper<HeartbeatOffline> {

    /**
     * 获取最后一条记录
     * @param parkId
     * @param deviceNo
     * @return
     */
    HeartbeatOffline selectLast(@Param("parkId") Long parkId, @Param("deviceNo") String deviceNo);

    /**
     * 通过设备获取离线记录轨迹
     * @param deviceNos
     * @return
     */
    List<HeartbeatOffline> getNoFinishLastByDeviceNo(@Param("deviceNos") List<String> deviceNos);

    /**
     * 获取车场未结束的离线记录
     * @param parkIdList
     * @return
     */
    List<HeartbeatOffline> getNoFinishLastByParkId(@Param("parkIdList") List<Long> parkIdList);

    /**
     * 获取离线充电记录
     * @param parkId
     * @param chargeIds
     * @return
     */
    List<HeartbeatOffline> getNoFinishChargeLastByChargeId(@Param("parkId") Long parkId, @Param("chargeIds") List<String> chargeIds);

}
