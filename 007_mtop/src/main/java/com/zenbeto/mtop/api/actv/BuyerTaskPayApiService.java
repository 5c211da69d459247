/*
 * Submits a buyer payment for one record. It requires the token id and the id from the request
 * data, and reads password as well. The three values go into a map for AdBuyerTaskService.pay, and
 * its result is returned unchanged.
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
 * 买手支付接口
 */
@Service("buyerTaskPayApiService")
public class BuyerTaskPayApiService implements ApiService {
    private static final Logger logger = LoggerFactory.getLogger(BuyerTaskPayApiService.class);
    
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
        // 密码
        String password = param.get("password");
        // 注意非空字段
        if(StringUtils.isEmpty(userId) || StringUtils.isEmpty(id) || StringUtils.isEmpty(id)) {
            // When the token id or record id is null or "", the PARAM_IS_NULL message and code are
            // returned and the service is not called.
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        // 封装参数
        Map<String, Object> par = new HashMap<String, Object>();
        // password is put into the map as read from the request data, with no transformation here.
        par.put("userId", userId);
        par.put("id", id);
        par.put("password", password);
        // 调用中台服务
        return adBuyerTaskService.pay(par);
    }

}
