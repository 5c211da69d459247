/*
 * Wraps an incoming MtopRequest with per-request context: the matched service info, optional user
 * and Weixin tokens, and a string map of extra parameters. of() seeds the map from the request's
 * business data but strips the identity keys, so getUserId and getUserNick only see values put
 * there afterwards. Language calls pass through to the wrapped request.
 */
package com.zenbeto.mtop.inner.domain;

import com.zenbeto.mtop.api.config.ApiServiceInfo;
import com.zenbeto.mtop.client.domain.MtopRequest;
import com.zenbeto.mtop.common.token.UserAuthToken;
import com.zenbeto.mtop.common.token.WeixinAuthToken;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.math.NumberUtils;

public class MtopInnerRequest {
	/**
	 * mtop请求参数
	 */
	private MtopRequest mtopRequest;

	/**
	 * 对应服务的信息
	 */
	private ApiServiceInfo apiServiceInfo;
	/**
	 * 用户登录的令牌
	 */
	private UserAuthToken userAuthToken;
	/**
	 * 存储:userId、用户昵称等
	 */
	private Map<String, String> dataStore = new HashMap<String, String>();

	private WeixinAuthToken weixinAuthToken;

	public static MtopInnerRequest of(MtopRequest mtopRequest) {
		MtopInnerRequest innerRequest = new MtopInnerRequest();
		innerRequest.setMtopRequest(mtopRequest);
		innerRequest.getDataStore().putAll(mtopRequest.getBizDataMap());
		// Dropping copied userId and matUserNick means request-supplied values for these keys
		// never survive; they must be written later through addParam or the map.
		innerRequest.getDataStore().remove("userId");
		innerRequest.getDataStore().remove("matUserNick");

		return innerRequest;
	}

	public long getUserId() {
		// toLong yields 0 for a missing or non-numeric value, e.g. null or "abc" give 0, "42"
		// gives 42.
		return NumberUtils.toLong(dataStore.get("userId"));
	}

	public String getUserNick() {
		return dataStore.get("matUserNick");
	}

    public String getPhone() {
        // Null until a token has been set.
        return userAuthToken == null ? null : userAuthToken.getPhone();
    }

    public String getWxUnionId() {
		return weixinAuthToken == null ? null : weixinAuthToken.getUnionid();
	}

	public MtopRequest getMtopRequest() {
		return mtopRequest;
	}

	public void setMtopRequest(MtopRequest mtopRequest) {
		this.mtopRequest = mtopRequest;
	}

	public void addParam(String name, String value) {
		dataStore.put(name, value);
	}

	public String getParam(String name) {
		return dataStore.get(name);
	}

	public ApiServiceInfo getApiServiceInfo() {
		return apiServiceInfo;
	}

	public void setApiServiceInfo(ApiServiceInfo apiServiceInfo) {
		this.apiServiceInfo = apiServiceInfo;
	}

	/**
	 * Returns the live map, so writes here are seen by getParam and the user getters.
	 */
	public Map<String, String> getDataStore() {
		return dataStore;
	}

	public UserAuthToken getUserAuthToken() {
		return userAuthToken;
	}

	public void setUserAuthToken(UserAuthToken userAuthToken) {
		this.userAuthToken = userAuthToken;
	}

	public WeixinAuthToken getWeixinAuthToken() {
		return weixinAuthToken;
	}

	public void setWeixinAuthToken(WeixinAuthToken weixinAuthToken) {
		this.weixinAuthToken = weixinAuthToken;
	}

	public String getLang() {
		// Needs mtopRequest set first, via of() or the setter, or this throws
		// NullPointerException.
		return mtopRequest.getLang();
	}

	public void setNewLang(String newLang) {
		mtopRequest.setNewLang(newLang);
	}
}
