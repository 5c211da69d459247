/*
 * Reads index from the data store, logs it, and returns the result of
 * TaobaoCouponService.timeLimitCouponList for it. A null or empty index returns PARAM_IS_NULL
 * without calling the service.
 */
package com.zenbeto.mtop.api.bs;

import com.zenbeto.base.service.TaobaoCouponService;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.common.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("getTimeLimitCouponApiService")
public class GetTimeLimitCouponApiService implements ApiService {

	private static final Logger logger = LoggerFactory.getLogger(GetTimeLimitCouponApiService.class);

	@Resource
	private TaobaoCouponService taobaoCouponService;

	@Override
	public MtopResult api(MtopInnerRequest request) {
		Map<String, String> param = request.getDataStore();
		String index = param.get("index");
		logger.info("index={}", index);
		if (StringUtils.isEmpty(index)) {
			return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
		}
		// index is passed as the raw string, and this class applies no range or format rule, so
		// values like "0", "-1" or "x" all reach the service.
		return taobaoCouponService.timeLimitCouponList(index);
	}
}
