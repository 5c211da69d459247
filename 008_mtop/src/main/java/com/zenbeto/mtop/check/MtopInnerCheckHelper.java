/*
 * Resolves the caller's user token for an inner request, enforces login where the API config
 * demands it, copies user details onto the request and refreshes the token. checkAndUpdate needs
 * the ApiServiceInfo to be set on the request already. getToken picks the lookup key by API face,
 * and fillParam writes userId, matUserNick and the token objects before
 * UserTokenHelper.updateToken decides whether a new mat goes back to the caller.
 */
package com.zenbeto.mtop.check;

import com.alibaba.fastjson.JSON;
import com.zenbeto.mtop.api.config.ApiFaceEnum;
import com.zenbeto.mtop.api.config.ApiServiceInfo;
import com.zenbeto.mtop.biz.util.ErrorMsgUtil;
import com.zenbeto.mtop.biz.util.TokenHelper;
import com.zenbeto.mtop.biz.util.UserTokenHelper;
import com.zenbeto.mtop.client.domain.MtopRequest;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.common.msg.ErrorMsgEnum;
import com.zenbeto.mtop.common.token.UserAuthToken;
import com.zenbeto.mtop.common.token.WeixinAuthToken;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import org.apache.commons.lang3.StringUtils;

/**
 * 内部校验
 *
 */
public class MtopInnerCheckHelper {

    public static MtopResult checkAndUpdate(MtopInnerRequest innerRequest){
        MtopRequest request = innerRequest.getMtopRequest();
        ApiServiceInfo apiServiceInfo = innerRequest.getApiServiceInfo();
        String authToken = request.getAuthToken();

        UserAuthToken userAuthToken = getToken(apiServiceInfo, authToken);
        //登录检查
        if(apiServiceInfo.isNeedLogin()){
            if(userAuthToken == null){
                return ErrorMsgUtil.assembleMtopResult(ErrorMsgEnum.user_need_login_token_invalid);
            }else if(TokenHelper.isExpireToken(userAuthToken.getAccessTime())){
                return ErrorMsgUtil.assembleMtopResult(ErrorMsgEnum.user_need_login_token_expire);
            }else if(TokenHelper.isKilledToken(userAuthToken.getCreateTime(), userAuthToken.getUserId())){
                return ErrorMsgUtil.assembleMtopResult(ErrorMsgEnum.user_need_login_token_expire);
            }
        }else if(userAuthToken != null && (TokenHelper.isExpireToken(userAuthToken.getAccessTime())
                || TokenHelper.isKilledToken(userAuthToken.getCreateTime(), userAuthToken.getUserId()))){
            userAuthToken = null;
        }

        fillParam(userAuthToken, innerRequest);
        //更新token
        boolean isUpdate = UserTokenHelper.updateToken(userAuthToken);

        // A refreshed token hands its new mat back on the request; otherwise a live token's
        // current value is kept as the old valid mat, and with no token neither is set.
        if(isUpdate){
            innerRequest.getMtopRequest().setMat(userAuthToken.getNewMat());
        }else if(userAuthToken != null){
            innerRequest.getMtopRequest().setOldValidMat(userAuthToken.getAuthToken());
        }

        return MtopResult.SUCCESS;
    }

    /**
     * 查询token
     */
    private static UserAuthToken getToken(ApiServiceInfo apiServiceInfo, String authToken){
        // Buyer-facing APIs derive the key through getWxMatKey and all others through getMatKey; a
        // blank key falls back to looking up the raw auth token.
        ApiFaceEnum apiFace = apiServiceInfo.getApiFace();
        String matKey = null;
        if(ApiFaceEnum.buyer == apiFace){
            matKey = UserTokenHelper.getWxMatKey(authToken);
        }else{
            matKey = UserTokenHelper.getMatKey(authToken);
        }
        if(StringUtils.isNotBlank(matKey)){
            return UserTokenHelper.getTokenByKey(matKey);
        }
        return UserTokenHelper.getToken(authToken);
    }

    /**
     * 填充参数
     */
    private static void fillParam(UserAuthToken userAuthToken , MtopInnerRequest innerRequest){
        if(userAuthToken!=null){
            // String.valueOf turns a null nick into the text "null", so matUserNick is never null
            // once a token exists.
            innerRequest.addParam("userId",String.valueOf(userAuthToken.getUserId()));
            innerRequest.addParam("matUserNick",String.valueOf(userAuthToken.getNick()));
            innerRequest.setUserAuthToken(userAuthToken);
            String wxToken = userAuthToken.getWxToken();
            if(StringUtils.isNotBlank(wxToken)){
                innerRequest.setWeixinAuthToken(JSON.parseObject(wxToken, WeixinAuthToken.class));
            }
        }
    }
}
