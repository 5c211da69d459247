/*
 * Passes a request to BusToolService.logOutPermisBin carrying the operator and agent ids from the
 * auth token and the buyer id read from userIdMJ, then returns that service's result directly.
 */
package com.zenbeto.mtop.api.base;

import com.zenbeto.base.service.BusToolService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.common.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;
import com.zenbeto.uc.service.SysUserService;

import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 方法描述 解除禁言
 */
@Service("sysLogOutPermisBinApiService")
public class SysLogOutPermisBinApiService implements ApiService{

	private static final Logger logger = LoggerFactory.getLogger(SysLogOutPermisBinApiService.class);
	
	@Resource
	private BusToolService busToolService;
	@Resource
	private SysUserService sysUserService;
	
	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {
		
		/**
		 * 获取方法参数
		 */
		String bguserId = request.getUserAuthToken().getId();
		String agentId = request.getUserAuthToken().getAgentId();
		
		
		Map<String,String> param = request.getDataStore();
		String buyerId =param.get("userIdMJ");
		// Only the two token ids are required; no record id is read, and a missing userIdMJ is
		// forwarded as null.
		if(StringUtils.isEmpty(bguserId)|| StringUtils.isEmpty(agentId) ){
           return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
		}
		 // Logs the buyer id before the call, including when it is null.
		 logger.info("buyerId={}", buyerId);
		Map<String, Object> par =new HashMap<>();
		// Uses the same key names as the other logout handlers: bguserId for the operator and
		// buyerId for the buyer.
		par.put("bguserId", bguserId);
		par.put("buyerId", buyerId);
		par.put("agentId", agentId);
		return busToolService.logOutPermisBin(par);
	}
	
}
