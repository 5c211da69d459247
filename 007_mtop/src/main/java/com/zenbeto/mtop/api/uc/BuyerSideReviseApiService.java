/*
 * Updates a buyer's avatar photo and user name. The token's user id is checked first, then both
 * request values. Only then does InformationQueryService.saveByBuyerSide receive them, in the
 * order photo, userName, userId.
 */
package com.zenbeto.mtop.api.uc;

import com.zenbeto.cmn.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;
import com.zenbeto.uc.service.InformationQueryService;

import java.text.ParseException;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("buyerSideReviseApiService")
public class BuyerSideReviseApiService implements ApiService {
    private static final Logger logger = LoggerFactory.getLogger(BuyerSideReviseApiService.class);
    @Resource
    private InformationQueryService informationQueryService;
    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        final Map<String, String> param = request.getDataStore();
        String photo = param.get("photo");
        String userName = param.get("userName");
        String userId = request.getUserAuthToken().getId();
        // The checks run in order, so a missing user id reports USER_NOT_EXIST even when photo or
        // userName are also missing.
        if (StringUtils.isEmpty(userId)){
            return  MtopResult.of(ExceptionMsgEnum.USER_NOT_EXIST.getMsg(), ExceptionMsgEnum.USER_NOT_EXIST.getCode());
        }
        // Both fields are required together, so changing just one of them is rejected with
        // PARAM_IS_NULL.
        if (!StringUtils.isEmpty(photo)&&!StringUtils.isEmpty(userName)) {
            logger.info("photo={},userName={}", photo, userName);
            return informationQueryService.saveByBuyerSide(photo,userName,userId);
        }else {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
    }
}
