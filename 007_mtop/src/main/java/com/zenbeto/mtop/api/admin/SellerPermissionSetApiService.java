/*
 * Changes a seller's permission settings on behalf of the logged-in admin. The admin id comes from
 * the auth token; the seller id and the taskShow, extraShopNum and msgFlag settings come from the
 * data store. All five strings go to SellerManageService.permissionManage, whose result is
 * returned.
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
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 *
 * Description:卖家权限处理
 *
 */
@Service("sellerPermissionSetApiService")
public class SellerPermissionSetApiService implements ApiService {
    private static final Logger logger = LoggerFactory.getLogger(SellerPermissionSetApiService.class);

    @Resource
    private SellerManageService sellerManageService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        MtopResult mtopResult;
        String userId = request.getUserAuthToken().getId();
        Map<String, String> par = request.getDataStore();
        String sellerId = par.get("sellerId");
        String taskShow = par.get("taskShow");
        String extraShopNumStr = par.get("extraShopNum");
        String msgFlag = par.get("msgFlag");
        // The log label extraShopStr holds the extraShopNum value.
        logger.info("userId={},sellerId={},taskShow={},extraShopStr={},msgFlag={}", userId,sellerId,taskShow,extraShopNumStr,msgFlag);
        // Only the admin id and seller id are required. The three settings may be null or empty
        // and pass through untouched, with extraShopNum still as text for the service to
        // interpret.
        if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(sellerId)) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }

        // 保存
        mtopResult = sellerManageService.permissionManage(userId,sellerId,taskShow,extraShopNumStr,msgFlag);
        return mtopResult;
    }
}
