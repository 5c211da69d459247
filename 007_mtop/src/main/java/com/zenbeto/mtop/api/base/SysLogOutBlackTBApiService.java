/*
 * Builds the request for BusToolService.logOutBlackTB from the operator and agent ids in the auth
 * token and the id and userIdMJ values in the data store. The three values other than userIdMJ
 * must be non-empty, and the service's result is returned as is.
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
 * 方法描述 黑名单-取消淘宝黑名单接口
 */
@Service("sysLogOutBlackTBApiService")
public class SysLogOutBlackTBApiService implements ApiService{

	private static final Logger logger = LoggerFactory.getLogger(SysLogOutBlackTBApiService.class);
	
	@Resource
	private BusToolService busToolService;
	
	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {
		
		/**
		 * 获取方法参数
		 */
		String bguserId = request.getUserAuthToken().getId();
		String agentId = request.getUserAuthToken().getAgentId();
		
		
		Map<String,String> param = request.getDataStore();
		String id=param.get("id");
		String userIdMJ =param.get("userIdMJ");
		// isEmpty rejects only null or "", so " " passes; userIdMJ is not required and may be
		// forwarded as null.
		if(StringUtils.isEmpty(bguserId)|| StringUtils.isEmpty(agentId) ||StringUtils.isEmpty(id)){
           return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
		}
		 // The userId label here prints the userIdMJ value, not the operator id.
		 logger.info("userId={},id={}", userIdMJ,id);
		Map<String, Object> par =new HashMap<>();
		// The token holder's id is sent under the key bguserId.
		par.put("bguserId", bguserId);
		par.put("userIdMJ", userIdMJ);
		par.put("id", id);
		par.put("agentId", agentId);
		return busToolService.logOutBlackTB(par);
	}
	
}
