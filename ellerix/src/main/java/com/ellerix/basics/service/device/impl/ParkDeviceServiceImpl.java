/*
 * Device lookups for parks, plus caching of a video-cloud access token in Redis. The token refresh
 * posts the configured app key and secret to the token URL, checks the reply, and stores the token
 * with a lifetime that ends at the reply's expiry time. A serial-number lookup returns a "404"
 * failure when no device matches.
 */
package com.ellerix.basics.service.device.impl;

import cn.hutool.http.HttpUtil;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ellerix.basics.dao.device.ParkDeviceDao;
import com.ellerix.basics.domain.entity.device.ParkDevice;
import com.ellerix.cloudcenter.api.park.ParkDeviceService;
import com.ellerix.common.domain.response.ObjectResponse;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Service;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Devices of parks.
 */
@Service
public class ParkDeviceServiceImpl implements ParkDeviceService {

    private static final Logger log = LoggerFactory.getLogger(ParkDeviceServiceImpl.class);

    @Autowired
    private ParkDeviceDao parkDeviceDao;

    @Autowired
    private StringRedisTemplate redisTemplate;

    /**
     * These three placeholders must resolve from configuration, or the bean cannot be created.
     */
    @Value("${video-cloud.token-url}")
    private String tokenUrl;

    @Value("${video-cloud.app-key}")
    private String appKey;

    @Value("${video-cloud.app-secret}")
    private String appSecret;

    @Override
    public ObjectResponse<ParkDevice> getDeviceBySerialNumber(String serialNumber) {
        return ObjectResponse.returnNotFoundIfNull(parkDeviceDao.selectDeviceOnlyBySerialNumber(serialNumber));
    }

    /**
     * Stores the video cloud's access token under "ysy:token:{parkId}:{deviceNo}" until the token expires.
     */
    @Override
    public void updateConsoleTokenForRedis(ParkDevice parkDevice) {
        Map<String, Object> form = new HashMap<>();
        form.put("appKey", appKey);
        form.put("appSecret", appSecret);
        try {
            // Form post with a 5000 ms timeout; network errors and unparsable bodies land in the
            // catch below.
            JSONObject body = JSON.parseObject(HttpUtil.post(tokenUrl, form, 5000));
            JSONObject data = body.getJSONObject("data");
            // Needs both code "200" and a data object; otherwise the reply is logged and no key is
            // written.
            if (!"200".equals(body.getString("code")) || data == null) {
                log.warn("[console token] refused: {}", body);
                return;
            }
            // expireTime is read as epoch milliseconds. For example, expiring 7,200,000 ms from
            // now gives a two-hour key TTL, while a missing expireTime reads as 0 and gives a
            // negative ttl, so nothing is stored.
            long ttl = data.getLongValue("expireTime") - System.currentTimeMillis();
            if (ttl > 0) {
                String key = "ysy:token:" + parkDevice.getParkId() + ":" + parkDevice.getDeviceNo();
                redisTemplate.opsForValue().set(key, data.getString("accessToken"), ttl, TimeUnit.MILLISECONDS);
            }
        } catch (Exception e) {
            log.warn("[console token] failed for device {}: {}", parkDevice.getDeviceNo(), e.toString());
        }
    }
}
