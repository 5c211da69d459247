/*
 * Serves a paged, filtered seller search for an admin. It combines the caller's id, agent id and
 * office id from the auth token with up to eleven filter values and the paging values from the
 * data store, and hands the resulting map to the seller manage service. Only the paging values are
 * required; once they are present, the three token values are put in the map alongside whatever
 * filters were sent.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.SellerManageService;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.biz.util.DateUtil;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.common.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service("querySellerApiService")
public class QuerySellerApiService implements ApiService {

	@Resource
	private SellerManageService sellerManageService;
	
	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {
		// These three identities describe the caller and come from the token, independent of any
		// filter the client sends.
		String userId = request.getUserAuthToken().getId();
		String agentId = request.getUserAuthToken().getAgentId();
		String officeId = request.getUserAuthToken().getOfficeId();
		
        Map<String,String> par = request.getDataStore();
        String vip = par.get("vip");
        String userCode = par.get("userCode");
        String mobile = par.get("mobile");
        String userName = par.get("userName");
        String shopName = par.get("shopName");
        String qq = par.get("qq");
        String sellerSource = par.get("sellerSource");
        // The client's agentId filter is kept apart as agentIdX, because the map key agentId is
        // filled from the token's agent id further down. Both values reach the service, under
        // different keys.
        String agentIdX = par.get("agentId");
        String createDateStatus = par.get("createDateStatus");
        String pageSizeStr = par.get("pageSize");
        String pageNoStr = par.get("pageNo");
        String beginDateStr = par.get("beginDate");
        String endDateStr = par.get("endDate");
        
        // Missing or empty paging ends the call with PARAM_IS_NULL before any map is built.
        if(StringUtils.isEmpty(pageSizeStr)||StringUtils.isEmpty(pageNoStr)){
        	return  MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(),ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        Map<String, Object> map = new HashMap<>();
        // Each date bound is added only when given, widened to the first or last second of its
        // day.
        if(StringUtils.isNotEmpty(beginDateStr)){
        	Date beginDate = DateUtil.parse(beginDateStr+" 00:00:00");
        	map.put("beginDate", beginDate);
        }
        if(StringUtils.isNotEmpty(endDateStr)){
        	Date endDate = DateUtil.parse(endDateStr+" 23:59:59");
        	map.put("endDate", endDate);
        }
        map.put("vip", vip);
        map.put("userCode", userCode);
        map.put("mobile", mobile);
        map.put("userName", userName);
        map.put("shopName", shopName);
        map.put("qq", qq);
        map.put("createDateStatus", createDateStatus);
        map.put("sellerSource", sellerSource);
        map.put("agentId",agentId);
        map.put("agentIdX",agentIdX);
        map.put("pageSize",pageSizeStr);
        map.put("pageNo",pageNoStr);
        map.put("userId",userId);
        map.put("officeId",officeId);
		return sellerManageService.querySeller(map);
	}
}
