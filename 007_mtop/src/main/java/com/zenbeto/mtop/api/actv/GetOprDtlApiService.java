/*
 * Fetches an operation record by id through JlMtaskOprService.queryOprDtl. The caller id comes
 * from the auth token and id from the data store. Both must be non-empty. They are forwarded as
 * strings under userId and id.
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

@Service("getOprDtlApiService")
public class GetOprDtlApiService implements ApiService {
	private static final Logger logger = LoggerFactory.getLogger(GetOprDtlApiService.class);
	
	@Resource
	private JlMtaskOprService jlMtaskOprService;
	
	/* (non-Javadoc)
	 * @see com.zenbeto.mtop.api.base.ApiService#api(com.zenbeto.mtop.inner.domain.MtopInnerRequest)
	 */
	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException{
		
		// With no auth token this throws NullPointerException. Any userId in the request data is
		// ignored.
		String userId = request.getUserAuthToken().getId();
		Map<String, String> param = request.getDataStore();
		String id = param.get("id");
		
		// Either value being null or "" returns PARAM_IS_NULL before logging. For example, a
		// request with no id key stops here.
		if(StringUtils.isEmpty(userId) || StringUtils.isEmpty(id)){
			return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(),ExceptionMsgEnum.PARAM_IS_NULL.getCode());
		}
		logger.info("userId={},id={}",userId,id);
		
		// The map holds exactly the two checked values and is created fresh for each call.
		Map<String, Object> par = new HashMap<String, Object>();
		par.put("userId", userId);
		par.put("id", id);
		
		// The service result is returned as is, including any error it carries.
		MtopResult result = jlMtaskOprService.queryOprDtl(par);
		return result;
		
	}

}
