/*
 * Admin lookup of one buyer's binding information for a given bind type: both bindType and buyerId
 * are required, and BindingSearchAdinmService.auditPassQuery produces the result returned.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.BindingSearchAdinmService;
import com.zenbeto.cmn.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.text.ParseException;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 买手绑定信息管理接口
 */
@Service("buyerBindingManagementApiService")
public class BuyerBindingManagementApiService implements ApiService {
    private static final Logger logger  = LoggerFactory.getLogger(BuyerBindingManagementApiService.class);

    @Resource
    private BindingSearchAdinmService  bindingSearchAdinmService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {

        String  bindType=request.getParam("bindType");     //1.支付宝，2.微博3.微信 4.QQ
        String  buyerId=request.getParam("buyerId");        //买手ID

        // Both values are only checked for null or empty; bindType is not compared with the codes
        // 1 to 4 listed above, so any other value still reaches the service.
        if (StringUtils.isEmpty(bindType)  || StringUtils.isEmpty(buyerId))
        {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }

        logger.info("bindType={},buyerId={}",bindType,buyerId);

        return bindingSearchAdinmService.auditPassQuery(bindType,buyerId);
    }
}
