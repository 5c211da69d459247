/*
 * Queries main task types through JlMtaskService.queryMainTaskType. The only requirement is that
 * the auth token carries a non-empty id.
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

@Service("getMainTaskTypeApiService")
public class GetMainTaskTypeApiService implements ApiService {
	private static final Logger logger = LoggerFactory.getLogger(GetMainTaskTypeApiService.class);
	
	@Resource
	private JlMtaskService jlMtaskService;
	
	/* (non-Javadoc)
	 * @see com.zenbeto.mtop.api.base.ApiService#api(com.zenbeto.mtop.inner.domain.MtopInnerRequest)
	 */
	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException{
		
		// The token id is checked but never forwarded. The request's data store is not read at
		// all.
		String id = request.getUserAuthToken().getId();
		// A null or empty id returns PARAM_IS_NULL, so unauthenticated tokens get no result.
		if (StringUtils.isEmpty(id)) {
			return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(),
					ExceptionMsgEnum.PARAM_IS_NULL.getCode());
		}
		
		// The map passed to the service has no entries, so nothing from the caller reaches the
		// query.
		Map<String, Object> par = new HashMap<String, Object>();
		MtopResult result = jlMtaskService.queryMainTaskType(par);
		return result;
	}

}
