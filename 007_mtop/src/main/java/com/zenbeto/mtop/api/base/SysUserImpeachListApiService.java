/*
 * Runs a paged report query for BusToolService.queryAdminTBList. The caller's user and agent ids
 * come from the auth token, and account, impeachOser, impeachStatus, beginDate, endDate and the
 * page fields come from the data store. Only the token ids and page fields are required. The page
 * fields are parsed to Integer, and the dates stay unparsed strings.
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
 * 方法描述 前台淘宝会员维护-举报管理
 */
@Service("sysUserImpeachListApiService")
public class SysUserImpeachListApiService implements ApiService{

	private static final Logger logger = LoggerFactory.getLogger(SysUserImpeachListApiService.class);
	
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
		String impeachOser =param.get("impeachOser");
		String impeachStatus =param.get("impeachStatus");
		String beginDate =param.get("beginDate");
		String endDate =param.get("endDate");
		String pageSize =param.get("pageSize");
		String pageNo =param.get("pageNo");
		// Dates and filters are optional; a null beginDate or endDate is still put into the map.
		if(StringUtils.isEmpty(userId)|| StringUtils.isEmpty(pageSize) || StringUtils.isEmpty(pageNo) || StringUtils.isEmpty(agentId)){
           return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
         // The six placeholders are filled from the Object array in order.
         logger.info("userId={},account={},impeachOser={},beginDate={},endDate={},impeachStatus={}", new Object[] { userId, account, impeachOser, beginDate, endDate, impeachStatus });
		Map<String, Object> par =new HashMap<>();
		par.put("userId", userId);
		par.put("account", account);
		par.put("impeachOser", impeachOser);
		par.put("impeachStatus", impeachStatus);
		par.put("beginDate", beginDate);
		par.put("endDate", endDate);
		par.put("agentId", agentId);
		// pageSize "20" and pageNo "1" become 20 and 1. A non-numeric value throws
		// NumberFormatException, which leaves api as an unchecked exception.
		par.put("pageSize",Integer.parseInt(pageSize));
		par.put("pageNo",Integer.parseInt(pageNo));
		return busToolService.queryAdminTBList(par);
	}
	
}
