/*
 * Saves the two images a buyer uploads for an evaluation task after taking it: an express photo
 * and an evaluation photo. The user id comes from the auth token, and oprId and both photos come
 * from the request data. All four must be non-empty before they are handed to
 * JlMtaskOrderVOService.evalGoodsSave, whose result is returned as is.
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
 * 买手-评价订单-领取任务成功后，保存上传的2张图片
 *
 */
@Service(value = "buyerEvalSaveApiService")
public class BuyerEvalSaveApiService implements ApiService {
    private static final Logger logger = LoggerFactory.getLogger(BuyerEvalSaveApiService.class);
    @Resource
    private JlMtaskOrderVOService jlMtaskOrderVOService;

    @Override
    public MtopResult api(MtopInnerRequest mtopInnerRequest) throws ParseException {
        String userId = mtopInnerRequest.getUserAuthToken().getId();
        Map<String, String> param = mtopInnerRequest.getDataStore();
        String oprId = param.get("oprId");
        String expressPhoto = param.get("expressPhoto");
        String evalPhoto = param.get("evalPhoto");
        // Both photos are required. If either is null or "", the caller gets PARAM_IS_NULL and
        // nothing is saved.
        if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(oprId) || StringUtils.isEmpty(expressPhoto)
                || StringUtils.isEmpty(evalPhoto)) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        logger.info("userId={},oprId={},expressPhoto={},evalPhoto={}", userId, oprId, expressPhoto, evalPhoto);
        // The order of these puts does not matter, since HashMap keeps no insertion order and the
        // service looks values up by key.
        Map<String, Object> par = new HashMap<>();
        par.put("userId", userId);
        par.put("oprId", oprId);
        par.put("evalPhoto", evalPhoto);
        par.put("expressPhoto", expressPhoto);
        return jlMtaskOrderVOService.evalGoodsSave(par);
    }
}
