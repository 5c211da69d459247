/*
 * Stores values in Redis through a JedisPool, and every command borrows a connection through run.
 * Reads pass through read, which turns a JedisException into a CacheResult with succ false; writes
 * call run directly, so their failures reach the caller.
 */
package com.zenbeto.phoenix.cache.redis;

import com.zenbeto.phoenix.cache.CacheManager;
import com.zenbeto.phoenix.cache.CacheResult;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.function.Function;

import org.apache.commons.lang3.SerializationUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;
import redis.clients.jedis.exceptions.JedisException;

/**
 * Redis 上的缓存. 字符串按 UTF-8 原样存放, 其他对象以 Java 序列化存放.
 * 读取出错时返回 succ 为 false 的结果, 写入出错时抛出 JedisException.
 */
public class RedisManagerImpl implements CacheManager {

    private static final Logger log = LoggerFactory.getLogger(RedisManagerImpl.class);

    /** Java 序列化流的开头 */
    private static final byte[] STREAM_MAGIC = {(byte) 0xAC, (byte) 0xED};

    private final JedisPool jedisPool;

    public RedisManagerImpl(JedisPool jedisPool) {
        this.jedisPool = jedisPool;
    }

    @Override
    public void put(String key, Serializable value) {
        put(key, value, 0);
    }

    @Override
    public void put(String key, Serializable value, long expireSeconds) {
        byte[] k = key.getBytes(StandardCharsets.UTF_8);
        byte[] v = value instanceof String ? ((String) value).getBytes(StandardCharsets.UTF_8)
                : SerializationUtils.serialize(value);
        // A non-positive expireSeconds, which put(key, value) passes as 0, stores the value with
        // no expiry; a positive one is narrowed to int for SETEX, so it must fit in the int range.
        run(jedis -> expireSeconds > 0 ? jedis.setex(k, (int) expireSeconds, v) : jedis.set(k, v));
    }

    @Override
    public void expire(String key, long seconds) {
        run(jedis -> jedis.expire(key, (int) seconds));
    }

    @Override
    public void del(String key) {
        run(jedis -> jedis.del(key));
    }

    /**
     * 以字符串存放的值读回为 String
     */
    @Override
    @SuppressWarnings("unchecked")
    public <T> CacheResult<T> getObject(String key) {
        return read(key, jedis -> {
            byte[] v = jedis.get(key.getBytes(StandardCharsets.UTF_8));
            if (v == null) {
                return null;
            }
            // UTF-8 text never starts with byte 0xAC, which is a continuation byte, so a value
            // stored as a String is never taken for a serialized one.
            boolean serialized = v.length > 1 && v[0] == STREAM_MAGIC[0] && v[1] == STREAM_MAGIC[1];
            // A corrupt serialized value makes SerializationUtils throw its own exception, not a
            // JedisException, so it passes through read to the caller; the unchecked cast fails
            // only where the caller uses T.
            return (T) (serialized ? SerializationUtils.deserialize(v) : new String(v, StandardCharsets.UTF_8));
        });
    }

    @Override
    public CacheResult<String> getString(String key) {
        return read(key, jedis -> jedis.get(key));
    }

    private <T> CacheResult<T> read(String key, Function<Jedis, T> command) {
        try {
            return new CacheResult<>(true, run(command));
        } catch (JedisException e) {
            log.error(">>>redis read fail, key=" + key, e);
            return new CacheResult<>(false, null);
        }
    }

    private <T> T run(Function<Jedis, T> command) {
        // Closing the Jedis in try-with-resources returns it to the pool, also when the command
        // throws.
        try (Jedis jedis = jedisPool.getResource()) {
            return command.apply(jedis);
        }
    }
}
