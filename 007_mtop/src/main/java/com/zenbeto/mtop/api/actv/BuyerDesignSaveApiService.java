/*
 * Saves the screenshots a buyer uploads for a design task after taking it. It reads oprId and
 * seven photo fields from the request data and the user id from the auth token. The user id, oprId
 * and the three collPhoto values must be non-empty, while the cart and order photos are optional.
 * Every value is then copied into a map for JlMtaskOrderVOService.designGoodsSave, whose result is
 * returned.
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
 * 买手-设计订单-领取任务成功后，保存上传的截图
 *
 */
@Service(value = "buyerDesignSaveApiService")
public class BuyerDesignSaveApiService implements ApiService {
    private static final Logger logger = LoggerFactory.getLogger(BuyerDesignSaveApiService.class);
    @Resource
    private JlMtaskOrderVOService jlMtaskOrderVOService;

    @Override
    public MtopResult api(MtopInnerRequest mtopInnerRequest) throws ParseException {
        String userId = mtopInnerRequest.getUserAuthToken().getId();
        Map<String, String> param = mtopInnerRequest.getDataStore();
        String oprId = param.get("oprId");
        String collPhotoOne = param.get("collPhotoOne");
        String collPhotoTwo = param.get("collPhotoTwo");
        String collPhotoThree = param.get("collPhotoThree");
        String cartPhoto = param.get("cartPhoto");
        String orderPhotoOne = param.get("orderPhotoOne");
        String orderPhotoTwo = param.get("orderPhotoTwo");
        String orderPhotoThree = param.get("orderPhotoThree");
        // cartPhoto and orderPhotoOne to orderPhotoThree are not checked, so a request without
        // them still reaches the service with null values. For example, collPhotoThree missing
        // returns PARAM_IS_NULL.
        if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(oprId) || StringUtils.isEmpty(collPhotoOne)
                || StringUtils.isEmpty(collPhotoTwo) || StringUtils.isEmpty(collPhotoThree)) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        // The three orderPhoto values are not included in this log line.
        logger.info("userId={},oprId={},collPhotoOne={},collPhotoTwo={},collPhotoThree={},cartPhoto={}", userId, oprId, collPhotoOne, collPhotoTwo, collPhotoThree, cartPhoto);
        // All nine values are put under their request names, including null optional ones, so the
        // service always receives the same key set.
        Map<String, Object> par = new HashMap<>();
        par.put("userId", userId);
        par.put("oprId", oprId);
        par.put("collPhotoOne", collPhotoOne);
        par.put("collPhotoTwo", collPhotoTwo);
        par.put("collPhotoThree", collPhotoThree);
        par.put("orderPhotoOne", orderPhotoOne);
        par.put("orderPhotoTwo", orderPhotoTwo);
        par.put("orderPhotoThree", orderPhotoThree);
        par.put("cartPhoto", cartPhoto);
        return jlMtaskOrderVOService.designGoodsSave(par);
    }
}
