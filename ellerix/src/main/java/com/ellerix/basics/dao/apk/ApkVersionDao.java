/*
 * Reads ApkVersion records by building MyBatis-Plus lambda query wrappers in default methods and
 * passing them to the inherited selectLimitOne.
 */
package com.ellerix.basics.dao.apk;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.ellerix.basics.domain.entity.ApkVersion;
import com.ellerix.db.mybatis.base.mapper.SuperMapper;

/**
 * @description: APK版本接口
 */
public interface ApkVersionDao extends SuperMapper<ApkVersion> {

    /**
     * 查询最后一个版本
     * @return
     */
    default ApkVersion getLastVersion(){
        LambdaQueryWrapper<ApkVersion> wrapper = Wrappers.lambdaQuery(ApkVersion.class);
        // Sorts by newest createTime first, so a single-row pick lands on the most recently
        // created version.
        wrapper.orderByDesc(ApkVersion::getCreateTime);
        return selectLimitOne(wrapper);
    }

    /**
     * 获取版本更新信息
     * @param version
     * @return
     */
    default ApkVersion getLastVersion(String version){
        LambdaQueryWrapper<ApkVersion> wrapper = Wrappers.lambdaQuery(ApkVersion.class);
        // Keeps only rows whose apkVersion equals the argument; the ordering below then puts the
        // newest of any duplicates first.
        wrapper.eq(ApkVersion::getApkVersion, version);
        wrapper.orderByDesc(ApkVersion::getCreateTime);
        return selectLimitOne(wrapper);
    }
}
