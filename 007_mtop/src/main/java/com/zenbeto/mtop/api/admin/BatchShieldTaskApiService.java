/*
 * Admin endpoint that shields a batch of buyers for a seller. It reads the operator id from the
 * auth token and five fields from the request data store, and returns PARAM_IS_NULL if any of the
 * six is null or empty. Otherwise it turns the buyer id JSON text into a list and hands everything
 * to SellerManageService.batchShieldTask, returning that result unchanged.
 */
package com.zenbeto.mtop.api.admin;

import com.alibaba.fastjson.JSONArray;
import com.zenbeto.admin.service.SellerManageService;
import com.zenbeto.cmn.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.text.ParseException;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * 批量屏蔽接口
 */
@Service("batchShieldTaskApiService")
public class BatchShieldTaskApiService implements ApiService {

    @Resource
    private SellerManageService sellerManageService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String userId = request.getUserAuthToken().getId();
        Map<String,String> par=request.getDataStore();
        String sellerId = par.get("sellerId");
        String buyerIdList = par.get("buyerIdList");
        String remark = par.get("remark");
        String mainTaskType = par.get("mainTaskType");
        String shieldTaskTime = par.get("shieldTaskTime");
        // StringUtils.isEmpty catches only null and ""; a value made only of spaces passes this
        // check and reaches the service.
        if (StringUtils.isEmpty(userId) ||StringUtils.isEmpty(sellerId) ||
                StringUtils.isEmpty(buyerIdList) || StringUtils.isEmpty(remark) ||
                StringUtils.isEmpty(mainTaskType) || StringUtils.isEmpty(shieldTaskTime)) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        // buyerIdList must be JSON array text; for example ["101","102"] becomes a two-element
        // list that is passed on as is.
        List<String> list = (List<String>) JSONArray.parse(buyerIdList);
        return sellerManageService.batchShieldTask(userId,sellerId,list,remark,mainTaskType,shieldTaskTime);
    }
}
