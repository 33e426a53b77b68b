package com.ellerix.basics.dao.charge;

import com.ellerix.basics.domain.entity.charge.ChargeOnce;
import com.ellerix.db.mybatis.base.mapper.SuperMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description :昼夜分时单次计费
 */
public interface ChargeOnceDao extends SuperMapper<ChargeOnce> {

    //通过规则编号获取规则
    List<ChargeOnce> selectByCode(@Param("billCode") String billCode);

    //通过规则编号和类型获取规则
    ChargeOnce selectByCodeAndMark(@Param("billCode") String billCode, @Param("dayornightfeemark") int mark);
}
