/*
 * Runs a paged VIP membership search. Paging values and filters come from the request data and the
 * agent id comes from the auth token; all of them are copied into one map for
 * FinanceVipFindService.vipFind. The agent id is passed under "id" unless it equals the platform
 * agent id, in which case the service receives a null "id".
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.actv.constant.BizConstant;
import com.zenbeto.admin.service.FinanceVipFindService;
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

@Service("membershipEnquiryApiService")
public class MembershipEnquiryApiService implements ApiService{
	private static final Logger logger = LoggerFactory.getLogger(MembershipEnquiryApiService.class);
	@Resource
	private FinanceVipFindService financeVipFindService;
	
	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {
		// The token's agent id, not its user id, is what later goes into the map under "id".
		String id = request.getUserAuthToken().getAgentId();
		Map<String, String> param = request.getDataStore();
		String pageNo = param.get("pageNo");
		String pageSize = param.get("pageSize");
		// The "sellerId" request field is forwarded under the key "userId".
		String userId = param.get("sellerId");
		String userName = param.get("userName");
		String mobile = param.get("mobile");
		String userType = param.get("userType");
		String userCify = param.get("userCify");
		String payType = param.get("payType");
		String status = param.get("status");
		String near = param.get("near");
		String beginDate = param.get("beginDate");
		String endDate = param.get("endDate");
		// pageNo, pageSize and the agent id are required. Every other filter is optional and is
		// put into the map even when null.
		if(StringUtils.isEmpty(pageNo) || StringUtils.isEmpty(pageSize) || StringUtils.isEmpty(id))
			return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
		logger.info("pageNo={},pageSize={},userId={},userName={},mobile={},userType={},userCify={},payType={},status={},near={},beginDate={},endDate={}",pageNo,pageSize,userId,userName,mobile,userType,userCify,payType,status,near,beginDate,endDate);
		HashMap<String,Object> map = new HashMap<String,Object>();
		map.put("pageNo", pageNo);
		map.put("pageSize", pageSize);
		map.put("userId", userId);
		map.put("userName", userName);
		map.put("mobile", mobile);
		map.put("userType", userType);
		map.put("userCify", userCify);
		map.put("payType", payType);
		map.put("status", status);
		map.put("near", near);
		map.put("beginDate", beginDate);
		map.put("endDate", endDate);
		// For example, if the token's agent id equals BizConstant.PLATRFORM_AGENT_ID, the map gets
		// "id" = null; any other non-empty agent id is passed through as it is.
		if(BizConstant.PLATRFORM_AGENT_ID.equals(id))
			id = null;
		map.put("id", id);
		return financeVipFindService.vipFind(map);
	}
}
