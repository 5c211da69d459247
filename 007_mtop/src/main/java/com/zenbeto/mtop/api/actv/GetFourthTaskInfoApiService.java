/*
 * Fetches task information for one organization through JlMtaskService.getFourthTaskInfo. It takes
 * the caller id from the auth token and orgId from the data store. Both must be non-empty. They
 * are sent as userId and orgId, and the result is passed back untouched.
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

@Service("getFourthTaskInfoApiService")
public class GetFourthTaskInfoApiService implements ApiService {
	private static final Logger logger = LoggerFactory.getLogger(GetFourthTaskInfoApiService.class);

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
		
		// This line throws NullPointerException if the request has no auth token. The id is never
		// read from the client-supplied data.
		String userId = request.getUserAuthToken().getId();
		Map<String, String> param = request.getDataStore();
		String orgId = param.get("orgId");
		
		// If either value is null or "", for example a request with no orgId key, the call returns
		// PARAM_IS_NULL and the service is not reached.
		if(StringUtils.isEmpty(userId) || StringUtils.isEmpty(orgId) ){
			return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(),ExceptionMsgEnum.PARAM_IS_NULL.getCode());
		}
		logger.info("userId={},orgId={}", userId, orgId);
		
		// The map carries only the two validated values, under the keys userId and orgId.
		Map<String, Object> par = new HashMap<String, Object>();
		par.put("userId", userId);
		par.put("orgId", orgId);
		
		MtopResult result = jlMtaskService.getFourthTaskInfo(par);

		return result;

	}

}
