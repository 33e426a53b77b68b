/*
 * Read-through Redis cache over StringRedisTemplate. Each public method supplies a fastjson parser
 * for its target type and hands off to cache. cache reads the key and parses a hit; on a miss it
 * calls the loader and stores the result's JSON with the given expiry in milliseconds.
 */
package com.ellerix.redis.handle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;
import java.util.function.Supplier;

import javax.annotation.Resource;

import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Component;

/**
 * Read-through cache: values are stored as fastjson JSON under the key exactly as given. A null
 * from the loader is returned and not stored.
 */
@Component
public class RedisHandle {

    @Resource
    private StringRedisTemplate stringRedisTemplate;

    public <T> T cacheObject(String key, Class<T> clazz, Supplier<T> loader, long expireMillis) {
        return cache(key, json -> JSON.parseObject(json, clazz), loader, expireMillis);
    }

    public <T> T cacheObject(String key, TypeReference<T> type, Supplier<T> loader, long expireMillis) {
        return cache(key, json -> JSON.parseObject(json, type), loader, expireMillis);
    }

    public <T> List<T> cacheList(String key, Class<T> clazz, Supplier<List<T>> loader, long expireMillis) {
        return cache(key, json -> JSON.parseArray(json, clazz), loader, expireMillis);
    }

    private <T> T cache(String key, Function<String, T> parser, Supplier<T> loader, long expireMillis) {
        String json = stringRedisTemplate.opsForValue().get(key);
        // A hit skips the loader entirely, even when the stored JSON is an empty list.
        if (json != null) {
            return parser.apply(json);
        }
        // The read and the load are not atomic, so two callers missing at once both run the loader
        // and both write the key.
        T value = loader.get();
        if (value != null) {
            stringRedisTemplate.opsForValue().set(key, JSON.toJSONString(value), expireMillis, TimeUnit.MILLISECONDS);
        }
        return value;
    }
}
