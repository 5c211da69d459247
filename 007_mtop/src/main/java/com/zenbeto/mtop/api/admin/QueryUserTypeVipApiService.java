/*
 * Looks up VIP data for a seller by user type and VIP type, within the caller's agent. Unlike the
 * data-store handlers, it reads its three inputs through request.getParam and requires all of
 * them. It passes them with the agent id to FinanceVipFindService.userFindType.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.actv.constant.BizConstant;
import com.zenbeto.admin.service.FinanceVipFindService;
import com.zenbeto.cmn.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.text.ParseException;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("queryUserTypeVipApiService")
public class QueryUserTypeVipApiService implements ApiService {
	private static final Logger logger = LoggerFactory.getLogger(QueryUserTypeVipApiService.class);
	@Resource
	private FinanceVipFindService financeVipFindService;
	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {
		String agentId = request.getUserAuthToken().getAgentId();
		String userType=request.getParam("userType");
		String sellerId=request.getParam("sellerId");
		String vipType=request.getParam("vipType");
		// All three values must be non-empty; the log line below runs only after this check
		// passes.
		if (StringUtils.isEmpty(userType) || StringUtils.isEmpty(sellerId) || StringUtils.isEmpty(vipType)) {
			return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(),ExceptionMsgEnum.PARAM_IS_NULL.getCode());
		}
		
		logger.info("userType={},sellerId={},vipType={}",userType,sellerId,vipType);
		
		// When the token's agent id equals BizConstant.PLATRFORM_AGENT_ID, the service receives
		// null in its place; any other agent id is passed as is. Calling equals on the constant
		// keeps a null agentId from throwing here.
		if(BizConstant.PLATRFORM_AGENT_ID.equals(agentId)){
			agentId=null;
		}
		return financeVipFindService.userFindType(userType,sellerId,vipType,agentId);
	}

}
