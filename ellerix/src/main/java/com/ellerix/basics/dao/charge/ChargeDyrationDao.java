package com.ellerix.basics.dao.charge;

import com.ellerix.basics.domain.entity.charge.ChargeDuration;
import com.ellerix.db.mybatis.base.mapper.SuperMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description : 昼夜分段计费
 */
public interface ChargeDyrationDao extends SuperMapper<ChargeDuration> {

    //通过规则编号获取规则
    List<ChargeDuration> selectByCode(@Param("billCode") String billCode);

    //通过规则编号和类型获取规则
    List<ChargeDuration> selectByCodeAndMark(@Param("billCode") String billCode, @Param("isStep") int isStep, @Param("dayornightfeemark") int dayornightfeemark);

    //根据规则编号删除规则
    int delChargeDyrationRule(String b_code);
}
