/*
 * Applies an audit decision to one recharge record. It reads the record id, target status, reason
 * and version from the data store and logs them. It requires all of these except the reason and
 * calls RechargeAuditService.rechargeAudit with the version as an int.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.RechargeAuditService;
import com.zenbeto.cmn.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.text.ParseException;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("rechargeAuditApiService")
public class RechargeAuditApiService implements ApiService {
	private static final Logger logger = LoggerFactory.getLogger(RechargeAuditApiService.class);
	@Resource
	private RechargeAuditService rechargeAuditService;
	
	
	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {
		
		String userId=request.getUserAuthToken().getId();
		Map<String, String> params=request.getDataStore();
		String rechargeId=params.get("id");
		String rechargeStatus=params.get("status");
		String spReason=params.get("spReason");
		String version=params.get("version");	
		logger.info("userId={},rechargeId={},rechargeStatus={},spReason={},version={}",
				userId,rechargeId,rechargeStatus,spReason,version);
		
		// spReason is the only optional input, so it may reach the service as null or empty.
		if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(rechargeId) || StringUtils.isEmpty(rechargeStatus)|| StringUtils.isEmpty(version)) {
			return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(),ExceptionMsgEnum.PARAM_IS_NULL.getCode());
		}
		// version is converted with Integer.parseInt. A non-numeric value throws
		// NumberFormatException out of api instead of returning the PARAM_IS_NULL result.
		return rechargeAuditService.rechargeAudit(rechargeId, rechargeStatus,spReason,userId,Integer.parseInt(version));
	}

}
