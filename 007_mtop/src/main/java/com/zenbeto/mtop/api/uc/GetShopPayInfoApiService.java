/*
 * Reads the shop payment information for the signed-in user by putting the token's user id into a
 * new parameter map and passing it to ShopService.queryPayInfo.
 */
package com.zenbeto.mtop.api.uc;

import com.zenbeto.cmn.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;
import com.zenbeto.uc.service.ShopService;

import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 查询店铺支付信息
 */
@Service("getShopPayInfoApiService")
public class GetShopPayInfoApiService implements ApiService {
    private static final Logger logger = LoggerFactory.getLogger(GetShopPayInfoApiService.class);

    @Resource
    private ShopService shopService;//店铺管理接口服务

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String userId = request.getUserAuthToken().getId();
        logger.info("userId={}", userId);
        // A null or empty user id stops here with the USER_NOT_EXIST message and code.
        if (StringUtils.isEmpty(userId)) {
            return MtopResult.of(ExceptionMsgEnum.USER_NOT_EXIST.getMsg(), ExceptionMsgEnum.USER_NOT_EXIST.getCode());
        }
        // The map carries only the userId key, so the service receives the id through this map
        // rather than as a plain argument.
        Map<String, Object> par = new HashMap<>();
        par.put("userId", userId);
        return shopService.queryPayInfo(par);
    }
}
