/*
 * Declares operations that each return an MtopResult: four numbered save steps, page initialisers
 * for steps two to four, a payment call, and task list, info, order list, pay-info, save and
 * delete calls. Most take a Map of request parameters; the exceptions are noted where they are
 * declared.
 */
package com.zenbeto.actv.service;

import com.zenbeto.mtop.client.domain.MtopResult;

import java.util.Map;

public interface AdBuyerTaskService{

	MtopResult firstSave(Map<String, Object> params);
	
	MtopResult secondSave(Map<String, Object> params);
	
	/**
	 * Unlike the other save steps, this one takes a Map of String to String, so callers must pass
	 * every value already as text.
	 */
	MtopResult thridSave(Map<String, String> params);
	
	MtopResult fourthSave(Map<String, Object> params);
	
	MtopResult pay(Map<String, Object> params);
	
	MtopResult initSecondPage(Map<String, Object> params);
	
	MtopResult initThridPage(Map<String, Object> params);
	
	MtopResult initFourthPage(Map<String, Object> params);
	
	/**
	 * Takes two plain strings instead of a parameter map.
	 */
	MtopResult initAdminTitle(String type, String week);

	/**
	 * 买手秀任务列表查询
	 */
	MtopResult buyShowTaskList(Map<String, Object> params);
	/**
	 * 根据任务id编辑/查看 用
	 */
	MtopResult buyShowTaskInfo(String taskId, String type);
	/**
	 * 买手秀订单查询 已选列表
	 */
	MtopResult buyShowOrderList(Map<String, Object> params);
	/**
	 * 查询支付信息
	 */
	MtopResult queryPayInfo(Map<String, Object> params);
	/**
	 * 买手秀商家保存（第1页）
	 */
	MtopResult saveBuyerTask(Map<String, Object> params);
	/**
	 * 跳第二页
	 */
	MtopResult getSecondTaskInfo(Map<String, Object> params);
	/**
	 * 跳第三页
	 */
	MtopResult getThridTaskInfo(Map<String, Object> params);
	/**
	 * 删除任务
	 */
	MtopResult deleteTask(Map<String, Object> params);
}
