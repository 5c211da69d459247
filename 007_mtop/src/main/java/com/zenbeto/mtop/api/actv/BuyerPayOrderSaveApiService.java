/*
 * Accepts a buyer's first-payment submission. It takes the caller id from the auth token and reads
 * screenshots, order number, amount and account from the request data. When any required value is
 * missing it stops with PARAM_IS_NULL. Otherwise it logs the required values, packs all eight
 * values into one map and returns the result of JlMtaskOrderVOService.payOrderSave unchanged.
 * quesPhoto, sharePhoto and taoPass are optional, so they may reach the service as null.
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
 * 买手支付首款接口
 */
@Service("buyerPayOrderSaveApiService")
public class BuyerPayOrderSaveApiService implements ApiService {
    private static final Logger logger = LoggerFactory.getLogger(BuyerPayOrderSaveApiService.class);
    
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
        // 需求截图
        String quesPhoto = param.get("quesPhoto");
        // 晒图
        String sharePhoto = param.get("sharePhoto");
        // 支付截图
        String payPhoto = param.get("payPhoto");
        // 淘宝订单号
        String taoOrderNo = param.get("taoOrderNo");
        // 实付金额
        String actualAmt = param.get("actualAmt");
        // 淘宝账号
        String taoPass = param.get("taoPass");
        // 注意非空字段
        if(StringUtils.isEmpty(userId) || StringUtils.isEmpty(oprId) || StringUtils.isEmpty(payPhoto) || StringUtils.isEmpty(taoOrderNo)
            || StringUtils.isEmpty(actualAmt)) {
            // The early return happens before logging, so a rejected request leaves no parameter
            // log line and never reaches the service. StringUtils.isEmpty counts both null and ""
            // as missing, but a blank value such as " " passes.
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        // 请求参数日志
        logger.info("userId={},oprId={},payPhoto={},taoOrderNo={},actualAmt={}",new Object[] {userId,oprId,payPhoto,taoOrderNo,actualAmt});
        // 封装参数
        Map<String, Object> par = new HashMap<String, Object>();
        // The map keys repeat the request keys one to one. Every value stays a string, so
        // actualAmt such as "12.50" is passed on unparsed.
        par.put("userId", userId);
        par.put("oprId", oprId);
        par.put("quesPhoto", quesPhoto);
        par.put("sharePhoto", sharePhoto);
        par.put("payPhoto", payPhoto);
        par.put("taoOrderNo", taoOrderNo);
        par.put("actualAmt", actualAmt);
        par.put("taoPass", taoPass);
        // 调用中台服务
        return jlMtaskOrderVOService.payOrderSave(par);
    }

}
