package com.zenbeto.actv.service;

import com.zenbeto.mtop.client.domain.MtopResult;

import java.util.Map;

/**
 * 评价任务执行信息服务类
 * 
 *
 */
public interface ReviewTaskOprService {

	/**
	 * 初评追评和助评提示任务列表查询
	 * 
	 * @param params
	 * @return
	 */
	MtopResult reviewList(Map<String, Object> params);

	/**
	 * 获取已选助评回评列表
	 * 
	 * @param params
	 * @return
	 */
	MtopResult reviewZPList(Map<String, Object> params);

	/**
	 * 助评回评执行
	 * @param params
	 * @return
	 */
	MtopResult queryZpOprDtl(Map<String, Object> params);
	
	/**
	 * 查询助评详情
	 */
	MtopResult queryZpDetail(Map<String, Object> params);
}
