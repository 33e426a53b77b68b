package com.ellerix.basics.dao.device;

import com.ellerix.basics.domain.entity.device.Heartbeat;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Plain mapper without a SuperMapper base, so every method here needs its own mapped statement.
 */
public interface HeartbeatDao {

    /**
     * 插入
     * @param record
     */
    void insertStatusInfo(Heartbeat record);

    /**
     * 获取上一条
     * @param parkId
     * @param deviceNo
     * @return
     */
    @Deprecated
    Heartbeat getLast(@Param("parkId") Long parkId, @Param("deviceNo") String deviceNo);
    /**
     * 获取上个设备的心跳
     * @param parkId
     * @return
     */
    Heartbeat getLastPnc(@Param("parkId") Long parkId);

    /**
     * 根据id更新数据
     * @param record
     */
    void updateStatusById(Heartbeat record);

    /**
     * 查询所有不在线的设备
     */
    List<Heartbeat> getOffline(int offlineTime);

}
