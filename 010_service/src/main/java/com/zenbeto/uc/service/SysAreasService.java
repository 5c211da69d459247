/*
 * Declares district lookups, either all at once or filtered by a city id.
 */
package com.zenbeto.uc.service;

import com.zenbeto.mtop.client.domain.MtopResult;

public interface SysAreasService{

	/**
	 * 查询所有的区信息
	 */
	MtopResult getAreasListAll();

	/**
	 * 根据city_id查询区信息
	 */
	MtopResult getAreasList(String cityId);

}
