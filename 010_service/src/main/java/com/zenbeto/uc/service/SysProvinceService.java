/*
 * Declares a single query returning the province list as an MtopResult.
 */
package com.zenbeto.uc.service;

import com.zenbeto.mtop.client.domain.MtopResult;

public interface SysProvinceService{
	/**
	 * 查询省信息
	 */
	MtopResult getProvincesList();

}
