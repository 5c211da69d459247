/*
 * Returns one page of coupons from TaobaoCouponService.saleCouponList. pageNo and pageSize from
 * the data store are required and parsed as integers, and goodsClass is optional and passed as is.
 * All three are logged before validation, and a null or empty page value returns PARAM_IS_NULL.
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

@Service("getSaleCouponApiService")
public class GetSaleCouponApiService implements ApiService {

	private static  final Logger logger = LoggerFactory.getLogger(GetSaleCouponApiService.class);

	@Resource
	private TaobaoCouponService taobaoCouponService;

	@Override
	public MtopResult api(MtopInnerRequest request) {
		Map<String, String> param = request.getDataStore();
		String pageNo = param.get("pageNo");
		String pageSize = param.get("pageSize");
		String goodsClass = param.get("goodsClass");
		logger.info("pageNo={},pageSize={},goodsClass={}",pageNo,pageSize,goodsClass);
		if (StringUtils.isEmpty(pageNo) || StringUtils.isEmpty(pageSize)) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
		// Integer.valueOf accepts a sign, so "-1" parses and reaches the service, while "1.5" or
		// "ten" throws NumberFormatException out of api.
		return taobaoCouponService.saleCouponList(Integer.valueOf(pageNo), Integer.valueOf(pageSize), goodsClass);
	}
}
