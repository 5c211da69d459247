/*
 * Admin action that changes a seller's invitation qualification. sellerId and spokesmanType are
 * both required, logged and passed to BindingSearchAdinmService.updateByInvitationQualification,
 * whose result is returned as is. Its ExceptionMsgEnum comes from the mtop common package.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.BindingSearchAdinmService;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.common.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.text.ParseException;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 变更邀请资格
 */
@Service("buyerInvitationQualificationApiService")
public class BuyerInvitationQualificationApiService implements ApiService {
    private static final Logger logger  = LoggerFactory.getLogger(BuyerInvitationQualificationApiService.class);

    @Resource
    private BindingSearchAdinmService  bindingSearchAdinmService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String sellerId = request.getParam("sellerId");//卖家
        String spokesmanType=request.getParam("spokesmanType");
        // spokesmanType is passed as the raw string; its allowed values are left to the service.
        if(StringUtils.isEmpty(sellerId)|| StringUtils.isEmpty(spokesmanType)){
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(),ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        logger.info("sellerId={},spokesmanType={}",sellerId,spokesmanType);
        return  bindingSearchAdinmService.updateByInvitationQualification(sellerId,spokesmanType);
    }
}
