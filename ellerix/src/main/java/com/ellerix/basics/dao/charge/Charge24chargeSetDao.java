package com.ellerix.basics.dao.charge;

import com.ellerix.basics.domain.entity.charge.Charge24chargeSet;
import com.ellerix.db.mybatis.base.mapper.SuperMapper;

import java.util.List;

/**
 * @Description :24小时规则定时设置
 */
public interface Charge24chargeSetDao extends SuperMapper<Charge24chargeSet> {

    /**
     * One bill code can map to several timed-setting rows, so this returns a list.
     */
    List<Charge24chargeSet> selectByCode(String billcode);
}
