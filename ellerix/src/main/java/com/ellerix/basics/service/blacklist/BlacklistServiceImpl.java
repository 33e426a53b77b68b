/*
 * Blacklist service over the Blacklist mapper. Lookups wrap single rows as a success or a "404"
 * failure, and lists always as a success. Adding and updating write BlacklistLog audit rows
 * through insertLog inside a transaction, so the entry and its log change together. Deletion by
 * ids is limited to the park named by its code.
 */
package com.ellerix.basics.service.blacklist;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.ellerix.basics.api.BlacklistService;
import com.ellerix.basics.constants.CommonConsts;
import com.ellerix.basics.dao.blacklist.BlacklistDao;
import com.ellerix.basics.dao.blacklist.BlacklistLogDao;
import com.ellerix.basics.dao.park.ParkDao;
import com.ellerix.basics.domain.entity.Blacklist;
import com.ellerix.basics.domain.entity.BlacklistLog;
import com.ellerix.basics.domain.request.BlacklistBatchDeleteParam;
import com.ellerix.common.constants.CodeConstantsEnum;
import com.ellerix.common.domain.response.ObjectResponse;
import com.ellerix.db.mybatis.base.service.impl.BaseServiceImpl;
import com.ellerix.park.domain.entity.park.Park;

import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 报警黑名单 服务实现类；"生效"即启用（status = 1）
 */
@Service
public class BlacklistServiceImpl extends BaseServiceImpl<BlacklistDao, Blacklist> implements BlacklistService {

    @Resource
    private BlacklistLogDao blacklistLogDao;

    @Resource
    private ParkDao parkDao;

    @Override
    public ObjectResponse<Blacklist> getById(Long id) {
        return ObjectResponse.returnNotFoundIfNull(baseMapper.load(id));
    }

    @Override
    public ObjectResponse<Blacklist> getValidByPlate(Long parkId, String carNum) {
        return ObjectResponse.returnNotFoundIfNull(baseMapper.selectValidByPlate(parkId, carNum));
    }

    @Override
    public ObjectResponse<List<Blacklist>> getValidByParkId(Long parkId) {
        // Lists are always a success, even when empty.
        return ObjectResponse.success(baseMapper.selectValidByParkId(parkId));
    }

    @Override
    public ObjectResponse<List<Blacklist>> getValidByIds(List<String> ids) {
        return ObjectResponse.success(baseMapper.selectValidByIds(ids));
    }

    @Override
    public ObjectResponse<List<Blacklist>> getByIds(List<Long> ids) {
        return ObjectResponse.success(baseMapper.selectByIds(ids));
    }

    @Override
    public ObjectResponse<Integer> addBlackList(Blacklist blacklist) {
        // Returns the mapper's affected-row count, with no duplicate check or log, unlike
        // addBlacklist.
        return ObjectResponse.success(baseMapper.insert(blacklist));
    }

    @Override
    public ObjectResponse<Blacklist> selectByParkIdAndThirdId(Long parkId, Long thirdBlackId) {
        return ObjectResponse.returnNotFoundIfNull(baseMapper.selectByParkIdAndThirdId(parkId, thirdBlackId));
    }

    @Override
    public ObjectResponse<Void> deleteBlackList(List<Long> ids, BlacklistBatchDeleteParam param) {
        // The park code resolves to a park id, and the delete must match both that id and the
        // given ids, so ids belonging to another park are left alone. An unknown code gives "404".
        Park park = parkDao.selectByCode(param.getParkCode());
        if (park == null) {
            return ObjectResponse.failed(CodeConstantsEnum.ERROR_404);
        }
        baseMapper.delete(Wrappers.lambdaQuery(Blacklist.class)
                .eq(Blacklist::getParkId, park.getId())
                .in(Blacklist::getId, ids));
        return ObjectResponse.success();
    }

    /**
     * 车牌在车场已有生效黑名单时不重复添加，记录一条日志并返回已有的黑名单
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public ObjectResponse<Blacklist> addBlacklist(Blacklist blacklist) {
        Blacklist exist = baseMapper.selectValidByPlate(blacklist.getParkId(), blacklist.getPlate());
        // A valid entry for the same park and plate already exists. The log row takes the existing
        // id with the incoming request's fields, and the caller gets the existing entry, so the
        // result does not show whether an insert happened.
        if (exist != null) {
            insertLog(exist.getId(), blacklist);
            return ObjectResponse.success(exist);
        }
        baseMapper.insert(blacklist);
        return ObjectResponse.success(blacklist);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public ObjectResponse<Boolean> updateBlacklist(Blacklist blacklist) {
        // If no row was updated, nothing is logged and false is returned.
        if (baseMapper.updateBlack(blacklist) == 0) {
            return ObjectResponse.success(false);
        }
        // Reloading after the update makes the log record the stored values rather than the
        // request's. If insertLog throws, the transaction also rolls back the update.
        insertLog(blacklist.getId(), baseMapper.load(blacklist.getId().longValue()));
        return ObjectResponse.success(true);
    }

    @Override
    public ObjectResponse<Boolean> deleteBlacklistById(Long blacklistId) {
        // True only when at least one row was deleted; no log row is written here.
        return ObjectResponse.success(baseMapper.deleteById(blacklistId) > 0);
    }

    @Override
    public ObjectResponse<List<Blacklist>> selectListByParkIdAndPlateNums(Long parkId, List<String> carNumOrCameraPlates) {
        // Returns only enabled entries whose plate is in the given list; plates with no entry are
        // simply absent from the result.
        return ObjectResponse.success(list(Wrappers.lambdaQuery(Blacklist.class)
                .eq(Blacklist::getParkId, parkId)
                .eq(Blacklist::getStatus, CommonConsts.ENABLED)
                .in(Blacklist::getPlate, carNumOrCameraPlates)));
    }

    /**
     * Copies the entry's fields into a new log row stamped with the current time. blacklistId is
     * passed separately, so the caller decides which entry id gets logged.
     */
    private void insertLog(Integer blacklistId, Blacklist blacklist) {
        BlacklistLog log = new BlacklistLog();
        log.setBlacklistId(blacklistId);
        log.setParkId(blacklist.getParkId());
        log.setPlate(blacklist.getPlate());
        log.setStatus(blacklist.getStatus());
        log.setReason(blacklist.getReason());
        log.setOperAccount(blacklist.getOperAccount());
        log.setOperateType(blacklist.getOperateType());
        log.setCreateTime(new Date());
        blacklistLogDao.insert(log);
    }
}
