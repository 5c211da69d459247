/*
 * Looks up one coupon by the goodsId request parameter, logging it first, and returns the result
 * of TaobaoCouponService.getId. A null or empty goodsId gives PARAM_IS_NULL.
 */
package com.zenbeto.mtop.api.bs;

import com.zenbeto.base.service.TaobaoCouponService;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.common.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("getCouponApiService")
public class GetCouponApiService implements ApiService {

	private static final Logger logger = LoggerFactory.getLogger(GetCouponApiService.class);

	@Resource
	private TaobaoCouponService taobaoCouponService;

	@Override
	public MtopResult api(MtopInnerRequest request) {
		String goodsId = request.getParam("goodsId");
		logger.info("goodsId={}", goodsId);
		if (StringUtils.isEmpty(goodsId)) {
			return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
		}
		// Integer.valueOf throws NumberFormatException on non-numeric or out-of-range input such
		// as "12a" or "3000000000", and that exception leaves api uncaught.
		return taobaoCouponService.getId(Integer.valueOf(goodsId));
	}
}
