/*
 * Passes the goodsClass value from the data store straight to
 * TaobaoCouponService.popularCouponList and returns its result, with no parameter check.
 */
package com.zenbeto.mtop.api.bs;

import com.zenbeto.base.service.TaobaoCouponService;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("getPopularCouponApiService")
public class GetPopularCouponApiService implements ApiService {

	private static final Logger logger = LoggerFactory.getLogger(GetPopularCouponApiService.class);

	@Resource
	private TaobaoCouponService taobaoCouponService;

	@Override
	public MtopResult api(MtopInnerRequest request) {
		Map<String, String> param = request.getDataStore();
		// goodsClass is null when the key is absent and is passed on unchanged.
		String goodsClass = param.get("goodsClass");
		return taobaoCouponService.popularCouponList(goodsClass);
	}

}
