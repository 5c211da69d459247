/*
 * Returns the personal profile data of the authenticated buyer by calling
 * InformationQueryService.userQueryDatum with the token's user id.
 */
package com.zenbeto.mtop.api.uc;

import com.zenbeto.cmn.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;
import com.zenbeto.uc.service.InformationQueryService;

import java.text.ParseException;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("buyerSidePersonalApiService")
public class BuyerSidePersonalApiService implements ApiService {
    private static final Logger logger = LoggerFactory.getLogger(BuyerSidePersonalApiService.class);
    @Resource
    private InformationQueryService informationQueryService;
    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String userId = request.getUserAuthToken().getId();
        // A missing id is reported as USER_NOT_EXIST rather than PARAM_IS_NULL, and the query
        // service is not called.
        if (StringUtils.isEmpty(userId)){
            return  MtopResult.of(ExceptionMsgEnum.USER_NOT_EXIST.getMsg(), ExceptionMsgEnum.USER_NOT_EXIST.getCode());
        }
            logger.info("userId={}", userId);
            return informationQueryService.userQueryDatum(userId);
    }
}
