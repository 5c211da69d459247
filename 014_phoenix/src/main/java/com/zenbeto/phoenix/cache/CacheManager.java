/*
 * Cache contract implemented by RedisManagerImpl: writes go through put, expire and del, and reads
 * go through getObject and getString, which wrap the value in a CacheResult.
 */
package com.zenbeto.phoenix.cache;

import java.io.Serializable;

/**
 * 缓存. 字符串原样存放 (getString 可读), 其他对象以 Java 序列化存放 (getObject 读).
 */
public interface CacheManager {

    /**
     * 存放, 不过期
     */
    void put(String key, Serializable value);

    /**
     * 存放, expireSeconds 秒后过期
     */
    void put(String key, Serializable value, long expireSeconds);

    void expire(String key, long seconds);

    void del(String key);

    <T> CacheResult<T> getObject(String key);

    CacheResult<String> getString(String key);
}
