/*
 * Runs a paged blacklist query. The caller's ids come from the auth token, and account, status,
 * impeachOser, pageSize and pageNo come from the data store. The page fields are required because
 * they are converted to Integer before BusToolService.queryAdminTBListBlack is called; the other
 * filters are optional strings.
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
 * 方法描述 黑名单-前台淘宝黑名单
 */
@Service("sysUserBlackListApiService")
public class SysUserBlackListApiService implements ApiService{

	private static final Logger logger = LoggerFactory.getLogger(SysUserBlackListApiService.class);
	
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
		String account=param.get("account");
		String status =param.get("status");
		String impeachOser =param.get("impeachOser");
		String pageSize =param.get("pageSize");
		String pageNo =param.get("pageNo");
		if(StringUtils.isEmpty(userId)|| StringUtils.isEmpty(pageSize) ||StringUtils.isEmpty(pageNo) || StringUtils.isEmpty(agentId)) {
		    return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
		}
		 // Passes an explicit Object array, the varargs form of SLF4J's info.
		 logger.info("userId={},account={},status={}", new Object[] { userId, account, status });
		Map<String, Object> par =new HashMap<>();
		par.put("userId", userId);
		par.put("account", account);
		par.put("status", status);
		par.put("agentId", agentId);
		par.put("impeachOser", impeachOser);
		// parseInt turns "20" into 20 but throws NumberFormatException for "abc" or " 20", and
		// that exception escapes api rather than yielding a PARAM_IS_NULL result.
		par.put("pageSize",Integer.parseInt(pageSize));
		par.put("pageNo",Integer.parseInt(pageNo));
		return busToolService.queryAdminTBListBlack(par);
	}
	
}
