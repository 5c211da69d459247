/*
 * Deletes a shop for the signed-in user by passing the token's user id and the shop id from the
 * data store to ShopService.deleteShop, then returning its result.
 */
package com.zenbeto.mtop.api.uc;

import com.zenbeto.cmn.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;
import com.zenbeto.uc.service.ShopService;

import java.text.ParseException;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 删除店铺
 */
@Service("deleteShopApiService")
public class DeleteShopApiService implements ApiService {
    private static final Logger logger = LoggerFactory.getLogger(DeleteShopApiService.class);

    @Resource
    private ShopService shopService;//店铺管理接口服务

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String userId = request.getUserAuthToken().getId();
        Map<String, String> param = request.getDataStore();
        String id = param.get("id");
        // The values are logged before the check, so rejected requests are still recorded.
        logger.info("userId={},id={}", userId, id);
        // If either value is null or empty, the USER_NOT_EXIST message and code are returned, even
        // when only the shop id is absent.
        if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(id)) {
            return MtopResult.of(ExceptionMsgEnum.USER_NOT_EXIST.getMsg(), ExceptionMsgEnum.USER_NOT_EXIST.getCode());
        }
        return shopService.deleteShop(userId, id);

    }
}
