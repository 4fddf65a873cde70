/*
 * Stand-in for the company's laser distributed cache (com.yqbsoft.laser, not served by any registry):
 * the members this project calls, on Redis through Jedis. Redis is found at the system property
 * redis.host / redis.port, else the environment's REDIS_HOST / REDIS_PORT, else localhost:6379.
 */
package com.yqbsoft.laser.service.suppercore.cache.dis;

import com.yqbsoft.laser.service.tool.util.JsonUtil;

import java.util.List;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

public class SupDisUtil {

    private static final JedisPool POOL = new JedisPool(
            System.getProperty("redis.host", System.getenv().getOrDefault("REDIS_HOST", "localhost")),
            Integer.parseInt(System.getProperty("redis.port", System.getenv().getOrDefault("REDIS_PORT", "6379"))));

    /** A connection to the cache's Redis; close it after use. */
    public static Jedis getJedis() {
        return POOL.getResource();
    }

    /** HGET key field. */
    public static String getMap(String key, String field) {
        try (Jedis jedis = getJedis()) {
            return jedis.hget(key, field);
        }
    }

    /** HGET key field, read as a JSON list. */
    public static <T> List<T> getMapListJson(String key, String field, Class<T> clazz) {
        return JsonUtil.buildNormalBinder().getJsonToList(getMap(key, field), clazz);
    }

    /** GET key, read as a JSON list. */
    public static <T> List<T> getListJson(String key, Class<T> clazz) {
        try (Jedis jedis = getJedis()) {
            return JsonUtil.buildNormalBinder().getJsonToList(jedis.get(key), clazz);
        }
    }
}
