/*
 * Records the audit decision on a shop. The target id and status must be non-empty, while spReason
 * is optional and goes into the map even when missing. The token's user id, id, status and
 * spReason are passed as one map to auditShop, and its result is returned.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.SellerManageService;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.common.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * 审核店铺信息
 */
@Service("auditShopApiService")
public class AuditShopApiService implements ApiService {
    @Resource
    private SellerManageService sellerManageService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String userId = request.getUserAuthToken().getId();
        Map<String, String> par = request.getDataStore();
        String id = par.get("id");
        String status = par.get("status");
        String spReason = par.get("spReason");
        if(StringUtils.isEmpty(id) || StringUtils.isEmpty(status)){
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(),ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        // HashMap accepts null values, so an absent spReason is stored as a null entry rather than
        // causing a failure.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("id", id);
        map.put("status", status);
        map.put("spReason", spReason);
        return sellerManageService.auditShop(map);
    }
}
