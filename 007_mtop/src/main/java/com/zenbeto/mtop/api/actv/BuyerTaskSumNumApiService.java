/*
 * Counts the tasks of the signed-in buyer for one main task type. The user id comes from the auth
 * token and the task type from the request data, and both are required. The pair, together with
 * the current server time, is handed to JlMtaskOrderVOService.taskSumNum, and its result is
 * returned unchanged.
 */
package com.zenbeto.mtop.api.actv;

import com.zenbeto.actv.service.JlMtaskOrderVOService;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.common.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;
import com.zenbeto.phoenix.utils.DateHelper;

import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 统计买手的执行任务数量
 *
 */
@Service("buyerTaskSumNumApiService")
public class BuyerTaskSumNumApiService implements ApiService {

    private static final Logger logger = LoggerFactory.getLogger(BuyerTaskSumNumApiService.class);

    @Resource
    private JlMtaskOrderVOService jlMtaskOrderVOService;

    /**
     * 统计买手的执行任务数量
     *
     * @param request
     * @return
     * @throws ParseException
     */
    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {

        //接口参数
        String userId = request.getUserAuthToken().getId();
        // Request data is a flat string map, so a missing key reads as null and is caught by the
        // check below.
        Map<String, String> param = request.getDataStore();
        String mainTaskType = param.get("mainTaskType");

        //非空判断(必填参数)
        if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(mainTaskType)) {
            // isEmpty rejects null and "" but lets a whitespace-only value through, so such a task
            // type still reaches the service.
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }

        logger.info("userId={},mainTaskType={}", userId, mainTaskType);

        Map<String, Object> par = new HashMap<String, Object>(16);
        par.put("userId", userId);
        par.put("mainTaskType", mainTaskType);
        // The current time is sent as text in yyyy-MM-dd HH:mm:ss form; it is taken from the
        // server clock at call time, not from the client.
        par.put("nowDate", DateHelper.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss"));

        return jlMtaskOrderVOService.taskSumNum(par);
    }
}
