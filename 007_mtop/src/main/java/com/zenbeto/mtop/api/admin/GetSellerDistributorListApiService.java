/*
 * Returns back-office users for a distribution-channel role. The role id comes from the request
 * data and the caller id from the auth token; both are logged and checked, and only the role id is
 * handed to SellerDistributeService.getSysBgUserList. Although annotated with @Repository rather
 * than @Service, the class is still registered as a Spring bean under the given name.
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
 * 获取系统后台用户列表用于分销渠道
 */
@Repository("getSellerDistributorListApiService")
public class GetSellerDistributorListApiService implements ApiService {

    private static final Logger logger = LoggerFactory.getLogger(GetSellerDistributorListApiService.class);

    @Resource
    private SellerDistributeService sellerDistributeService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String userId = request.getUserAuthToken().getId();
        Map<String, String> par = request.getDataStore();
        String roleId = par.get("roleId");

        // Logging happens before validation, so rejected requests are logged too.
        logger.info("userId={},roleId={}", userId, roleId);
        if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(roleId)) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        return sellerDistributeService.getSysBgUserList(roleId);
    }
}
