/*
 * Lists the operators under an agent. api logs the caller's token id, returns PARAM_IS_NULL if it
 * is null or empty, and otherwise passes it straight to SellerDistributeService.getSysBgUser. No
 * data-store field is read, and the bean is registered with @Repository under the name
 * getDistributeListApiService.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.SellerDistributeService;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.common.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.text.ParseException;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Repository;

/**
 * 查询代理下所有运营
 */
@Repository("getDistributeListApiService")
public class GetDistributeListApiService implements ApiService {
    private static final Logger logger = LoggerFactory.getLogger(GetDistributeListApiService.class);

    @Resource
    private SellerDistributeService sellerDistributeService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String userId = request.getUserAuthToken().getId();
        // Logging comes before the check, so a null or empty id is still recorded before
        // PARAM_IS_NULL is returned.
        logger.info("userId={}",userId);
        if(StringUtils.isEmpty(userId) ){
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        return sellerDistributeService.getSysBgUser(userId);
    }
}
