/*
 * Records a buyer accepting a subtask. The token id and bindId are required, and orderId is
 * optional. All three values are logged, mapped and passed to JlMtaskOrderVOService.taskAccept,
 * whose result is returned directly.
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
 * 买手接单接口
 */
@Service("buyerTaskAcceptApiService")
public class BuyerTaskAcceptApiService implements ApiService {
    private static final Logger logger = LoggerFactory.getLogger(BuyerTaskAcceptApiService.class);
    
    @Resource
    private JlMtaskOrderVOService jlMtaskOrderVOService;
    
    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        // 客户编码
        String userId = request.getUserAuthToken().getId();
        // 请求数据
        Map<String, String> param= request.getDataStore();
        // 需求id
        String orderId = param.get("orderId");
        // 子任务id
        String bindId = param.get("bindId");
        // 注意非空字段
        if(StringUtils.isEmpty(userId) || StringUtils.isEmpty(bindId)) {
            // Only userId and bindId are checked here. A request with a bindId but no orderId
            // still goes through to the service.
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        // 请求参数日志
        logger.info("userId={},orderId={},bindId={}",new Object[] {userId,orderId,bindId});
        // 封装参数
        Map<String, Object> par = new HashMap<String, Object>();
        // When orderId is absent from the request data it is null here. HashMap stores the null
        // value, so the service gets the orderId key mapped to null.
        par.put("userId", userId);
        par.put("orderId", orderId);
        par.put("bindId", bindId);
        // 调用中台服务
        return jlMtaskOrderVOService.taskAccept(par);
    }

}
