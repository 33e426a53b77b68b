package com.ellerix.user.dao;

import com.ellerix.db.mybatis.base.mapper.SuperMapper;
import com.ellerix.user.domain.entity.user.SaasUser;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SaasUserDao extends SuperMapper<SaasUser> {

    /**
     * The given institution ids and the ids of all institutions below them.
     */
    List<Long> selectAllInstitutionIdsByIds(@Param("institutionIds") List<Long> institutionIds);

    /**
     * Users of the institution who hold one of the role names.
     */
    List<SaasUser> getRoleIdsByInstitutionId(@Param("institutionId") Integer institutionId,
                                             @Param("roleNames") List<String> roleNames);
}
