/*
 * Returns one page of the caller's task orders for the successful-display and show-account view.
 * It reads status, statusOk, pageSize and pageNo from the request data and the user id from the
 * auth token. Four of these must be non-empty, while statusOk is optional. The page values are
 * parsed to integers and the map goes to JlMtaskOrderVOService.queryOrderOprListShow.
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
 * 买手-我的任务接口-显示成功，秀账号接口
 *
 */
@Service(value = "buyerMyTaskListShowApiService")
public class BuyerMyTaskListShowApiService implements ApiService {
    private static final Logger logger = LoggerFactory.getLogger(BuyerMyTaskListShowApiService.class);
    @Resource
    private JlMtaskOrderVOService jlMtaskOrderVOService;

    @Override
    public MtopResult api(MtopInnerRequest mtopInnerRequest) throws ParseException {
        String userId = mtopInnerRequest.getUserAuthToken().getId();
        Map<String, String> param = mtopInnerRequest.getDataStore();
        String status = param.get("status");
        String statusOk = param.get("statusOk");
        String pageSize = param.get("pageSize");
        String pageNo = param.get("pageNo");
        // statusOk is not part of this check, so it may be null when put into par.
        if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(status) || StringUtils.isEmpty(pageSize) || StringUtils.isEmpty(pageNo)) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        logger.info("userId={},status={},pageSize={},pageNo={}", userId, status, pageSize, pageNo);
        Map<String, Object> par = new HashMap<>();
        par.put("userId", userId);
        par.put("statusOk", statusOk);
        par.put("status", status);
        // "20" becomes 20. A non-numeric or out-of-int-range value throws NumberFormatException
        // here rather than producing an error result.
        par.put("pageSize", Integer.parseInt(pageSize));
        par.put("pageNo", Integer.parseInt(pageNo));
        return jlMtaskOrderVOService.queryOrderOprListShow(par);
    }
}
