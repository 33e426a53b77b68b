/*
 * Spring service for ParkDevrecord that takes all its behaviour from BaseServiceImpl, with
 * ParkDevrecordDao as its mapper.
 */
package com.ellerix.basics.dao.device;

import com.ellerix.basics.domain.entity.device.ParkDevrecord;
import com.ellerix.basics.service.device.ParkDevRecordService;
import com.ellerix.db.mybatis.base.service.impl.BaseServiceImpl;

import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Service;

@Service
@Slf4j
public class ParkDevRecordServiceImpl extends BaseServiceImpl<ParkDevrecordDao, ParkDevrecord> implements ParkDevRecordService {

}
