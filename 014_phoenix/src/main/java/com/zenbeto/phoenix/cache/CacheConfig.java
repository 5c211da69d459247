/*
 * Builds one JedisPool from the spring.redis host and port, and one RedisManagerImpl on top of it;
 * both bean names resolve to that same instance, so keys written under either name share one Redis
 * keyspace.
 */
package com.zenbeto.phoenix.cache;

import com.zenbeto.phoenix.cache.redis.RedisManagerImpl;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

import redis.clients.jedis.JedisPool;

/**
 * Redis 连接池和缓存. 一个 RedisManagerImpl, 名为 cacheManager (系统缓存), 别名 cachePersistentManager (登录令牌).
 */
@Configuration
public class CacheConfig {

    @Bean
    public JedisPool jedisPool(@Value("${spring.redis.host}") String host, @Value("${spring.redis.port}") int port) {
        return new JedisPool(host, port);
    }

    @Bean(name = {"cacheManager", "cachePersistentManager"})
    public RedisManagerImpl cacheManager(JedisPool jedisPool) {
        return new RedisManagerImpl(jedisPool);
    }
}
