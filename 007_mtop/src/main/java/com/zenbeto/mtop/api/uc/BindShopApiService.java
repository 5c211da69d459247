/*
 * Registers a shop for the authenticated user. The user id and agent id come from the auth token,
 * and the shop fields come from the request data. After the emptiness check, the fields are copied
 * into a new JlShop, and ShopService.saveShop receives it together with the user id. Any missing
 * required value returns PARAM_IS_NULL.
 */
package com.zenbeto.mtop.api.uc;

import com.zenbeto.cmn.domain.JlShop;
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

@Service("bindShopApiService")
public class BindShopApiService implements ApiService {
    private static final Logger logger = LoggerFactory.getLogger(BindShopApiService.class);
    @Resource
    private ShopService shopService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String userId = request.getUserAuthToken().getId();
        // The agent id comes from the token, not the request. It is required and is stored on the
        // shop.
        final String agentId = request.getUserAuthToken().getAgentId();
        final Map<String, String> param = request.getDataStore();
        final String platform = param.get("platform");
        final String shopName = param.get("shopName");
        final String shopUrl = param.get("shopUrl");
        final String category = param.get("category");
        final String subCategory = param.get("subCategory");
        final String province = param.get("province");
        final String city = param.get("city");
        final String area = param.get("area");
        final String addr = param.get("addr");
        final String shopPhoto = param.get("shopPhoto");
        // This logs every value before validation, so incomplete requests are recorded as well.
        logger.info("userId={},platform={},shopName={},shopUrl={},category={},subCategory={},province={},city={},area={},addr={},shopPhoto={},agentId={}",userId,platform,shopName,shopUrl,category,subCategory,province,city,area,addr,shopPhoto,agentId);
        // Every field except subCategory must be non-empty. StringUtils.isEmpty treats only null
        // and "" as empty.
        if (!StringUtils.isEmpty(userId) && !StringUtils.isEmpty(platform) && !StringUtils.isEmpty(shopName) && !StringUtils.isEmpty(shopUrl) && !StringUtils.isEmpty(category) && !StringUtils.isEmpty(province) && !StringUtils.isEmpty(city) && !StringUtils.isEmpty(area) && !StringUtils.isEmpty(addr) && !StringUtils.isEmpty(shopPhoto) && !StringUtils.isEmpty(agentId)) {
            final JlShop shop = new JlShop();
            shop.setPlatform(platform);
            shop.setShopName(shopName);
            shop.setShopUrl(shopUrl);
            shop.setCategory(category);
            // Because subCategory is not checked, it may be null or empty here and is stored as
            // given.
            shop.setSubCategory(subCategory);
            shop.setProvince(province);
            shop.setCity(city);
            shop.setArea(area);
            shop.setAddr(addr);
            shop.setShopPhoto(shopPhoto);
            shop.setAgentId(agentId);
            // The user id is not set on the JlShop. It reaches the service only as a separate
            // argument.
            return shopService.saveShop(userId, shop);
        } else {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }

    }
}
