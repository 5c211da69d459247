/*
 * Pulls the unionid out of the weixin token JSON held in a user auth token, parsing it with
 * fastjson into WeixinAuthToken.
 */
package com.zenbeto.mtop.biz.util;

import com.alibaba.fastjson.JSON;
import com.zenbeto.mtop.common.token.UserAuthToken;
import com.zenbeto.mtop.common.token.WeixinAuthToken;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import org.apache.commons.lang3.StringUtils;

public class UnionidUtil {

	/**
	 * Reads the JSON from the token's extra map under "wxtoken". A null token or a null parse
	 * result gives null.
	 */
	public static String getUnionid(MtopInnerRequest innerRequest){
		UserAuthToken token = innerRequest.getUserAuthToken();
		if(null == token){
			return null;
		}
		String wxToken = (String) token.getExtra().get("wxtoken");
		WeixinAuthToken weixinAuthToken= (WeixinAuthToken) JSON.parseObject(wxToken,WeixinAuthToken.class);
		if(weixinAuthToken == null) return null;
		return weixinAuthToken.getUnionid();
	}
	
	public static String getUnionid(UserAuthToken userAuthToken){
		// Unlike the request overload, this one returns the string "0" rather than null when there
		// is no token or its wx token is blank.
		if(userAuthToken == null || StringUtils.isBlank(userAuthToken.getWxToken())){
			return "0";
		}
		WeixinAuthToken weixinAuthToken= (WeixinAuthToken) JSON.parseObject(userAuthToken.getWxToken(),WeixinAuthToken.class);
		return weixinAuthToken.getUnionid();
	}
}
