/*
 * Verifies a request's sign by rebuilding a fixed query string from nine request fields, hashing
 * it with MD5 and requiring an exact, case-sensitive match; ttids that PlatformTtidCheckUtil marks
 * as H5 skip the check entirely.
 */
package com.zenbeto.mtop.check.impl;

import com.zenbeto.mtop.biz.util.ErrorMsgUtil;
import com.zenbeto.mtop.check.Checker;
import com.zenbeto.mtop.client.domain.MtopRequest;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.common.msg.ErrorMsgEnum;
import com.zenbeto.mtop.common.util.PlatformTtidCheckUtil;
import com.zenbeto.phoenix.utils.MD5Util;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 参数签名校验
 *
 */
@Service("paramSignChecker")
public class ParamSignChecker implements Checker {

    protected final Logger log = LoggerFactory.getLogger(getClass());

    private static final String signedString = "api=%s&v=%s&ttid=%s&data=%s&mat=%s&ts=%s&did=%s&lng=%s&lat=%s";
    @Override
    public MtopResult check(MtopRequest request) {
        String api = request.getApi();
        String v = request.getV();
        String ttid = request.getTtid();
        String data = request.getData();
        String mat = request.getAuthToken();
        String ts = request.getTs();
        String did = request.getDid();
        String lng = request.getLng();
        String lat = request.getLat();

        String sign = request.getSign();

        if(ignoreCheckSign(ttid)){
            return MtopResult.SUCCESS;
        }

        // String.format writes a null field as the text "null", so with api=a, v=1, ttid=t and all
        // other fields null the hashed text is
        // api=a&v=1&ttid=t&data=null&mat=null&ts=null&did=null&lng=null&lat=null; clients must
        // hash the same text, with mat being the request's auth token.
        String originStr = String.format(signedString, api, v, ttid, data, mat, ts, did, lng, lat);
        String md5Str = "";
        try {
            originStr = createOriginStr(ttid, originStr);
            md5Str = MD5Util.md5Encode(originStr);
        } catch (Exception e) {
            log.error(">>>md5 exception", e);
        }
        log.warn("md5Str=" + md5Str + ",sign="+sign);

        if(StringUtils.isNotBlank(md5Str) && StringUtils.isNotBlank(sign)
                && md5Str.equals(sign)){
            return MtopResult.SUCCESS;
        }
        return ErrorMsgUtil.assembleMtopResult(ErrorMsgEnum.api_param_sign_error);
    }

    private boolean ignoreCheckSign(String ttid){
        if(PlatformTtidCheckUtil.isH5(ttid)){
            return true;
        }
        return false;
    }

    /**
     * Adds an appKey pair to the end only when appKey is non-blank; otherwise the text is returned
     * as it came.
     */
    private String createOriginStr(String ttid, String originParamStr){
        String resultStr = originParamStr;
        String appKey = null;
        if(StringUtils.isNotBlank(appKey)){
            resultStr = resultStr + "&appKey=" + appKey;
        }
        return resultStr;
    }
}
