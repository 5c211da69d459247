/*
 * Updates the logged-in user's shop record. Eleven shop fields are read from the request data
 * store and logged together with the user id from the auth token, and the required ones are
 * checked. The values are then copied into a new JlShop that ShopService.modifyShopInfo receives
 * along with the user id. That service's result is returned unchanged.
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

/**
 * 修改当前页面的信息
 * 
 */
@Service("modifyShopInfoApiService")
public class ModifyShopInfoApiService implements ApiService {

	private final static Logger logger = LoggerFactory.getLogger(ModifyShopInfoApiService.class);

	@Resource
	private ShopService shopService;

	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {

		String userId = request.getUserAuthToken().getId();

		// All shop fields come from this one string map. A key that is absent reads as null, which
		// the check below treats the same as an empty value.
		Map<String, String> param = request.getDataStore();

		String id = param.get("id");
		String platform = param.get("platform");
		String shopName = param.get("shopName");
		String shopUrl = param.get("shopUrl");

		String category = param.get("category");
		String subCategory = param.get("subCategory");
		String province = param.get("province");
		String city = param.get("city");
		String area = param.get("area");
		String addr = param.get("addr");
		String shopPhoto = param.get("shopPhoto");

		// Logged before validation, so the values of rejected requests are recorded as well.
		logger.info("userId={},id={},platform={},shopName={},shopUrl={},category={},subCategory={},province={},city={},area={},addr={},shopPhoto={}", userId, id, platform, shopName, shopUrl, category, subCategory, province, city, area, addr, shopPhoto);

		// Every field except subCategory must be non-empty. subCategory is copied into the shop
		// even when null or empty. For example, a request with every field set but province empty
		// returns early, and modifyShopInfo is never called.
		if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(id) || StringUtils.isEmpty(platform) || StringUtils.isEmpty(shopName) || StringUtils.isEmpty(shopUrl) || StringUtils.isEmpty(category)
				|| StringUtils.isEmpty(province) || StringUtils.isEmpty(city) || StringUtils.isEmpty(area) || StringUtils.isEmpty(addr) || StringUtils.isEmpty(shopPhoto)) {

			// Any empty required field, including the user id, is answered with the USER_NOT_EXIST
			// message and code from the cmn enum.
			return MtopResult.of(ExceptionMsgEnum.USER_NOT_EXIST.getMsg(), ExceptionMsgEnum.USER_NOT_EXIST.getCode());
		}

		// The shop id is taken straight from the request rather than looked up. The service
		// receives it inside the shop, alongside the separate user id.
		JlShop shop = new JlShop();
		shop.setId(id);
		shop.setPlatform(platform);
		shop.setShopName(shopName);
		shop.setShopUrl(shopUrl);

		shop.setCategory(category);
		shop.setSubCategory(subCategory);
		shop.setProvince(province);
		shop.setCity(city);
		shop.setArea(area);
		shop.setAddr(addr);
		shop.setShopPhoto(shopPhoto);

		MtopResult modifyShopInfo = shopService.modifyShopInfo(userId, shop);
		return modifyShopInfo;

	}
}
