package com.zenbeto.admin.service;

import com.zenbeto.mtop.client.domain.MtopResult;

import java.util.Map;

/**
 * 新优惠查询
 * 
 */
public interface PreferentialQueryService {
	
	/**
	 * 列表查询
	 * 
	 * @param params
	 * @return
	 */
	MtopResult findByListCoupon( Map<String, String> params);

}
