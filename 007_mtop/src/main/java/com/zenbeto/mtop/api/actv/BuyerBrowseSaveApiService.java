/*
 * Saves the images a buyer uploads for a browse task after taking it. It reads the caller's id
 * from the auth token and ten fields from the request data, and rejects the call when any of four
 * required values is empty. Otherwise it copies every value into a new map and passes it to
 * JlMtaskOrderVOService.browseShopSave, whose MtopResult it returns as is.
 */
package com.zenbeto.mtop.api.actv;

import com.zenbeto.actv.service.JlMtaskOrderVOService;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.common.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 买手-浏览订单-领取任务成功后，保存上传的图片
 *
 */
@Service(value = "buyerBrowseSaveApiService")
public class BuyerBrowseSaveApiService implements ApiService {
    private static final Logger logger = LoggerFactory.getLogger(BuyerBrowseSaveApiService.class);
    @Resource
    private JlMtaskOrderVOService jlMtaskOrderVOService;

    @Override
    public MtopResult api(MtopInnerRequest mtopInnerRequest) throws ParseException {
        // The user id is taken from the authenticated token, and par's userId is set only from
        // this value, so any userId key in the request data is ignored.
        String userId = mtopInnerRequest.getUserAuthToken().getId();
        Map<String, String> param = mtopInnerRequest.getDataStore();
        String oprId = param.get("oprId");
        String headerPhoto = param.get("headerPhoto");
        String cartPhoto = param.get("cartPhoto");
        String randomPhoto1 = param.get("randomPhoto1");
        String randomPhoto2 = param.get("randomPhoto2");
        String randomPhoto3 = param.get("randomPhoto3");
        String chatPhoto = param.get("chatPhoto");
        String quesPhoto = param.get("quesPhoto");
        String sharePhoto = param.get("sharePhoto");
        String fabulousPhoto = param.get("fabulousPhoto");
        // Only userId, oprId, headerPhoto and randomPhoto1 are required. StringUtils.isEmpty is
        // true for null and "", so a missing key fails here but a value of " " passes. The other
        // photo fields may be absent and reach the service as null.
        if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(oprId) || StringUtils.isEmpty(headerPhoto) || StringUtils.isEmpty(randomPhoto1)) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        // The log line covers the first eight values; quesPhoto, sharePhoto and fabulousPhoto are
        // not written to it.
        logger.info("userId={},oprId={},headerPhoto={},cartPhoto={},randomPhoto1={},randomPhoto2={}," +
                "randomPhoto3={},chatPhoto={}", userId, oprId, headerPhoto, cartPhoto, randomPhoto1, randomPhoto2, randomPhoto3, chatPhoto);
        // Each key in par has the same name as its request key, so browseShopSave sees the names
        // the client sent. Optional values are put even when null, so the map always holds eleven
        // keys.
        Map<String, Object> par = new HashMap<>();
        par.put("userId", userId);
        par.put("oprId", oprId);
        par.put("headerPhoto", headerPhoto);
        par.put("cartPhoto", cartPhoto);
        par.put("randomPhoto1", randomPhoto1);
        par.put("randomPhoto2", randomPhoto2);
        par.put("randomPhoto3", randomPhoto3);
        par.put("chatPhoto", chatPhoto);
        par.put("quesPhoto", quesPhoto);
        par.put("sharePhoto", sharePhoto);
        par.put("fabulousPhoto", fabulousPhoto);
        // No try block wraps this call, so any exception from the service passes straight to this
        // method's caller.
        return jlMtaskOrderVOService.browseShopSave(par);
    }
}
