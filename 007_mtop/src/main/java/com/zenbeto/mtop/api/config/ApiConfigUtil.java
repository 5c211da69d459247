/*
 * Builds a static lookup from API name to its parsed service settings when the bean starts, and
 * offers static getters over it. init walks each face section from ApiYmlConfig, parses every
 * entry with ApiServiceInfo.of and tags it with its face. Until init has run, lookups return null
 * or false.
 */
package com.zenbeto.mtop.api.config;

import com.google.common.collect.Maps;

import java.util.Map;
import java.util.Set;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 解析yml配置文件为 所有API的配置集合
 *
 */
@Service
public class ApiConfigUtil {

    @Resource
    private ApiYmlConfig apiYmlConfig;

    public static Map<String, ApiServiceInfo> allApiMap = Maps.newHashMap();

    @PostConstruct
    public void init() {
        Map<String, Map<String, String>> apiMap = apiYmlConfig.getApiMap();
        Set<String> apiFaceSet = apiMap.keySet();
        for (String apiFace : apiFaceSet) {
            Map<String, String> apiFaceMap = apiMap.get(apiFace);
            if (apiFaceMap.isEmpty()) {
                continue;
            }
            for (String apiName : apiFaceMap.keySet()) {
                String apiInfo = apiFaceMap.get(apiName);
                ApiServiceInfo apiServiceInfo = ApiServiceInfo.of(apiInfo);
                if (apiServiceInfo != null) {
                    apiServiceInfo.setApiFace(ApiFaceEnum.toEnum(apiFace));
                    // Keys are API names alone, so a name listed under two faces keeps only the
                    // entry put last. A face name that toEnum does not know leaves apiFace null.
                    allApiMap.put(apiName, apiServiceInfo);
                }
            }
        }
    }

    public static ApiServiceInfo getApiInfo(String apiName) {
        return allApiMap.get(apiName);
    }

    public static boolean exist(String apiName) {
        return allApiMap.containsKey(apiName);
    }

}
