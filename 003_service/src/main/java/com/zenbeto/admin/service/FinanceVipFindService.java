package com.zenbeto.admin.service;

import com.zenbeto.mtop.client.domain.MtopResult;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Map;

/**
 * vip查询
 * 
 */
public interface FinanceVipFindService {
	
	/**
	 * vip查询
	 * 
	 * @param params
	 * @return
	 */
	MtopResult vipFind( Map<String, Object> params);

	/**
	 * vip查询修改
	 * @param buyerId
	 * @param vipType
	 * @param vipName
	 * @param userMobile
	 * @param effectiveTime
	 * @param remark
	 * @param amount
	 * @param name
	 * @param systype
	 * @return
	 */
	MtopResult getSaveByVip(String buyerId, String vipType, String vipName, String userMobile, Date effectiveTime,
			String remark,BigDecimal amount, String name, String systype);

	/**
	 * vip查询取消
	 * @param buyerId
	 * @param vipType
	 * @param vipName
	 * @param userMobile
	 * @return
	 */
	MtopResult userFindType(String buyerId, String vipType, String vipName, String userMobile);

	/**
	 * vip查询导出
	 * @param params
	 * @return
	 */
	MtopResult vipFindEexcile(Map<String, Object> params);
	
	
}
