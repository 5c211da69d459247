/*
 * Returns AdBuyerTaskService.getThridTaskInfo for the calling user and an orgId from the request
 * data. The user id is read from the auth token. Both must be non-empty, or the PARAM_IS_NULL
 * message and code are returned. The flow matches the second-level buyer handler and differs only
 * in the service method it calls.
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

@Service("getThridBuyerTaskInfoApiService")
public class GetThridBuyerTaskInfoApiService implements ApiService {
	private static final Logger logger=LoggerFactory.getLogger(GetThridBuyerTaskInfoApiService.class);
	@Resource
	private AdBuyerTaskService adBuyerTaskService;

	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {
		String userId=request.getUserAuthToken().getId();
		Map<String,String> param=request.getDataStore();
		String orgId=param.get("orgId");
		// A null or "" orgId stops here, while whitespace passes, because StringUtils.isEmpty does
		// not trim.
		if(StringUtils.isEmpty(userId)||StringUtils.isEmpty(orgId)) {
			return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(),ExceptionMsgEnum.PARAM_IS_NULL.getCode());
		}
		logger.info("userId={},orgId={}",userId,orgId);
		// A new map is built per request, and the service result is returned without any change.
		Map<String,Object> par=new HashMap<String,Object>();
		par.put("userId", userId);
		par.put("orgId", orgId);
		return adBuyerTaskService.getThridTaskInfo(par);
	}

}
