/*
 * Saves a seller's menu list together with extraShopNum and msgFlag. It logs the incoming values
 * with the caller id and requires all five to be non-empty. It then forwards them unchanged to
 * SellerManageService.saveSellerPerm and returns that result.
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
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("saveSellerUserMenuApiService")
public class SaveSellerUserMenuApiService implements ApiService {

    private static final Logger logger = LoggerFactory.getLogger(InitSellerDistributeApiService.class);

    @Resource
    private SellerManageService sellerManageService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String userId = request.getUserAuthToken().getId();
        Map<String, String> param = request.getDataStore();
        String id = param.get("id");
        String menuList = param.get("menuList");
        String extraShopNum = param.get("extraShopNum");
        String msgFlag = param.get("msgFlag");
        // Logging comes before validation, so rejected requests with missing fields still leave a
        // record of what arrived.
        logger.info("userId={},id={},menuList={},extraShopNum={},msgFlag={}", userId, id, menuList, extraShopNum,msgFlag);
        // Every value is mandatory, and none is converted: extraShopNum "2" and msgFlag "1" reach
        // the service as strings, and menuList stays one unparsed string.
        if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(id) || StringUtils.isEmpty(menuList) || StringUtils.isEmpty(extraShopNum)
                || StringUtils.isEmpty(msgFlag)) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        Map<String, Object> par = new HashMap<>();
        par.put("id", id);
        par.put("userId", userId);
        par.put("menuList", menuList);
        par.put("extraShopNum", extraShopNum);
        par.put("msgFlag", msgFlag);
        return sellerManageService.saveSellerPerm(par);
    }

}
