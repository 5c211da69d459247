/*
 * Forwards a pin-to-top request for a buyer task step. The task id and flag come from the data
 * store, and the user and agent ids come from the auth token. If any of these four is empty, the
 * handler returns PARAM_IS_NULL. Otherwise all four go in a map to
 * MtaskAdminService.updateMtaskStepTop.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.MtaskAdminService;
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
 * 速刷单：买手任务操作置顶
 */
@Service("mtaskStepTopApiService")
public class MtaskStepTopApiService implements ApiService {
	private static final Logger logger = LoggerFactory.getLogger(MtaskStepTopApiService.class);

	@Resource
	private MtaskAdminService mtaskAdminService;
	
	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {
		String userId = request.getUserAuthToken().getId();
		// The agent id is also required, so a token without one yields PARAM_IS_NULL even when the
		// request data is complete.
		String agentId = request.getUserAuthToken().getAgentId();
		Map<String,String> param = request.getDataStore();
		String id = param.get("id");		//任务ID
		String setFlag = param.get("setFlag");//置顶标记
		if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(id)
				|| StringUtils.isEmpty(agentId) || StringUtils.isEmpty(setFlag)) {
			return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(),
					ExceptionMsgEnum.PARAM_IS_NULL.getCode());
		}
		logger.info("userId={},ids={}", userId, id);
		Map<String, Object> par = new HashMap<>();
		par.put("userId", userId);
		par.put("id", id);
		par.put("agentId", agentId);
		par.put("setFlag", setFlag);
		// The id and flag are passed as raw strings without parsing, so whatever text the client
		// sent reaches the service unchanged.
		return mtaskAdminService.updateMtaskStepTop(par);
	}

}
