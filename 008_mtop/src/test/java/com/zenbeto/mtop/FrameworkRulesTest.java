/*
 * Checks the shared machinery that the gateway's handlers depend on, using live Spring beans and
 * Redis from MtopTestBase. One test ties the YAML API registry to the ApiService beans in the
 * context and to the flattened ApiConfigUtil map, and another pins the MD5 digest used for
 * signatures. A third walks a random Redis key through the standard TTL replies, and the last
 * checks how ConditionUtil turns a near code into a date range.
 */
package com.zenbeto.mtop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zenbeto.admin.util.ConditionUtil;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.api.config.ApiConfigUtil;
import com.zenbeto.mtop.api.config.ApiFaceEnum;
import com.zenbeto.mtop.api.config.ApiServiceInfo;
import com.zenbeto.mtop.api.config.ApiYmlConfig;
import com.zenbeto.phoenix.utils.MD5Util;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.UUID;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;

/**
 * Rules the gateway's jobs rest on: the API registry, the signature digest, Redis expiry, date ranges.
 */
public class FrameworkRulesTest extends MtopTestBase {

    /**
     * Used only to list every ApiService bean, so the registry can be compared with what Spring
     * actually created.
     */
    @Autowired
    private ApplicationContext context;

    @Autowired
    private ApiYmlConfig apiYmlConfig;

    @Test
    public void g1RegistryNamesEveryApiBeanOnce() {
        Map<String, Integer> entries = new TreeMap<>();
        apiYmlConfig.getApiMap().forEach((face, apis) -> {
            // Each face key must resolve to an ApiFaceEnum; the face itself is the failure
            // message, so a bad key is named.
            assertNotNull(face, ApiFaceEnum.toEnum(face));
            // Counts how often each service bean is named across all faces and APIs.
            apis.values().forEach(info -> entries.merge(ApiServiceInfo.of(info).getServiceBean(), 1, Integer::sum));
        });
        // The named beans must be exactly the ApiService beans: a bean missing from the YAML or a
        // name without a bean both fail.
        assertEquals(new TreeSet<>(context.getBeansOfType(ApiService.class).keySet()), entries.keySet());
        // Dropping the counts of 1 leaves only beans named twice or more, which must not exist.
        entries.values().removeIf(n -> n == 1);
        assertEquals(new TreeMap<>(), entries);
        // The flattened registry must hold one entry per YAML entry, so none is lost when the
        // faces are merged.
        assertEquals(apiYmlConfig.getApiMap().values().stream().mapToInt(Map::size).sum(), ApiConfigUtil.allApiMap.size());
    }

    @Test
    public void g1SignatureDigest() {
        // Fixes the lowercase hex digest for inputs that mix non-ASCII and ASCII characters, so a
        // change in character encoding or hex formatting shows up here.
        assertEquals("608bd0ea4f301ae5454a1188359c2645", MD5Util.md5Encode("签名abc"));
        assertEquals("002d66879d4334ddcd603e9717afdcd4", MD5Util.md5Encode("签名331"));
    }

    @Test
    public void g10RedisExpiry() {
        // A random key keeps this test apart from other data in the shared Redis.
        String key = "rules:" + UUID.randomUUID();
        redisManager.put(key, "v", 30);
        assertEquals("v", redisManager.getString(key).getModule());
        // The lower bound of 25 leaves room for slow execution between the put and the check.
        assertTrue(ttl(key) > 25 && ttl(key) <= 30);
        redisManager.put(key, "w");
        // Redis answers -1 for a key with no expiry: a put without seconds clears the earlier
        // timeout.
        assertEquals(-1L, ttl(key));
        redisManager.expire(key, 5);
        assertTrue(ttl(key) > 0 && ttl(key) <= 5);
        redisManager.del(key);
        assertNull(redisManager.getString(key).getModule());
        // -2 is Redis' reply for a key that no longer exists.
        assertEquals(-2L, ttl(key));
    }

    @Test
    public void g11NearDateRange() throws Exception {
        // Each pair is a near code and the begin day's offset from today: "1" is today only, "2"
        // starts six days back, so seven days including today, and "3" starts 29 days back.
        String[][] cases = {{"1", "0"}, {"2", "-6"}, {"3", "-29"}};
        for (String[] near : cases) {
            Map<String, Object> par = new HashMap<>();
            par.put("beginDate", "old");
            ConditionUtil.addDateByNear(par, near[0]);
            assertEquals(day(Integer.parseInt(near[1])) + " 00:00:00", par.get("beginDate"));
            // The end must be within two seconds of now, so the range always ends at the present
            // moment.
            assertTrue(Math.abs(millis((String) par.get("endDate")) - System.currentTimeMillis()) < 2000);
        }
        // Any other code, including empty and null, leaves the map exactly as it was, without
        // touching beginDate or adding endDate.
        for (String near : new String[] {"4", "", null}) {
            Map<String, Object> par = new HashMap<>();
            par.put("beginDate", "old");
            ConditionUtil.addDateByNear(par, near);
            assertEquals("{beginDate=old}", par.toString());
        }
    }
}
