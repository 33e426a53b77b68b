package com.ellerix.basics.dao.device;

import com.ellerix.basics.domain.entity.device.ParkDevice;
import com.ellerix.cloudcenter.domain.device.ParkDeviceInfo;
import com.ellerix.cloudcenter.domain.response.DeviceListDTO;
import com.ellerix.db.mybatis.base.mapper.SuperMapper;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description : 车场设备DAO
 */
public interface ParkDeviceDao extends SuperMapper<ParkDevice> {
    
    /**
     * 根据设备编号更新设备信息
     *
     * @param record
     * @return
     */
    int updateByDeviceNo(ParkDevice record);

    ParkDevice load(@Param(value = "id") int id);

    /**
     * 根据条件查询所有设备列表
     *
     * @param parkId
     * @param aisleCode
     * @param status
     * @param deviceType
     * @return
     */
    List<ParkDevice> selectDeviceList(@Param(value = "parkId") Long parkId, @Param(value = "aisleCode") List<String> aisleCode,
                                      @Param(value = "status") List<Integer> status, @Param(value = "deviceType") List<Integer> deviceType);

    /**
     * 根据条件查询所有设备列表--简洁
     *
     * @param parkId
     * @param aisleCode
     * @param status
     * @param deviceType
     * @return
     */
    List<ParkDevice> selectDeviceSimpleList(@Param(value = "parkId") Long parkId, @Param(value = "aisleCode") List<String> aisleCode,
                                            @Param(value = "status") List<Integer> status, @Param(value = "deviceType") List<Integer> deviceType);

    /**
     * 根据条件查询所有设备列表--简洁
     *
     * @param parkId
     * @param status
     * @param deviceType
     * @return
     */
    List<ParkDeviceInfo> selectDeviceInfoSimpleList(@Param(value = "parkIds") List<Integer> parkId,
                                                    @Param(value = "status") List<Integer> status, @Param(value = "deviceType") List<Integer> deviceType);

    /**
     * 根据设备序列号判断设备是否存在
     *
     * @param serialNumber
     * @return
     */
    ParkDevice selectDeviceOnlyBySerialNumber(@Param(value = "serialNumber") String serialNumber);

    /**
     * IP 3秒注册
     *
     * @param parkId
     * @param ip
     * @return
     */
    ParkDevice checkDeviceByIP(@Param(value = "parkId") Long parkId, @Param(value = "ip") String ip);

    /**
     * UDP 3秒注册
     *
     * @param parkId
     * @param channelId
     * @return
     */
    ParkDevice checkDeviceByMaster(@Param(value = "parkId") Long parkId, @Param(value = "channelId") Long channelId);

    /**
     * UDP 3秒注册
     *
     * @param parkId
     * @param channelId
     * @return
     */
    ParkDevice checkDeviceBySecond(@Param(value = "parkId") Long parkId, @Param(value = "channelId") Long channelId);

    /**
     * 根据通道id、ip、设备类型获取设备对象
     *
     * @param channelId
     * @param type
     * @param ip
     * @return
     */
    ParkDevice selectDeviceByTypeAndIp(@Param(value = "channelId") Long
                                               channelId, @Param(value = "type") Integer type, @Param(value = "ip") String ip);

    /**
     * @Description : 获取异常原因
     * @Param deviceId
     * @Return String
     */
    String getDeviceReason(@Param(value = "deviceId") Integer deviceId);

    /**
     * 根据设备序列号判断设备是否存在
     * @param serialNumber
     * @return
     */
    ParkDevice selectDeviceBySerialNumber(@Param("parkId") Long parkId, @Param("serialNumber")String serialNumber);

    /**
     * 根据设备序列号获取设备以及其通道信息
     * @param serialNumber
     * @return
     */
    List<ParkDevice> selectWayDetailByvid(@Param("serialNumber") String serialNumber);

    /**
     * 根据设备的通道获取对应的设备
     * @param parkId
     * @param channelId
     * @return
     */
    ParkDevice selectDeviceByAisleCode(@Param("parkId")Long parkId, @Param("channelId")Long channelId);

    /**
     * 通过deviceNo和parkId修改设备的状态和更新时间
     *
     * @param parkId
     * @param deviceNo
     * @param status
     * @param endUpdatetime
     * @return
     */
    int updateStatus(@Param("parkId") Long parkId, @Param("deviceNo") String deviceNo, @Param("status") Integer status, @Param("endUpdatetime") Date endUpdatetime);

    /**
     * 根据条件动态查询设备名称
     *
     * @return
     */
    ParkDevice selectByParam(ParkDevice parkDevice);

    /**
     * 根据id查询逻辑删除的id
     *
     * @return
     */
    ParkDevice selectDeleteById(ParkDevice parkDevice);

    /**
     * 根据depType查询出北斗定位器
     *
     * @param dtype
     * @return
     */
    List<ParkDevice> selectDeviceListBytype(@Param("dtype") int dtype);

    /**
     * 根据parkid和type类型，查询设备
     *
     * @param parkId
     * @param type
     * @return
     */
    List<ParkDevice> selectDeviceListByParkIdAndType(@Param("parkId") Long parkId, @Param("type") Integer type);

    /**
     * 根据channelId(入口1 出口2)，type类型，查询设备
     *
     * @param channelId
     * @param type
     * @return
     */
    List<ParkDevice> selectDeviceListByChannelId(@Param("channelId") Long channelId, @Param("type") Integer type);

    /**
     * 根据channelId(入口1 出口2)，type类型，查询设备
     *
     * @param channelIds
     * @param type
     * @return
     */
    List<ParkDevice> selectDeviceListByChannelIds(@Param("channelIds") List<Long> channelIds, @Param("type") Integer type);

    /**
     * 根据车场id查询设备
     *
     * @param parkId
     * @param deviceType
     * @return
     */
    List<ParkDevice> selectDeviceListByParkIdAndChannelId(@Param("parkId") Long parkId, @Param("channelId") Integer channelId, @Param("deviceType") int deviceType);

    /**
     * 根据条件查询所有设备列表
     *
     * @param parkId
     * @param aisleCode
     * @param status
     * @param deviceType
     * @param deviceNo
     * @return
     */
    List<ParkDevice> selectUserDeviceList(@Param(value = "parkId") String parkId, @Param(value = "aisleCode") List<String> aisleCode, @Param(value = "status") List<Integer> status,
                                          @Param(value = "deviceType") List<Integer> deviceType, @Param(value = "deviceNo") String deviceNo);

    /**
     * 查询数量
     * @param parkId
     * @param aisleCode
     * @param status
     * @param deviceType
     * @param deviceNo
     * @return
     */
    int countUserDeviceList(@Param(value = "parkId") String parkId, @Param(value = "aisleCode") List<String> aisleCode, @Param(value = "status") List<Integer> status,
                            @Param(value = "deviceType") List<Integer> deviceType, @Param(value = "deviceNo") String deviceNo);

    /**
     * 根据车场id查询设备
     *
     * @param parkId
     * @param type
     * @return
     */
    List<ParkDevice> selectDeviceListByParkIdAndType(@Param("parkId") Long parkId, @Param("type") int type);

    /**
     * 根据车场id查询屏
     * @param parkId
     * @param inandoutCode
     * @param deviceType
     * @return
     */
    List<ParkDevice> selectDeviceListByChannel(@Param(value = "parkId")Long parkId,@Param(value = "inandoutCode")String inandoutCode,
                                               @Param(value = "type")Integer deviceType);

    /**
     * 根据parkId查询非灵云的设备
     * @param parkId
     * @param channelId
     * @return
     */
    List<ParkDevice> selectDeviceListByParkChannel(@Param(value = "parkId")Long parkId, @Param(value = "channelId") Long channelId);

    /**
     * 根据车场id查询设备
     *
     * @param parkId
     * @param regionId
     * @param deviceType
     * @return
     */
    List<ParkDevice> selectDeviceListByParkIdAndRegionId(@Param("parkId") Long parkId, @Param("regionId") Integer regionId, @Param("deviceType") int deviceType);

    /**
     * 根据车场id获取ib设备
     * @param parkId
     * @param channelIds
     * @param deviceType
     * @return
     */
    List<ParkDevice> selectDevicesByParkChannel(@Param(value = "parkId") Long parkId, @Param("channelIds")List<Long> channelIds,
                                                @Param(value = "type") Integer deviceType);

    /**
     * 根据车场列表和设备类型
     * @param parkIdList
     * @param status
     * @param productModel
     * @return
     */
    List<DeviceListDTO> selectUpgradeList(@Param("parkIdList")List<Long> parkIdList, @Param("type") Integer deviceType, @Param("status") Integer status, @Param("productModel") String productModel, @Param("serialNumber")String serialNumber);

    /**
     * 通道id获取设备
     * @param parkId
     * @param channelId
     * @param type
     * @return
     */
    ParkDevice getByChannelId(@Param("parkId") long parkId, @Param("channelId") long channelId,@Param("type") int type);

    /**
     * 获取设备
     * @param parkId
     * @param deviceNo
     * @return
     */
    ParkDevice getByDeviceNo(@Param("parkId") long parkId, @Param("deviceNo") String deviceNo);

    /**
     * 根据sn批量更新设备状态
     * @param sns
     * @param oldStatus
     * @param newStatus
     * @return
     */
    int batchUpdateStatus(@Param("sns") List<String> sns, @Param("deviceType") Integer deviceType, @Param("oldStatus") Integer oldStatus, @Param("newStatus") Integer newStatus);

    /**
     * 获取失败设备列表
     * @param sns
     * @param neqStatus
     * @return
     */
    List<String> selectFailStatusList(@Param("sns") List<String> sns, @Param("deviceType") Integer deviceType, @Param("neqStatus") Integer neqStatus);

    /**
     * 批量查询指定SN的地磁或视频
     * @param sns
     * @param deviceType
     * @return
     */
    List<ParkDevice> selectListBySns(@Param("sns") List<String> sns, @Param("deviceType") int deviceType);

    /**
     * 根据设备oem类型查询设备列表
     * @param oemType
     * @return
     */
    List<ParkDevice> selectListByOemType(@Param("oemType") int oemType);

    /**
     * 批量添加设备
     * @param devices
     * @return
     */
    int batchInsert(@Param("devices") List<ParkDevice> devices);

    /**
     * 查询第三方设备
     * @param thirdId
     * @param thirdInandoutCode
     * @param paramKey
     * @param paramValue
     * @return
     */
    ParkDevice getDeviceByThirdInfoAndParam(@Param("thirdId") Long thirdId,
                                            @Param("thirdInandoutCode") String thirdInandoutCode,
                                            @Param("paramKey") String paramKey, @Param("paramValue") String paramValue);
}
