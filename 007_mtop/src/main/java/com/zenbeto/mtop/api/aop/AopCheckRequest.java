/*
 * Carries the request facts that the role checks need: the full api name, ttid, the api's service
 * info (whose face selects which check applies) and the user's auth token. Instances are built
 * from an MtopInnerRequest by the static factory and then only read.
 */
package com.zenbeto.mtop.api.aop;

import com.zenbeto.mtop.api.config.ApiServiceInfo;
import com.zenbeto.mtop.common.token.UserAuthToken;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

/**
 * 权限校验的请求信息
 *
 */
public class AopCheckRequest {

    /**
     * 用户ID
     */
    private long userId;
    /**
     * 完整的api名称
     */
    private String fullApi;

    /**
     * ttid
     */
    private String ttid;

    /**
     * Api服务信息
     */
    private ApiServiceInfo apiServiceInfo;

    /**
     * 用户授权token
     */
    private UserAuthToken userAuthToken;


    /**
     * Copies references from the inner request and its nested MtopRequest, so both must be
     * non-null. userId is never set here and stays 0.
     */
    public static AopCheckRequest of(MtopInnerRequest innerRequest) {
        AopCheckRequest checkRequest = new AopCheckRequest();
        checkRequest.setApiServiceInfo(innerRequest.getApiServiceInfo());
        checkRequest.setFullApi(innerRequest.getMtopRequest().getFullApi());
        checkRequest.setTtid(innerRequest.getMtopRequest().getTtid());
        checkRequest.setApiServiceInfo(innerRequest.getApiServiceInfo());
        checkRequest.setUserAuthToken(innerRequest.getUserAuthToken());

        return checkRequest;
    }

    /**
     * Returns 0 for objects built by of unless setUserId was called afterwards; the role checks
     * read the token instead.
     */
    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getFullApi() {
        return fullApi;
    }

    public void setFullApi(String fullApi) {
        this.fullApi = fullApi;
    }

    public String getTtid() {
        return ttid;
    }

    public void setTtid(String ttid) {
        this.ttid = ttid;
    }

    public ApiServiceInfo getApiServiceInfo() {
        return apiServiceInfo;
    }

    public void setApiServiceInfo(ApiServiceInfo apiServiceInfo) {
        this.apiServiceInfo = apiServiceInfo;
    }

    public UserAuthToken getUserAuthToken() {
        return userAuthToken;
    }

    public void setUserAuthToken(UserAuthToken userAuthToken) {
        this.userAuthToken = userAuthToken;
    }

}
