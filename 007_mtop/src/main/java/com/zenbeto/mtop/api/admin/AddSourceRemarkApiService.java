/*
 * Saves a remark on a claim record. The record id and the remark text come from the request data,
 * and both must be non-empty. They are then packed with the token's user id into a map keyed id,
 * sourceRemark and userId and passed to the seller manage service.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.SellerManageService;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.common.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 添加认领备注信息
 */
@Service("addSourceRemarkApiService")
public class AddSourceRemarkApiService implements ApiService {
    private static final Logger logger = LoggerFactory.getLogger(AddSourceRemarkApiService.class);
    @Resource
    private SellerManageService sellerManageService;

    @Override
    public MtopResult api(MtopInnerRequest request) {
        String userId = request.getUserAuthToken().getId();
        Map<String, String> param = request.getDataStore();
        String id = param.get("id");
        String sourceRemark = param.get("sourceRemark");
        logger.info("userId={},id={},sourceRemark={}",userId, id, sourceRemark);
        // Only id and sourceRemark are checked here; userId is passed on with whatever value the
        // token holds.
        if(StringUtils.isEmpty(id) || StringUtils.isEmpty(sourceRemark)){
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(),ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        // The service receives these values only through these key names, so renaming a key here
        // changes what addSourceRemark gets.
        Map<String, Object> par = new HashMap<>();
        par.put("id", id);
        par.put("sourceRemark", sourceRemark);
        par.put("userId", userId);
        return sellerManageService.addSourceRemark(par);
    }
}
