/*
 * Saves the three images a buyer uploads for a price-comparison task after taking it. It takes the
 * user id from the auth token and oprId plus three photo values from the request data. All five
 * must be non-empty before they are copied into a map for JlMtaskOrderVOService.compGoodsSave,
 * whose result is returned unchanged.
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
 * 买手-比价订单-领取任务成功后，保存上传的3张图片
 *
 */
@Service(value = "buyerCompSaveApiService")
public class BuyerCompSaveApiService implements ApiService {
    private static final Logger logger = LoggerFactory.getLogger(BuyerCompSaveApiService.class);
    @Resource
    private JlMtaskOrderVOService jlMtaskOrderVOService;

    @Override
    public MtopResult api(MtopInnerRequest mtopInnerRequest) throws ParseException {
        // The user id comes from the token, not from the request data, so the saved record is tied
        // to the authenticated caller.
        String userId = mtopInnerRequest.getUserAuthToken().getId();
        Map<String, String> param = mtopInnerRequest.getDataStore();
        String oprId = param.get("oprId");
        String searchPhoto = param.get("searchPhoto");
        String collPhoto = param.get("collPhoto");
        String randomPhoto = param.get("randomPhoto");
        // Unlike the browse variant, every photo is required here. For example, with collPhoto
        // sent as "", this returns PARAM_IS_NULL and compGoodsSave is never called.
        if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(oprId) || StringUtils.isEmpty(searchPhoto) ||
                StringUtils.isEmpty(collPhoto) || StringUtils.isEmpty(randomPhoto)) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        logger.info("userId={},oprId={},searchPhoto={},collPhoto={},randomPhoto={}", userId, oprId, searchPhoto, collPhoto, randomPhoto);
        // Keys keep the request names, so the service reads searchPhoto, collPhoto and randomPhoto
        // exactly as sent.
        Map<String, Object> par = new HashMap<>();
        par.put("userId", userId);
        par.put("oprId", oprId);
        par.put("searchPhoto", searchPhoto);
        par.put("collPhoto", collPhoto);
        par.put("randomPhoto", randomPhoto);
        return jlMtaskOrderVOService.compGoodsSave(par);
    }
}
