/*
 * Mutable holder for the credentials returned by a WeChat authorization: access token, its expiry,
 * refresh token, openid and unionid. Setters store values as given with no checks, and every field
 * starts null.
 */
package com.zenbeto.mtop.common.token;

/**
 * 服务提供商身份令牌
 */
public class WeixinAuthToken {    

	/**
	 * 授权调用凭据
	 */
	private String authAccessToken;

	/**
	 * 授权调用凭据过期时间
	 */
	private String authExpiresIn;
	
	/**
	 * 授权调用接口刷新令牌
	 */
	private String authRefreshToken;
	
	/**
	 * openid
	 */
	private String openid;
	
	/**
	 * unionid
	 */
	private String unionid;

	public String getAuthAccessToken() {
		return authAccessToken;
	}

	public void setAuthAccessToken(String authAccessToken) {
		this.authAccessToken = authAccessToken;
	}

	public String getAuthExpiresIn() {
		return authExpiresIn;
	}

	/**
	 * The expiry is kept as a String, so parse it to a number before any time arithmetic; the
	 * class itself never interprets it.
	 */
	public void setAuthExpiresIn(String authExpiresIn) {
		this.authExpiresIn = authExpiresIn;
	}

	public String getAuthRefreshToken() {
		return authRefreshToken;
	}

	public void setAuthRefreshToken(String authRefreshToken) {
		this.authRefreshToken = authRefreshToken;
	}
	
	

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }
	
	
}
