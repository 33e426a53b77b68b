/*
 * MyBatis-Plus mapper for park entrance and exit channels (ParkInoutdevice), mixing
 * statement-bound queries with default methods that build lambda query wrappers in Java. Most
 * default reads keep only rows with status 0, while selectChannelName, getRegionByCode-style
 * lookups such as findByRegionId, and the update methods match regardless of status. Writes go
 * through SuperMapper's update(entity, wrapper): the entity carries the new values and the wrapper
 * picks the rows by park id plus channel code or type. delInoutDeviceConfig writes a status rather
 * than removing rows, so a channel given a status other than 0 drops out of the status-filtered
 * reads.
 */
package com.ellerix.basics.dao.park;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.ellerix.basics.domain.entity.park.ParkInoutdevice;
import com.ellerix.cloudcenter.domain.park.ParkChannelInfo;
import com.ellerix.cloudcenter.domain.park.ParkInOutDeviceDto;
import com.ellerix.cloudcenter.domain.park.ParkInoutDeviceInfo;
import com.ellerix.db.mybatis.base.mapper.SuperMapper;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.ibatis.annotations.Param;

/**
 * 出入口dao层
 *
 */
public interface ParkInoutdeviceDao extends SuperMapper<ParkInoutdevice> {

    /**
     * Returns only rows whose id is in ids and whose status is 0, so ids for rows with any other
     * status are silently left out of the result.
     */
    default List<ParkInoutdevice> selectByIds(List<Long> ids) {
        return selectList(
                Wrappers.lambdaQuery(ParkInoutdevice.class)
                        .in(ParkInoutdevice::getId, ids)
                        .eq(ParkInoutdevice::getStatus, 0)
        );
    }

    /**
     * When parkId is null the park condition is skipped and the code is matched across all parks;
     * the ascending id order makes the lowest-id match the one returned.
     */
    default ParkInoutdevice selectByCode(@Nullable Long parkId, String inandoutCode) {
        return selectLimitOne(
                Wrappers.lambdaQuery(ParkInoutdevice.class)
                        .eq(parkId != null, ParkInoutdevice::getParkId, parkId)
                        .eq(ParkInoutdevice::getInandoutCode, inandoutCode)
                        .eq(ParkInoutdevice::getStatus, 0)
                        .orderByAsc(ParkInoutdevice::getId)
        );
    }


    /**
     * 按照停车场ID获取
     *
     * @param parkId
     * @return
     */
    default List<ParkInoutdevice> selectByParkId(Long parkId) {
        // Rows come back oldest first by createTime, and only those with status 0.
        return selectList(
                Wrappers.lambdaQuery(ParkInoutdevice.class)
                        .eq(ParkInoutdevice::getParkId, parkId)
                        .eq(ParkInoutdevice::getStatus, 0)
                        .orderByAsc(ParkInoutdevice::getCreateTime)
        );
    }

    /**
     * 根据停车场编号 查询 出入口配置信息
     *
     * @param parkCodeList 停车场编号集合
     * @return 返回 出入口配置信息
     */
    List<ParkChannelInfo> selectByParkCode(@Param("parkCodeList") List<String> parkCodeList);

    /**
     * 获取停车场通道信息
     *
     * @param parkCode 停车场 park_code
     * @return List<ParkInoutDeviceInfo> 停车场通道信息对象
     */
    List<ParkInoutDeviceInfo> selectChannelInfoByParkCode(@Param("parkCode") String parkCode);

    /**
     * 根据park_id 查询 出入口配置信息
     *
     * @param parkIdList 停车场ID集合
     * @return 返回 出入口配置信息
     */
    List<ParkChannelInfo> selectParkChannelInfoByParkId(@Param("parkIdList") List<Integer> parkIdList);

    /**
     * 根据park_id  查询停车场出入口设备信息
     *
     * @param parkId 停车场id
     * @return 返回设备信息
     */
    List<ParkInoutDeviceInfo> selectChannelInfoByParkId(@Param("parkId") Integer parkId);


    /**
     * 根据park_code,channel_code 查询出入口信息
     *
     * @param parkCode
     * @param channelCode
     * @return
     */
    ParkInoutdevice selectChannelInfo(@Param("parkCode") String parkCode, @Param("channelCode") String channelCode);


    /**
     * 按照停车场ID与通道类型获取所有通道信息
     *
     * @param parkId
     * @param type
     * @return
     */
    default List<ParkInoutdevice> selectByParkIdAndType(Long parkId, Integer type) {
        // A null type drops the type condition, so the call then returns every status-0 channel of
        // the park; for example selectByParkIdAndType(5L, null) behaves like selectByParkId(5L).
        return selectList(
                Wrappers.lambdaQuery(ParkInoutdevice.class)
                        .eq(ParkInoutdevice::getParkId, parkId)
                        .eq(type != null, ParkInoutdevice::getInandoutType, type)
                        .eq(ParkInoutdevice::getStatus, 0)
                        .orderByAsc(ParkInoutdevice::getCreateTime)
        );
    }

    /**
     * 按ID获取车道名称
     *
     * @param id
     * @return
     */
    default String selectChannelName(Integer id) {
        // Reads only the inandoutName column of the row with this id, with no status filter, so a
        // channel with a nonzero status still yields its name.
        return selectOneColumn(
                ParkInoutdevice::getInandoutName,
                Wrappers.lambdaQuery(ParkInoutdevice.class)
                        .eq(ParkInoutdevice::getId, id)
        );
    }

    /**
     * 按序列号获取出入口信息
     *
     * @param serialNumber
     * @return
     */
    ParkInoutdevice selectBySerialNumber(@Param("parkId") Long parkId, @Param("serialNumber") String serialNumber);


    /**
     * 根据 停车场ID与通道类型 更新临车通行状态
     *
     * @param parkId 停车场ID
     * @param type   类型：2-出口
     * @return 是否成功
     */
    default int updateTempcarrun(Long parkId, Integer type, Integer isAllowTempcarrun) {
        // A fresh entity with only isAllowTempcarrun set, so the flag is the value this update is
        // meant to change.
        ParkInoutdevice update = new ParkInoutdevice();
        update.setIsAllowTempcarrun(isAllowTempcarrun);
        // Matches every channel of the park with the given type, whatever its status; with type 2,
        // which the Javadoc marks as exit, all exits of the park get the same flag.
        return update(update,
                Wrappers.lambdaQuery(ParkInoutdevice.class)
                        .eq(ParkInoutdevice::getParkId, parkId)
                        .eq(ParkInoutdevice::getInandoutType, type)
        );
    }


    /**
     * 后台管理配置中 做修改出入口信息
     *
     * @param parkInoutdevice
     * @return
     */
    default int updateByCode(ParkInoutdevice parkInoutdevice) {
        // Clears the id so rows are matched only by park id and channel code from the wrapper; the
        // caller's object is changed and no longer holds its id after the call.
        parkInoutdevice.setId(null);
        return update(parkInoutdevice,
                Wrappers.lambdaQuery(ParkInoutdevice.class)
                        .eq(ParkInoutdevice::getParkId, parkInoutdevice.getParkId())
                        .eq(ParkInoutdevice::getInandoutCode, parkInoutdevice.getInandoutCode())
        );
    }


    /**
     * 后台管理配置中 删除出入口信息
     *
     * @param parkInoutdevice
     * @return
     */
    default int delInoutDeviceConfig(ParkInoutdevice parkInoutdevice) {
        ParkInoutdevice update = new ParkInoutdevice();
        // Only the status taken from the argument is copied, so the caller decides which status
        // value marks the channel as removed.
        update.setStatus(parkInoutdevice.getStatus());
        // Targets the rows with the argument's park id and channel code; the row stays in the
        // table with the new status.
        return update(update,
                Wrappers.lambdaQuery(ParkInoutdevice.class)
                        .eq(ParkInoutdevice::getParkId, parkInoutdevice.getParkId())
                        .eq(ParkInoutdevice::getInandoutCode, parkInoutdevice.getInandoutCode())
        );
    }


    /**
     * 按名称查询车道信息
     *
     * @return
     */
    default ParkInoutdevice checkChannelNameByParkId(Long parkId, String inandoutName) {
        // A null parkId checks the name across all parks; only status-0 rows count, so a name held
        // by a removed channel is not found.
        return selectLimitOne(
                Wrappers.lambdaQuery(ParkInoutdevice.class)
                        .eq(parkId != null, ParkInoutdevice::getParkId, parkId)
                        .eq(ParkInoutdevice::getInandoutName, inandoutName)
                        .eq(ParkInoutdevice::getStatus, 0)
        );
    }

    List<ParkInOutDeviceDto> getChannelList(@Param("parkIds") List<Long> parkIds);

    /**
     * 按区域id查询绑定的出入口
     *
     * @param regionId     分区id
     * @param inandoutType 出入口类型
     * @return 出入口
     */
    default List<ParkInoutdevice> findByRegionId(Long regionId, @Nullable Integer inandoutType) {
        // last appends raw SQL, capping the result at 10 rows with no ordering and no status
        // filter, so which 10 come back when more exist is left to the database.
        return selectList(
                Wrappers.lambdaQuery(ParkInoutdevice.class)
                        .eq(ParkInoutdevice::getRegionId, regionId)
                        .eq(inandoutType != null, ParkInoutdevice::getInandoutType, inandoutType)
                        .last("limit 10")
        );
    }

    /**
     * 查询出口通道编号
     */
    default Set<String> getOutChannelList(Set<String> codeList) {
        // Keeps only codes from the input that belong to status-0 channels of type 2, across all
        // parks.
        List<ParkInoutdevice> parkInoutdevices = selectList(Wrappers.lambdaQuery(ParkInoutdevice.class)
                .in(ParkInoutdevice::getInandoutCode, codeList)
                .eq(ParkInoutdevice::getInandoutType, 2).eq(ParkInoutdevice::getStatus, 0));
        if (CollectionUtils.isEmpty(parkInoutdevices)) {
            // An empty query result gives an immutable empty set, so callers must not add to it.
            return Collections.emptySet();
        }
        // Null codes are dropped and the Set removes duplicates; input {A, B, C} where only B is a
        // status-0 type-2 channel in two parks yields {B}.
        return parkInoutdevices.stream().map(ParkInoutdevice::getInandoutCode).filter(Objects::nonNull).collect(Collectors.toSet());
    }

    ParkInoutdevice selectByIdCode(@Param("id") Integer id);
}
