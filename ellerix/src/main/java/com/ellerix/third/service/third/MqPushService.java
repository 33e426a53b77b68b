/*
 * Publishes an Opening as fastjson JSON on the Redis pub/sub channel RedisMsgListener.TOPIC. Redis
 * pub/sub keeps no backlog, so only subscribers connected at that moment receive it.
 */
package com.ellerix.third.service.third;

import com.alibaba.fastjson.JSON;
import com.ellerix.basics.domain.entity.park.Opening;
import com.ellerix.basics.service.redis.RedisMsgListener;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Service;

/**
 * Publishes messages on the Redis channel RedisMsgListener.TOPIC.
 */
@Service
public class MqPushService {

    @Autowired
    private StringRedisTemplate redisTemplate;

    public void pushErrorOpen(Opening opening) {
        redisTemplate.convertAndSend(RedisMsgListener.TOPIC, JSON.toJSONString(opening));
    }
}
