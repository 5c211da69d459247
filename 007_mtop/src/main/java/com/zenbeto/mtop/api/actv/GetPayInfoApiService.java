/*
 * Fetches payment information for one record through JlMtaskService.queryPayInfo. The caller id
 * comes from the auth token and id from the request data. Both must be non-empty. Unlike most
 * sibling handlers, nothing is logged.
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

@Service("getPayInfoApiService")
public class GetPayInfoApiService implements ApiService {
	private static final Logger logger = LoggerFactory.getLogger(GetPayInfoApiService.class);
	
	@Resource
	private JlMtaskService jlMtaskService;
	
	/* (non-Javadoc)
	 * @see com.zenbeto.mtop.api.base.ApiService#api(com.zenbeto.mtop.inner.domain.MtopInnerRequest)
	 */
	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException{
		
		// This throws NullPointerException when the request has no auth token. The user id is
		// never read from client data.
		String userId = request.getUserAuthToken().getId();
		Map<String, String> param = request.getDataStore();
		// An absent key gives null, which the check below rejects.
		String id = param.get("id");
	
		// For example, id="" returns PARAM_IS_NULL. An id of only spaces passes.
		if(StringUtils.isEmpty(userId) || StringUtils.isEmpty(id)){
			return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(),ExceptionMsgEnum.PARAM_IS_NULL.getCode());
		}
		
		// The map carries exactly userId and id, as strings.
		Map<String, Object> par = new HashMap<String, Object>();
		par.put("userId", userId);
		par.put("id", id);
		
		// The result is returned as the service produced it.
		MtopResult result = jlMtaskService.queryPayInfo(par);
		return result;
	}

}
