/*
 * Searches coupons by the text in value, with paging and a platform selector, through
 * TaobaoCouponService.searchCoupon. All four data-store values are logged and then required. The
 * three numeric ones are parsed as Long before the call.
 */
package com.zenbeto.mtop.api.bs;

import com.zenbeto.base.service.TaobaoCouponService;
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

@Service("getSearchCouponApiService")
public class GetSearchCouponApiService implements ApiService {

	private static  final Logger logger = LoggerFactory.getLogger(GetSearchCouponApiService.class);

	@Resource
	private TaobaoCouponService taobaoCouponService;

	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {
		Map<String, String> param = request.getDataStore();
		String pageNo = param.get("pageNo");
		String pageSize = param.get("pageSize");
		String value = param.get("value");
		String platform = param.get("platform");
		logger.info("pageNo={},pageSize={},value={},platform={}",pageNo,pageSize,value,platform);
		// Here platform and value are mandatory as well as the page values, and any one that is
		// null or empty returns PARAM_IS_NULL.
		if (StringUtils.isEmpty(pageNo) || StringUtils.isEmpty(pageSize) || StringUtils.isEmpty(platform)
				|| StringUtils.isEmpty(value)) {
			return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
		}
		// Long.valueOf turns "1", "20" and "2" into 1L, 20L and 2L. Text such as "abc" in any of
		// these three throws NumberFormatException.
		return taobaoCouponService.searchCoupon(value,Long.valueOf(pageNo), Long.valueOf(pageSize), Long.valueOf(platform));
	}
}
