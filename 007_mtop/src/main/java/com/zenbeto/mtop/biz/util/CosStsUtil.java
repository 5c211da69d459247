/*
 * Fetches temporary storage credentials by posting an empty form to the outside.sts address and
 * parsing the answer as JSON.
 */
package com.zenbeto.mtop.biz.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenbeto.phoenix.utils.SpringBeanUtils;
import com.zenbeto.uc.util.HttpClientHelper;

import java.io.IOException;
import java.util.HashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.env.Environment;

/**
 * 对象存储临时密钥
 */
public class CosStsUtil {
    private static final Logger logger = LoggerFactory.getLogger(CosStsUtil.class);

    /**
     * 从临时密钥服务(outside.sts)取临时密钥: tmpSecretId、tmpSecretKey、sessionToken、expiredTime, 失败时返回null
     */
    public static JSONObject getCosAuthToken() {
        String stsUrl = SpringBeanUtils.getBean("environment", Environment.class).getProperty("outside.sts");
        try {
            // Only IOException is turned into null; a body that is not JSON makes the parser
            // throw, so a caller can see either null or a runtime exception.
            return JSON.parseObject(HttpClientHelper.sendPost(stsUrl, new HashMap<>()));
        } catch (IOException e) {
            logger.error("get cos sts token fail", e);
            return null;
        }
    }
}
