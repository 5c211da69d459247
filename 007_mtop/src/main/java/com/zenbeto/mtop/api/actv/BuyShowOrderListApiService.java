/*
 * Serves a request for a user's buy-show order list. It takes the caller's id from the auth token
 * and the filter and paging values from the request's data store. When userId, taskNo, pageSize or
 * pageNo is empty, it returns a parameter-missing result. Otherwise it hands every value to
 * AdBuyerTaskService.buyShowOrderList in one map and returns that result unchanged.
 */
package com.zenbeto.mtop.api.actv;

import com.zenbeto.actv.service.AdBuyerTaskService;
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

@Service("buyShowOrderListApiService")
public class BuyShowOrderListApiService implements ApiService {
	private static final Logger logger = LoggerFactory.getLogger(BuyShowTaskInfoApiService.class);
	
	@Resource
	private AdBuyerTaskService adBuyerTaskService;
	
	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {
		String userId=request.getUserAuthToken().getId();
		Map<String, String> map = request.getDataStore();
		String status=map.get("status");
		String oprNo=map.get("oprNo");
		String taskNo=map.get("taskNo");
		String platform=map.get("platform");
		String taoOrderNo=map.get("taoOrderNo");
		String beginDate=map.get("beginDate");
		String endDate=map.get("endDate");
		String pageSize = map.get("pageSize");
		String pageNo = map.get("pageNo");
		// isEmpty rejects both null and "", so a missing key fails the same way as a blank one;
		// status, platform, oprNo, taoOrderNo and the dates are optional and are not checked.
		if(StringUtils.isEmpty(userId)||StringUtils.isEmpty(taskNo)||StringUtils.isEmpty(pageSize)||StringUtils.isEmpty(pageNo)) {
			return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
		}
		logger.info("userId={},taskNo={},pageSize={},pageNo={}",userId,taskNo,pageSize,pageNo);
		// Optional filters are put in even when null, so the map always holds all ten keys.
		Map<String,Object> par=new HashMap<String, Object>();
		par.put("userId", userId);
		par.put("status", status);
		par.put("taskNo", taskNo);
		par.put("platform", platform);
		par.put("taoOrderNo", taoOrderNo);
		par.put("oprNo", oprNo);
		par.put("beginDate", beginDate);
		par.put("endDate", endDate);
		// pageSize and pageNo are passed on as strings; no numeric or range check is made here.
		par.put("pageSize", pageSize);
        par.put("pageNo", pageNo);
		return adBuyerTaskService.buyShowOrderList(par);
	}

}
