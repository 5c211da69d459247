/*
 * Saves the shipping details a buyer submits for a forwarding task after sending the show account.
 * It reads the express company, tracking number, fee and photo from the request data, and the user
 * id from the auth token. It requires the user id, oprId, company, number and photo, then passes
 * all six values to JlMtaskOrderVOService.expressShowSave.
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
 * 买手-代发订单-提交秀账号后，保存代发信息
 *
 */
@Service(value = "buyerExpressShowSaveApiService")
public class BuyerExpressShowSaveApiService implements ApiService {
    private static final Logger logger = LoggerFactory.getLogger(BuyerExpressShowSaveApiService.class);
    @Resource
    private JlMtaskOrderVOService jlMtaskOrderVOService;

    @Override
    public MtopResult api(MtopInnerRequest mtopInnerRequest) throws ParseException {
        String userId = mtopInnerRequest.getUserAuthToken().getId();
        Map<String, String> param = mtopInnerRequest.getDataStore();
        String oprId = param.get("oprId");
        String expressCompany = param.get("expressCompany");
        String expressNumber = param.get("expressNumber");
        String expressFee = param.get("expressFee");
        String expressPhoto = param.get("expressPhoto");
        // expressFee is the only optional field and is not checked here, so it can reach the
        // service as null. For example, a request without expressFee but with the other four
        // values is accepted.
        if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(oprId) || StringUtils.isEmpty(expressCompany)
                || StringUtils.isEmpty(expressNumber)|| StringUtils.isEmpty(expressPhoto)) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        // Only the ids, company and tracking number are logged; the fee and the photo are not.
        logger.info("userId={},oprId={},expressCompany={},expressNumber={}", userId, oprId, expressCompany, expressNumber);
        // expressFee stays a String here; any parsing into a number happens outside this method.
        Map<String, Object> par = new HashMap<>();
        par.put("userId", userId);
        par.put("oprId", oprId);
        par.put("expressCompany", expressCompany);
        par.put("expressNumber", expressNumber);
        par.put("expressFee", expressFee);
        par.put("expressPhoto", expressPhoto);
        return jlMtaskOrderVOService.expressShowSave(par);
    }
}
