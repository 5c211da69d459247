/*
 * Collects seven values for BusToolService.logOutPermis: the operator and agent ids from the auth
 * token, and id, userIdMJ, taskType, remark and bTime from the data store. Only the two token ids
 * and id must be non-empty. The others pass through as raw strings, or as null when absent.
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
 * 方法描述 永久禁言
 */
@Service("sysLogOutPermisApiService")
public class SysLogOutPermisApiService implements ApiService{

	private static final Logger logger = LoggerFactory.getLogger(SysLogOutPermisApiService.class);
	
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
		String id=param.get("id");
		String buyerId =param.get("userIdMJ");
		String taskType =param.get("taskType");
		String remark =param.get("remark");
		// bTime is forwarded unparsed; no date handling happens in this method.
		String bTime =param.get("bTime");
		// Uses isEmpty, so whitespace-only ids are accepted.
		if(StringUtils.isEmpty(bguserId)|| StringUtils.isEmpty(agentId) ||StringUtils.isEmpty(id)){
           return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
		}
		 logger.info("buyerId={},id={}", buyerId,id);
		Map<String, Object> par =new HashMap<>();
		// The operator id goes out as bguserId, and userIdMJ goes out as buyerId.
		par.put("bguserId", bguserId);
		par.put("taskType", taskType);
		par.put("remark", remark);
		par.put("bTime", bTime);
		par.put("buyerId", buyerId);
		par.put("id", id);
		par.put("agentId", agentId);
		return busToolService.logOutPermis(par);
	}
	
}
