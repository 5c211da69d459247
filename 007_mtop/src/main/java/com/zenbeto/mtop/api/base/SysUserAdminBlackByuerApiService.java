/*
 * Forwards a status change to BusToolService.queryAdminBlackBuyer with the operator and agent ids
 * from the auth token, and id, status, impeachOser and remark from the data store. The two token
 * ids and status must be non-empty. id, impeachOser and remark are optional and may be sent as
 * null.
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
 * 方法描述 设置买家黑名单状态
 */
@Service("sysUserAdminBlackByuerApiService")
public class SysUserAdminBlackByuerApiService implements ApiService{

	private static final Logger logger = LoggerFactory.getLogger(SysUserAdminBlackByuerApiService.class);
	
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
		String status =param.get("status");
		String impeachOser =param.get("impeachOser");
		String remark =param.get("remark");
		
		// status is required here while id is not, so a call without id still reaches the service.
		if(StringUtils.isEmpty(userId)|| StringUtils.isEmpty(agentId )||StringUtils.isEmpty(status) ){
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
		}
		 logger.info("userId={},id={}", userId, id);
		Map<String, Object> par =new HashMap<>();
		// Unlike the logout handlers, this one sends the operator id under the key userId.
		par.put("userId", userId);
		par.put("id", id);
		par.put("status", status);
		par.put("impeachOser", impeachOser);
		par.put( "agentId",agentId);
		par.put("remark", remark);
		return busToolService.queryAdminBlackBuyer(par);
	}
	
}
