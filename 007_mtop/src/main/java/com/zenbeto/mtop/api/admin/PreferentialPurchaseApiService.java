/*
 * Serves a paged admin search of coupon records. It reads eight filter and paging values from the
 * request's data store, requires only the paging values, and copies all eight into a fresh map for
 * the preferential query service. Filters such as platform, goodsId or the date range may be null
 * or empty and are passed along as they are.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.PreferentialQueryService;
import com.zenbeto.cmn.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("preferentialPurchaseApiService")
public class PreferentialPurchaseApiService implements ApiService{

	
    /**
     * 日志
     */
    private static final Logger logger = LoggerFactory.getLogger(PreferentialPurchaseApiService.class);
	
    @Resource
    private PreferentialQueryService preferentialQueryService;
    
	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {
		Map<String, String> param = request.getDataStore();
		String platform = param.get("platform");
		String goodsId = param.get("goodsId");
		String goodsName = param.get("goodsName");
		String shopName = param.get("shopName");
		String beginDate = param.get("beginDate");
		String endDate = param.get("endDate");
		String pageNo = param.get("pageNo");
		String pageSize = param.get("pageSize");
		
		// Only pageNo and pageSize are mandatory, and they stay strings here, so this class does
		// no numeric parsing or range check on them.
		if(StringUtils.isEmpty(pageNo)||StringUtils.isEmpty(pageSize)){
			return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
		}
		logger.info("platform={},goodsId={},goodsName={},shopName={},beginDate={},endDate={},pageNo={},pageSize={}",
				platform,goodsId,goodsName,shopName,beginDate,endDate,pageNo,pageSize);
		// The new map reuses the incoming key names, so the service receives exactly these eight
		// entries and none of the other fields the client may have sent.
		Map<String, String> map = new HashMap<>();
		map.put("platform", platform);
		map.put("goodsId", goodsId);
		map.put("goodsName", goodsName);
		map.put("shopName", shopName);
		map.put("beginDate", beginDate);
		map.put("endDate", endDate);
		map.put("pageNo", pageNo);
		map.put("pageSize", pageSize);
		return preferentialQueryService.findByListCoupon(map);
	}
	
}
