/*
 * Reassigns a seller to an admin. Both "sellerId" and "adminId" must be present in the request
 * data; the handler then calls SellerManageService.distTransfer with them in that order and
 * returns its result unchanged.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.SellerManageService;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.common.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.text.ParseException;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * 描述: 分配流转
 *
 */
@Service("distTransferApiService")
public class DistTransferApiService implements ApiService {

    @Resource
    private SellerManageService sellerManageService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        // The auth token is not consulted, so in this handler the caller's identity plays no part
        // in the transfer.
        Map<String, String> par = request.getDataStore();

        String sellerId = par.get("sellerId");
        String adminId = par.get("adminId");
        if (StringUtils.isEmpty(sellerId) || StringUtils.isEmpty(adminId)) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }

        return sellerManageService.distTransfer(sellerId, adminId);
    }

}
