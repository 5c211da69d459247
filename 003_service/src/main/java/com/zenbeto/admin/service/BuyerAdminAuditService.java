package com.zenbeto.admin.service;

import com.zenbeto.mtop.client.domain.MtopResult;

import java.util.Map;

/**
 * 买家账号审核
 * 
 */
public interface BuyerAdminAuditService {
	
	/**
	 * 批量审核
	 * 
	 * @param params
	 * @return
	 */
	MtopResult userByAudit( Map<String, String> params);

	/**
	 * 买家安全设置
	 * @param buyerId
	 * @param accountNo
	 * @param bankName
	 * @param bankBranch
	 * @param accountName
	 * @param remark
	 * @return
	 */
	MtopResult buyerAccountNumber(String buyerId, String accountNo, String bankName, String bankBranch,
			String accountName, String remark);
	
}
