package com.zenbeto.admin.service;

import com.zenbeto.mtop.client.domain.MtopResult;

import java.util.Map;

/**
 * 系统区域与机构
 * 
 */
public interface OfficeService {

	/**
	 * 查询所有
	 * @param params
	 * @return
	 */
	MtopResult queryOfficeList(Map<String, Object> params);

	/**
	 * 保存
	 * @param params
	 * @return
	 */
	MtopResult saveOffice(Map<String, Object> params);

	/**
	 * 删除
	 * @param params
	 * @return
	 */
	MtopResult deleteOffice(Map<String, Object> params);

}
