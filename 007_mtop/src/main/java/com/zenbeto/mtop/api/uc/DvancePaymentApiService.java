/*
 * Looks up the deposit details for the signed-in seller by passing the token's user id to
 * BusinessCenterService.findBySellerDvence. Nothing is read from the data store.
 */
package com.zenbeto.mtop.api.uc;

import com.zenbeto.cmn.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;
import com.zenbeto.uc.service.BusinessCenterService;

import java.text.ParseException;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * 保证金
 */
@Service("dvancePaymentApiService")
public class DvancePaymentApiService implements ApiService {
    @Resource
    private BusinessCenterService businessCenterService;//业务中心接口

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String userId = request.getUserAuthToken().getId();
        // A null or empty user id returns the PARAM_IS_NULL message and code before the service is
        // reached.
        if (StringUtils.isEmpty(userId)) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        return businessCenterService.findBySellerDvence(userId);
    }
}
