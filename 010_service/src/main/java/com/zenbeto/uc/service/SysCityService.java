/*
 * Declares city lookups, either all at once or filtered by a province id.
 */
package com.zenbeto.uc.service;

import com.zenbeto.mtop.client.domain.MtopResult;

public interface SysCityService{
	/**
	 * 查询所有市信息
	 */
	MtopResult getCityListAll();

	/**
	 * 查询省对应市信息
	 */
	MtopResult getCityList(String provinceId);

}
