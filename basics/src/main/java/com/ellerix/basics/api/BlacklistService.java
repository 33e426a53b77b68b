/*
 * Declares the blacklist service contract over Blacklist entities, on top of the generic
 * IBaseService base; every method wraps its result in an ObjectResponse, and lookups either go by
 * key alone or keep only entries the implementation treats as valid.
 */
package com.ellerix.basics.api;

import com.ellerix.basics.domain.entity.Blacklist;
import com.ellerix.basics.domain.request.BlacklistBatchDeleteParam;
import com.ellerix.common.domain.response.ObjectResponse;
import com.ellerix.db.mybatis.base.service.IBaseService;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 报警黑名单 服务类
 * </p>
 *
 */
public interface BlacklistService extends IBaseService<Blacklist> {
    ObjectResponse<Blacklist> getById(Long id);
    /**
     * Matches one park id and one plate string together, so it yields a single Blacklist rather
     * than a list.
     */
    ObjectResponse<Blacklist> getValidByPlate(Long parkId, String carNum);
    ObjectResponse<List<Blacklist>> getValidByParkId(Long parkId);
    /**
     * Takes ids as strings, unlike getByIds below, which takes Long ids; callers holding Long ids
     * must convert them first.
     */
    ObjectResponse<List<Blacklist>> getValidByIds(List<String> ids);
    /**
     * Fetches by Long ids with no validity filter.
     */
    ObjectResponse<List<Blacklist>> getByIds(List<Long> ids);

    /**
     * 添加黑名单
     * @param blacklist 黑名单信息
     * @return 添加结果
     */
    ObjectResponse<Integer> addBlackList(Blacklist blacklist);

    /**
     * 根据车场id和第三方id查询黑名单信息
     * @param parkId 车场id，必填
     * @param thirdBlackId 第三方id，必填
     * @return 黑名单信息
     */
    ObjectResponse<Blacklist> selectByParkIdAndThirdId(@Param("parkId")Long parkId, @Param("thirdBlackId")Long thirdBlackId);
    /**
     * 删除黑名单
     */
    ObjectResponse<Void> deleteBlackList (List<Long> ids, BlacklistBatchDeleteParam param);

    /**
     * 添加黑名单，若存在新增日志
     * @param blacklist 黑名单信息
     * @return 添加结果
     */
    ObjectResponse<Blacklist> addBlacklist(Blacklist blacklist);

    /**
     * 更新黑名单信息，并插入黑名单日志
     */
    ObjectResponse<Boolean> updateBlacklist(Blacklist blacklist);

    /**
     * 通过ID删除黑名单
     */
    ObjectResponse<Boolean> deleteBlacklistById(Long blacklistId);

    /**
     * 根据车牌号或camera_plate  取生效中的黑名单
     */
    ObjectResponse<List<Blacklist>> selectListByParkIdAndPlateNums(Long parkId, List<String> carNumOrCameraPlates);
}
