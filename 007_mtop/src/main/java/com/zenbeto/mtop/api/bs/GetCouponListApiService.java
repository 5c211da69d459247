/*
 * Lists coupons one page at a time. pageNo and pageSize from the data store are required and
 * parsed as integers. goodsClass, subClass, platform and goodsName are optional filters, gathered
 * into a map and passed with the page values to TaobaoCouponService.couponList. All six inputs are
 * logged before validation, so rejected requests still leave a log line.
 */
package com.zenbeto.mtop.api.bs;

import com.zenbeto.base.service.TaobaoCouponService;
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

@Service("getCouponListApiService")
public class GetCouponListApiService implements ApiService {

	private static final Logger logger = LoggerFactory.getLogger(GetCouponListApiService.class);

	@Resource
	private TaobaoCouponService taobaoCouponService;

	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {
		Map<String, String> param = request.getDataStore();
		String pageNo = param.get("pageNo");
		String pageSize = param.get("pageSize");
		String goodsClass = param.get("goodsClass");
		String subClass = param.get("subClass");
		//平台
		String platform = param.get("platform");
		String goodsName = param.get("goodsName");
		logger.info("pageNo={},pageSize={},goodsClass={},subClass={},platform={},goodsName={}",pageNo,pageSize,goodsClass,subClass,platform,goodsName);
		if (StringUtils.isEmpty(pageNo) || StringUtils.isEmpty(pageSize)) {
			return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
		}
		// Absent filters stay in the map as null values rather than being left out, so all four
		// keys are always present.
		Map<String, Object> map = new HashMap<>(16);
		map.put("platform", platform);
		map.put("goodsClass", goodsClass);
		map.put("subClass", subClass);
		map.put("goodsName", goodsName);
		// Integer.valueOf does not trim, so " 2" throws NumberFormatException, while "2" and "20"
		// become 2 and 20.
		return taobaoCouponService.couponList(Integer.valueOf(pageNo), Integer.valueOf(pageSize), map);
	}
}
