/*
 * Returns one page of the caller's task orders filtered by status. It takes the user id from the
 * auth token and status, pageSize and pageNo from the request data, all of which must be
 * non-empty. The page values are turned into integers and passed with the rest to
 * JlMtaskOrderVOService.queryOrderOprList, which builds the result.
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
 * 买手-我的订单-按状态分页查询列表接口
 *
 */
@Service(value = "buyerMyTaskListApiService")
public class BuyerMyTaskListApiService implements ApiService {
    private static final Logger logger = LoggerFactory.getLogger(BuyerMyTaskListApiService.class);
    @Resource
    private JlMtaskOrderVOService jlMtaskOrderVOService;  //任务接口

    @Override
    public MtopResult api(MtopInnerRequest mtopInnerRequest) throws ParseException {
        String userId = mtopInnerRequest.getUserAuthToken().getId();
        Map<String, String> param = mtopInnerRequest.getDataStore();
        String status = param.get("status");
        String pageSize = param.get("pageSize");
        String pageNo = param.get("pageNo");
        // The page fields are checked only for null or "". A non-numeric value passes this check
        // and fails later at parsing.
        if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(status) || StringUtils.isEmpty(pageSize) || StringUtils.isEmpty(pageNo)) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        logger.info("userId={},status={},pageSize={},pageNo={}", userId, status, pageSize, pageNo);
        Map<String, Object> par = new HashMap<>();
        par.put("userId", userId);
        // status is passed as the raw string, and its allowed values are left to the service.
        par.put("status", status);
        // Integer.parseInt turns "10" into 10. A value such as "abc" or "99999999999", which is
        // beyond int range, throws NumberFormatException out of this method instead of returning
        // PARAM_IS_NULL.
        par.put("pageSize", Integer.parseInt(pageSize));
        par.put("pageNo", Integer.parseInt(pageNo));
        return jlMtaskOrderVOService.queryOrderOprList(par);
    }
}
