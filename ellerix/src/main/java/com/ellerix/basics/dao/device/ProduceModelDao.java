/*
 * Mapper for ProduceModel rows with only the inherited SuperMapper methods.
 */
package com.ellerix.basics.dao.device;

import com.ellerix.basics.domain.entity.device.ProduceModel;
import com.ellerix.db.mybatis.base.mapper.SuperMapper;

public interface ProduceModelDao extends SuperMapper<ProduceModel> {
}
