package com.zenbeto.admin.service;

import com.zenbeto.mtop.client.domain.MtopResult;

/**
 * 权限设置
 * 
 */
public interface PermissionSettingsService {
	
	/**
	 * 初始化查询
	 * 
	 * @param userId
	 * @return
	 */
	MtopResult findByInitialization(String userId);

	/**
	 * 权限审核
	 * @param buyerId
	 * @param buyerName
	 * @param buyerPhone
	 * @param corrType
	 * @param operator
	 * @param remark
	 * @return
	 */
	MtopResult savaBySettings(String buyerId, String buyerName, String buyerPhone,
			String corrType, String operator, String remark);
	
}
