/*
 * Builds a business-tool query. The caller's id and agent id come from the auth token, and
 * keyword, sort and a price range come from the data store. After a blank check on the two ids,
 * the filters plus the user id go to BusToolService.querySysBusTool, whose result is returned
 * unchanged.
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
 * 方法描述 查询业务工具
 */
@Service("sysBusToolApiService")
public class SysBusToolApiService implements ApiService{

	private static final Logger logger = LoggerFactory.getLogger(SysBusToolApiService.class);
	
	@Resource
	private BusToolService busToolService;
	
	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {
		
		/**
		 * 获取方法参数
		 */
		String userId = request.getUserAuthToken().getId();
		// Both getters dereference getUserAuthToken, so a request without a token fails with
		// NullPointerException before any check.
		String agentId = request.getUserAuthToken().getAgentId();
		
		
		Map<String,String> param = request.getDataStore();
		String keyword=param.get("keyword");
		String sort =param.get("sort");
		String startPrice =param.get("startPrice");
		String endPrice =param.get("endPrice");
		
		// isBlank rejects whitespace-only ids such as " ", which the isEmpty checks in the other
		// handlers let through.
		if(StringUtils.isBlank(userId)||StringUtils.isBlank(agentId)) {
			return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
		}
		// Prices are forwarded as the raw request strings, and absent keys become null values.
		Map<String, Object> par =new HashMap<>();
		par.put("keyword", keyword);
		par.put("sort", sort);
		par.put("startPrice", startPrice);
		par.put("endPrice", endPrice);
	    par.put("userId", userId);
		return busToolService.querySysBusTool(par);
	}
	
}
