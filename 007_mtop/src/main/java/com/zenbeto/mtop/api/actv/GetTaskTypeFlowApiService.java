/*
 * Returns the task-type flow for the calling user on one platform through
 * JlMtaskService.queryTaskTypeFlow. The check matches the task-type handler: userId and agentId
 * come from the auth token, platform comes from the request data, and all three must be non-empty.
 * A failed check returns the PARAM_IS_NULL message and code. Unlike the task-type handler, no
 * mainTaskType is read or passed on.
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

@Service(value = "getTaskTypeFlowApiService")
public class GetTaskTypeFlowApiService implements ApiService {
	private static final Logger logger=LoggerFactory.getLogger(GetTaskTypeFlowApiService.class);
	
	@Resource
	private JlMtaskService jlMtaskService;
	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {
		String userId = request.getUserAuthToken().getId();//发起方
		String agentId = request.getUserAuthToken().getAgentId();//接收方，所属渠道
		Map<String,String> param = request.getDataStore();
		String platform = param.get("platform");
		if(StringUtils.isEmpty(userId)||StringUtils.isEmpty(platform)||StringUtils.isEmpty(agentId))
			return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(),ExceptionMsgEnum.PARAM_IS_NULL.getCode());
		// The map always holds exactly these three non-empty strings, because the check above has
		// already rejected null and "".
		Map<String,Object> par=new HashMap<String,Object>();
		par.put("userId", userId);
		par.put("agentId",agentId);
		par.put("platform", platform);
		return jlMtaskService.queryTaskTypeFlow(par);
	}

}
