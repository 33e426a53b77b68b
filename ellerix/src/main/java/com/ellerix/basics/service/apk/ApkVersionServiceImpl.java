/*
 * Finds the newest APK version of a program. The ApkVersion query filters by program and sorts by
 * createTime descending, and the DAO's selectLimitOne returns one row for it. That row is wrapped
 * as a success, or as a "404" failure when there is none.
 */
package com.ellerix.basics.service.apk;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.ellerix.basics.api.apk.ApkVersionService;
import com.ellerix.basics.dao.apk.ApkVersionDao;
import com.ellerix.basics.domain.entity.ApkVersion;
import com.ellerix.common.domain.response.ObjectResponse;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * APK版本 服务实现类
 */
@Service
public class ApkVersionServiceImpl implements ApkVersionService {

    @Resource
    private ApkVersionDao apkVersionDao;

    @Override
    public ObjectResponse<ApkVersion> getLastVersion(final Integer program) {
        return ObjectResponse.returnNotFoundIfNull(apkVersionDao.selectLimitOne(Wrappers.lambdaQuery(ApkVersion.class)
                .eq(ApkVersion::getProgram, program)
                .orderByDesc(ApkVersion::getCreateTime)));
    }
}
