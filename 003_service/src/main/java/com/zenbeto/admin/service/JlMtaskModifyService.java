package com.zenbeto.admin.service;

import com.zenbeto.mtop.client.domain.MtopResult;

import java.util.Map;

/**
 * 任务修改审核管理
 *
 */
public interface JlMtaskModifyService {
	
	/**
	 * 查询任务基本信息
	 * 
	 * @param params
	 * @return
	 */
	MtopResult queryTaskInfo(Map<String, Object> params);

	/**
	 * 修改任务基本信息
	 * @param params
	 * @return
	 */
	MtopResult modifyBaseInfo(Map<String, Object> params);

	/**
	 * 查询任务服务设置
	 * @param params
	 * @return
	 */
	MtopResult querySrvInfo(Map<String, Object> params);

	/**
	 * 修改任务服务设置
	 * @param params
	 * @return
	 */
	MtopResult modifySrvInfo(Map<String, Object> params);

    /**
     * 查询修改记录
     * @param params
     * @return
     */
    MtopResult queryModifyLog(Map<String, Object> params);

	/**
	 * 查询服务操作类型
	 * @param params
	 * @return
	 */
	MtopResult querySrvControlInfo(Map<String, Object> params);

	/**
	 * 保存服务操作类型
	 * @param params
	 * @return
	 */
	MtopResult saveSrvControl(Map<String, Object> params);

}
