package com.ellerix.basics.service.device;

import com.ellerix.basics.domain.entity.device.ParkDevrecord;
import com.ellerix.db.mybatis.base.service.IBaseService;

/**
 * <p>
 * 设备记录表	 服务类
 * </p>
 */
public interface ParkDevRecordService extends IBaseService<ParkDevrecord> {

}
