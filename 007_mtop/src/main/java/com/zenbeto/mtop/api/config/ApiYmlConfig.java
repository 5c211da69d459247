/*
 * Binds the mtop-prefixed entries of mtop-api.yml into a two-level map, keyed first by face name
 * and then by API name, holding the raw settings string that ApiConfigUtil parses.
 */
package com.zenbeto.mtop.api.config;

import java.util.HashMap;
import java.util.Map;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * 对mtop-api.yml ，进行反序列化
 *
 */
@Component
@ConfigurationProperties(prefix = "mtop", locations = "classpath:mtop-api.yml")
public class ApiYmlConfig {

    private Map<String, Map<String, String>> apiMap = new HashMap<>();

    public Map<String, Map<String, String>> getApiMap() {
        return apiMap;
    }

    public void setApiMap(Map<String, Map<String, String>> apiMap) {
        this.apiMap = apiMap;
    }
}
