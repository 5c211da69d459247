/*
 * Defines the single entry point every handler below implements, api, which turns an
 * MtopInnerRequest into an MtopResult. It also gives a shared default, getAppVersion, that derives
 * an app version from the request's ttid and falls back to "1.0.0".
 */
package com.zenbeto.mtop.api.base;

import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.text.ParseException;

import org.apache.commons.lang3.StringUtils;

/**
 * @Description 接口统一实现
 */
public interface ApiService {

    /**
     * 默认应用版本号
     */
    String DEFAULT_APP_VERSION = "1.0.0";

    /**
     * 接口实现
     */
    MtopResult api(MtopInnerRequest innerRequest) throws ParseException;

    /**
     * 获取mtop http 请求的应用版本号
     */
    default String getAppVersion(MtopInnerRequest innerRequest) {
        String ttid = innerRequest.getMtopRequest().getTtid();
        String appVersion;

        if (StringUtils.isBlank(ttid)) {
            appVersion = DEFAULT_APP_VERSION;
        } else {
            int index;
            // ttid中含'#'时只取其后的部分
            appVersion = ttid;
            // Example: "ab#2.3.1_x" keeps "2.3.1_x" after the '#', then "2.3.1" before the '_'. A
            // ttid of "2.3.1", which has no '_', falls back to the default.
            if ((index = ttid.indexOf('#')) != -1) {
                appVersion = ttid.substring(index + 1);
            }
            // 取第一个'_'之前的部分, 无'_'时使用默认版本号
            if ((index = appVersion.indexOf('_')) == -1) {
                appVersion = DEFAULT_APP_VERSION;
            } else {
                appVersion = appVersion.substring(0, index);
            }
        }

        // Covers a segment left empty, e.g. "#_x" becomes "_x" and then "", which also returns the
        // default.
        return StringUtils.isBlank(appVersion) ? DEFAULT_APP_VERSION : appVersion;
    }
}
