/*
 * Saves the task chosen by id for the signed-in user. It passes the token id and the request's id
 * to JlMtaskService.saveTask and returns that result.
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

@Service("saveTaskApiService")
public class SaveTaskApiService implements ApiService {
	private static final Logger logger = LoggerFactory.getLogger(SaveTaskApiService.class);
	@Resource
	private JlMtaskService jlMtaskService;

	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {
		String userId = request.getUserAuthToken().getId();
		//接收参数
		Map<String,String> param = request.getDataStore();
		String id = param.get("id");
		// Both values must be non-empty; otherwise the call stops with PARAM_IS_NULL before
		// anything is logged or the service is reached.
		if(StringUtils.isEmpty(userId) || StringUtils.isEmpty(id)){
			return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(),ExceptionMsgEnum.PARAM_IS_NULL.getCode());
		}
		
        logger.info("userId={},id={}",userId,id);
        Map<String, Object> par = new HashMap<String, Object>();
        par.put("userId", userId);
        // The id stays a string; no numeric conversion of it happens in this class.
        par.put("id", id);
        
		return jlMtaskService.saveTask(par);
	}
}
