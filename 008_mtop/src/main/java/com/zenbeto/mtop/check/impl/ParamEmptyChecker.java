/*
 * Rejects a request when any of the fields api, v, ttid, ts or sign is blank, and names the first
 * blank one in the error message.
 */
package com.zenbeto.mtop.check.impl;

import com.zenbeto.mtop.check.Checker;
import com.zenbeto.mtop.client.domain.MtopRequest;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.common.msg.ErrorMsgEnum;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * 必传参数校验
 *
 */
@Service("paramEmptyChecker")
public class ParamEmptyChecker implements Checker {

    private static final String unEmptyParams = "api,v,ttid,ts,sign";

    @Override
    public MtopResult check(MtopRequest request) {
        // Keys are checked in list order, so with both ts and sign blank the message names ts. A
        // key added to the list without a matching branch below keeps value null and always fails
        // as missing.
        for(String key:unEmptyParams.split(",")){
            String value = null;
            if("api".equalsIgnoreCase(key)){
                value = request.getApi();
            }else if("v".equalsIgnoreCase(key)){
                value = request.getV();
            }else if("ttid".equalsIgnoreCase(key)){
                value = request.getTtid();
            }else if("ts".equalsIgnoreCase(key)){
                value = request.getTs();
            }else if("sign".equalsIgnoreCase(key)){
                value = request.getSign();
            }
            if(StringUtils.isBlank(value)){
                String msg = ErrorMsgEnum.api_param_missing.getMsg();
                return MtopResult.of(String.format(msg, key), ErrorMsgEnum.api_param_missing.getCode());
            }
        }
        return MtopResult.SUCCESS;
    }
}
