/*
 * Looks up the 24-hour rolling charge rule by parent park id or by bill code.
 */
package com.ellerix.basics.dao.charge;

import com.ellerix.basics.domain.entity.charge.Charge24charge;
import com.ellerix.db.mybatis.base.mapper.SuperMapper;

/**
 * @Description :24小时滚动计费规则
 */
public interface Charge24chargeDao extends SuperMapper<Charge24charge> {

    Charge24charge selectByParkId(Long parentparkid);

    Charge24charge selectByCode(String billcode);
}
