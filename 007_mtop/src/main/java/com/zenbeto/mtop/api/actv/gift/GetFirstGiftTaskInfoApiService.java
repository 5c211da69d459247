/*
 * Serves the request for the first step of a gift task. It reads the caller's id from the auth
 * token and orgId from the request data, and returns PARAM_IS_NULL if either is null or empty.
 * Otherwise it passes both, under the keys userId and orgId, to GiftTaskService.getFirstTaskInfo
 * and returns that MtopResult unchanged.
 */
package com.zenbeto.mtop.api.actv.gift;

import com.zenbeto.actv.service.GiftTaskService;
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

/**
 * @Description: [获取订单任务第一步数据]
 */
@Service("getFirstGiftTaskInfoApiService")
public class GetFirstGiftTaskInfoApiService implements ApiService {

	private static final Logger logger = LoggerFactory.getLogger(GetFirstGiftTaskInfoApiService.class);

	@Resource
	private GiftTaskService giftTaskService; 
	
	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {
		// The user id comes from the authenticated token, not from the data store, so the client's
		// data only has to carry orgId.
		String userId = request.getUserAuthToken().getId();
		Map<String, String> param = request.getDataStore();
		String orgId = param.get("orgId");
	
		//参数校验
		if(StringUtils.isEmpty(userId) || StringUtils.isEmpty(orgId)){
			return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(),ExceptionMsgEnum.PARAM_IS_NULL.getCode());
		}
		
		logger.info("userId={},orgId={}", userId,orgId);
		
		Map<String, Object> par = new HashMap<>();
		par.put("userId", userId);
		par.put("orgId", orgId);
		
		return giftTaskService.getFirstTaskInfo(par);
	}

}
