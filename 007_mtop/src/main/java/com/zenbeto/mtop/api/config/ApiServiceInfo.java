/*
 * Holds the settings of one API, parsed from a comma-separated config string: the Spring bean
 * name, whether login is required, and an optional method name. The static method of builds the
 * object, and the caller sets the face afterwards.
 */
package com.zenbeto.mtop.api.config;

import org.apache.commons.lang3.StringUtils;

/**
 * 业务逻辑bean
 */
public class ApiServiceInfo {

    private static final int LOGIN_FLAG = 1;

    /**
     * 业务逻辑类原始字符串
     */
    private String apiInfo;

    /**
     * 所属门面
     */
    private ApiFaceEnum apiFace;

    /**
     * spring bean
     */
    private String serviceBean;

    /**
     * 调用此业务逻辑是否需要登录
     */
    private boolean needLogin = false;

    /**
     * rpc服务方法名
     */
    private String method;

    /**
     * For example, "fooApiService, 1, query" gives bean fooApiService, needLogin true and method
     * query. "fooApiService,0" gives needLogin false and a null method. A blank string yields
     * null.
     */
    public static ApiServiceInfo of(String apiInfo) {
        if (StringUtils.isBlank(apiInfo)) {
            return null;
        }
        ApiServiceInfo apiServiceInfo = new ApiServiceInfo();
        apiServiceInfo.setApiInfo(apiInfo);
        String[] parts = apiInfo.split(",");

        if (parts.length >= 1) {
            apiServiceInfo.setServiceBean(StringUtils.trim(parts[0]));
        }

        if (parts.length >= 2) {
            // Only the value 1 means login is needed and any other number means it is not; a
            // non-numeric or empty second field makes parseInt throw NumberFormatException.
            apiServiceInfo.setNeedLogin(Integer.parseInt(StringUtils.trim(parts[1])) == LOGIN_FLAG);
        }

        if (parts.length >= 3) {
            apiServiceInfo.setMethod(StringUtils.trim(parts[2]));
        }

        return apiServiceInfo;
    }

    public String getServiceBean() {
        return serviceBean;
    }

    public void setServiceBean(String serviceBean) {
        this.serviceBean = serviceBean;
    }

    public boolean isNeedLogin() {
        return needLogin;
    }

    public void setNeedLogin(boolean needLogin) {
        this.needLogin = needLogin;
    }

    public ApiFaceEnum getApiFace() {
        return apiFace;
    }

    public void setApiFace(ApiFaceEnum apiFace) {
        this.apiFace = apiFace;
    }

    public String getApiInfo() {
        return apiInfo;
    }

    public void setApiInfo(String apiInfo) {
        this.apiInfo = apiInfo;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }
}
