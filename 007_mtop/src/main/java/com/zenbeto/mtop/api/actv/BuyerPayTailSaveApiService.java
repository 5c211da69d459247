/*
 * Accepts a buyer's final-payment submission. The caller id from the auth token and oprId,
 * tailPhoto and tailAmt from the request data are all required, and a missing one returns
 * PARAM_IS_NULL. Otherwise the four values are logged, put into a map and sent to
 * JlMtaskOrderVOService.payTailSave, whose result is returned as is.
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
 * 买手支付尾款接口
 */
@Service("buyerPayTailSaveApiService")
public class BuyerPayTailSaveApiService implements ApiService {
    private static final Logger logger = LoggerFactory.getLogger(BuyerPayTailSaveApiService.class);
    
    @Resource
    private JlMtaskOrderVOService jlMtaskOrderVOService;
    
    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        // 客户编码
        String userId = request.getUserAuthToken().getId();
        // 请求数据
        Map<String, String> param= request.getDataStore();
        // 主键id
        String oprId = param.get("oprId");
        // 尾款支付截图
        String tailPhoto = param.get("tailPhoto");
        // 支付金额
        String tailAmt = param.get("tailAmt");
        // 注意非空字段
        if(StringUtils.isEmpty(userId) || StringUtils.isEmpty(oprId) 
                || StringUtils.isEmpty(tailAmt) || StringUtils.isEmpty(tailPhoto)) {
            // This return comes before the log call and the service call. A null or "" in any of
            // the four values ends the request here.
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        // 请求参数日志
        logger.info("userId={},oprId={},tailPhoto={},tailAmt={}",new Object[] {userId,oprId,tailPhoto,tailAmt});
        // 封装参数
        Map<String, Object> par = new HashMap<String, Object>();
        // All four values were checked non-empty above, so no null enters this map. tailAmt stays
        // the raw request string.
        par.put("userId", userId);
        par.put("oprId", oprId);
        par.put("tailPhoto", tailPhoto);
        par.put("tailAmt", tailAmt);
        // 调用中台服务
        return jlMtaskOrderVOService.payTailSave(par);
    }

}
