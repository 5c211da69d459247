/*
 * Fetches one operation's details through JlMtaskOprService.queryDetail. The caller id comes from
 * the auth token, and id and orderStatus come from the request data. All three must be non-empty.
 * They are logged and forwarded under the same names, and the service result is returned
 * unchanged.
 */
package com.zenbeto.mtop.api.actv;

import com.zenbeto.actv.service.JlMtaskOprService;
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

@Service("getOprDetailApiService")
public class GetOprDetailApiService implements ApiService {
	private static final Logger logger = LoggerFactory.getLogger(GetOprDetailApiService.class);
	
	@Resource
	private JlMtaskOprService jlMtaskOprService;
	
	/* (non-Javadoc)
	 * @see com.zenbeto.mtop.api.base.ApiService#api(com.zenbeto.mtop.inner.domain.MtopInnerRequest)
	 */
	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException{
		
		// A missing auth token throws NullPointerException here. The user id is taken from the
		// token, not from client data.
		String userId = request.getUserAuthToken().getId();
		Map<String, String> param = request.getDataStore();
		String id = param.get("id");
		String orderStatus = param.get("orderStatus");
		
		// All three values are required. For example, id="7" with no orderStatus returns
		// PARAM_IS_NULL. Strings of only spaces still pass.
		if(StringUtils.isEmpty(userId) || StringUtils.isEmpty(id) || StringUtils.isEmpty(orderStatus)){
			return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(),ExceptionMsgEnum.PARAM_IS_NULL.getCode());
		}
		logger.info("userId={},id={},orderStatus={}",userId,id,orderStatus);
		
		// The values stay strings; no number or status conversion happens before the service call.
		Map<String, Object> par = new HashMap<String, Object>();
		par.put("userId", userId);
		par.put("id", id);
		par.put("orderStatus", orderStatus);
		
		// The service receives userId, id and orderStatus and decides the result on its own.
		MtopResult result = jlMtaskOprService.queryDetail(par);
		return result;
		
	}

}
