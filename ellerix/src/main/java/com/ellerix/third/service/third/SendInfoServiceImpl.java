package com.ellerix.third.service.third;

import com.ellerix.db.mybatis.base.service.impl.BaseServiceImpl;
import com.ellerix.third.dao.SendInfoDao;
import com.ellerix.third.domain.entity.third.SendInfo;

import org.springframework.stereotype.Service;

/**
 * 下发记录 服务实现类
 */
@Service
public class SendInfoServiceImpl extends BaseServiceImpl<SendInfoDao, SendInfo> {
}
