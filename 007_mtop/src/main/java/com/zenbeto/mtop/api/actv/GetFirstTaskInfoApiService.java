/*
 * Fetches task information for one organization through JlMtaskService.getFirstTaskInfo. The
 * caller id comes from the auth token and orgId from the request data. Both must be non-empty.
 * They are passed on as userId and orgId, and the service result is returned unchanged.
 */
package com.zenbeto.mtop.api.actv;

import com.zenbeto.actv.service.JlMtaskService;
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

@Service("getFirstTaskInfoApiService")
public class GetFirstTaskInfoApiService implements ApiService {
	private static final Logger logger = LoggerFactory.getLogger(GetFirstTaskInfoApiService.class);

	@Resource
	private JlMtaskService jlMtaskService;

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.zenbeto.mtop.api.base.ApiService#api(com.zenbeto.mtop.inner.domain.
	 * MtopInnerRequest)
	 */
	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {
		
		// A request without an auth token throws NullPointerException here instead of returning
		// PARAM_IS_NULL.
		String userId = request.getUserAuthToken().getId();
		Map<String, String> param = request.getDataStore();
		String orgId = param.get("orgId");
		
		// Null or empty values, such as orgId="", end the call with PARAM_IS_NULL before logging.
		// Whitespace-only values are not caught.
		if(StringUtils.isEmpty(userId) || StringUtils.isEmpty(orgId) ){
			return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(),ExceptionMsgEnum.PARAM_IS_NULL.getCode());
		}
		logger.info("userId={},orgId={}", userId, orgId);
		
		// A new map is built on each call and holds exactly the two checked values.
		Map<String, Object> par = new HashMap<String, Object>();
		par.put("userId", userId);
		par.put("orgId", orgId);
		
		MtopResult result = jlMtaskService.getFirstTaskInfo(par);

		return result;

	}

}
