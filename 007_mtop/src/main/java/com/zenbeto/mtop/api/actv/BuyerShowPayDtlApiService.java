/*
 * Returns a buyer's payment details for one record. Both the caller id from the auth token and the
 * id from the request data must be non-empty. If so, both go into a map for
 * AdBuyerTaskService.queryPayInfo, and its result is returned unchanged.
 */
package com.zenbeto.mtop.api.actv;

import com.zenbeto.actv.service.AdBuyerTaskService;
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
 * 买手查看支付明细
 */
@Service("buyerShowPayDtlApiService")
public class BuyerShowPayDtlApiService implements ApiService {
    private static final Logger logger = LoggerFactory.getLogger(BuyerShowPayDtlApiService.class);
    
    @Resource
    private AdBuyerTaskService adBuyerTaskService;
    
    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        // 客户编码
        String userId = request.getUserAuthToken().getId();
        // 请求数据
        Map<String, String> param= request.getDataStore();
        // 主键id
        String id = param.get("id");
        // 注意非空字段
        if(StringUtils.isEmpty(userId) || StringUtils.isEmpty(id)) {
            // A null or "" token id or record id returns the PARAM_IS_NULL message and code,
            // without logging and without calling the service.
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        // 注意非空字段
        if(StringUtils.isEmpty(userId) || StringUtils.isEmpty(id)) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        // 请求参数日志
        logger.info("userId={},id={}",userId,id);
        // 封装参数
        Map<String, Object> par = new HashMap<String, Object>();
        // The caller's userId travels with the record id, so the service side receives both the
        // record and the requesting buyer.
        par.put("userId", userId);
        par.put("id", id);
        // 调用中台服务
        return adBuyerTaskService.queryPayInfo(par);
    }

}
