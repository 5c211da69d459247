/*
 * Saves participation requirements for a task identified by id. It reads thirteen fields from the
 * request data and requires the user id, id and five flags. The values it logs are then forwarded
 * to GiftTaskService.fourthSave. No value is parsed or converted; each is passed on as the text
 * received.
 */
package com.zenbeto.mtop.api.actv.gift;

import com.zenbeto.actv.service.GiftTaskService;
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
 * 达人有礼参赛要求
 */
@Service("giftFourthSaveApiService")
public class GiftFourthSaveApiService implements ApiService {

    private static final Logger logger = LoggerFactory.getLogger(GiftFourthSaveApiService.class);

    @Resource
    private GiftTaskService giftTaskService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String userId = request.getUserAuthToken().getId();
        Map<String, String> param = request.getDataStore();
        String id = param.get("id");
        String creditFlag = param.get("creditFlag");
        String openFlag = param.get("openFlag");
        String newcomerFlag = param.get("newcomerFlag");
        String quesFlag = param.get("quesFlag");
        // quesInfo, remark, countyFlag, likeFlag, msgFlag, msgInfo and validFlag are optional.
        // When a key is absent, param.get yields null, and that null is stored under the same key
        // in par.
        String quesInfo = param.get("quesInfo");
        String receiveFlag = param.get("receiveFlag");
        String remark = param.get("remark");
        String countyFlag = param.get("countyFlag");
        String likeFlag = param.get("likeFlag");
        String msgFlag = param.get("msgFlag");
        String msgInfo = param.get("msgInfo");
        String validFlag = param.get("validFlag");
        // quesFlag must be present, but quesInfo is not checked with it, so a request can carry
        // the flag without its text.
        if(StringUtils.isEmpty(userId)
                || StringUtils.isEmpty(id)
                || StringUtils.isEmpty(creditFlag)
                || StringUtils.isEmpty(openFlag)
                || StringUtils.isEmpty(newcomerFlag)
                || StringUtils.isEmpty(quesFlag)
                || StringUtils.isEmpty(receiveFlag))
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        // Only the seven checked values are handed to the logger; the optional fields never appear
        // in the log.
        logger.info("userId={},id={},creditFlag={},openFlag={},newcomerFlag={},quesFlag={},receiveFlag={},sendType={}", userId, id, creditFlag,openFlag, newcomerFlag, quesFlag,receiveFlag);

        Map<String, Object> par = new HashMap<>();
        par.put("userId", userId);
        par.put("id", id);
        par.put("creditFlag", creditFlag);
        par.put("openFlag", openFlag);
        par.put("newcomerFlag", newcomerFlag);
        par.put("quesFlag", quesFlag);
        par.put("quesInfo", quesInfo);

        par.put("receiveFlag", receiveFlag);
        par.put("remark", remark);
        par.put("countyFlag", countyFlag);
        par.put("likeFlag", likeFlag);
        par.put("msgFlag", msgFlag);
        par.put("msgInfo", msgInfo);
        par.put("validFlag", validFlag);

        // The service's MtopResult is returned without change.
        return giftTaskService.fourthSave(par);
    }
}
