/*
 * Handles a request to assign an operations back-office user. It reads the caller's id from the
 * auth token and the target uid from the request data, and rejects the call when either is empty.
 * Otherwise it hands both to the seller distribution service and returns that result as is.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.SellerDistributeService;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.common.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.text.ParseException;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Repository;

/**
 * 分配运营账户接口
 */
@Repository("addSellerBgUserApiService")
public class AddSellerBgUserApiService implements ApiService {
    private static final Logger logger = LoggerFactory.getLogger(AddSellerBgUserApiService.class);
    @Resource
    private SellerDistributeService sellerDistributeService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String userId = request.getUserAuthToken().getId();
        Map<String, String> par = request.getDataStore();
        String uid = par.get("uid");
        logger.info("userId={},uid={}",userId,uid);
        // StringUtils.isEmpty treats null and "" alike, so a missing uid key and an empty uid
        // value both produce the PARAM_IS_NULL result.
        if(StringUtils.isEmpty(userId) || StringUtils.isEmpty(uid)){
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(),ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        return sellerDistributeService.saveSysBgUser(userId, uid);
    }
}
