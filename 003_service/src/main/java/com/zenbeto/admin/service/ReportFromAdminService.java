/*
 * Declares report queries returning MtopResult: one parameterless real-time call and two that take
 * an object-valued parameter map.
 */
package com.zenbeto.admin.service;

import com.zenbeto.mtop.client.domain.MtopResult;

import java.util.Map;

/**
 * 实时问题收集
 * 
 */
public interface ReportFromAdminService {
	
	/**
	 * 报表数据展示
	 * @return
	 */
	MtopResult realTime();

	MtopResult findByUserReport(Map<String, Object> params);

	MtopResult findByTitle(Map<String, Object> params);
}
