/*
 * Forwards a lookup to BusToolService.queryAdminBlackOK with the caller's user and agent ids from
 * the auth token and an optional id from the data store. Empty token ids end the call with
 * PARAM_IS_NULL.
 */
package com.zenbeto.mtop.api.base;

import com.zenbeto.base.service.BusToolService;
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
 * 方法描述  该用户是否存在前台 或 后台的黑名单中
 */
@Service("sysUserAdminBlackOKApiService")
public class SysUserAdminBlackOKApiService implements ApiService{

	private static final Logger logger = LoggerFactory.getLogger(SysUserAdminBlackOKApiService.class);
	
	@Resource
	private BusToolService busToolService;
	
	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {
		
		/**
		 * 获取方法参数
		 */
		String userId = request.getUserAuthToken().getId();
		String agentId = request.getUserAuthToken().getAgentId();
		
		
		Map<String,String> param = request.getDataStore();
		String id=param.get("id");
		
		// Only the token ids are checked; isEmpty accepts " ", and a missing id passes through as
		// null.
		if(StringUtils.isEmpty(userId) || StringUtils.isEmpty(agentId)) {
		    return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
		}
		 logger.info("userId={},id={}", userId, id);
		Map<String, Object> par =new HashMap<>();
		// Uses the same keys and checks as the queryAdminBlackNO handler; only the service method
		// differs.
		par.put("userId", userId);
		par.put("id", id);
		par.put("agentId", agentId);
		return busToolService.queryAdminBlackOK(par);
	}
	
}
