/*
 * Declares task operations that all take a Map of request parameters and return an MtopResult.
 * They cover lookup queries, a payment call, four numbered save steps with matching initialisers
 * and getters, bonus and order-execution pages, and task and order cancel, save and delete calls.
 * Since every input is an untyped map, the required keys come from the implementation, not from
 * these signatures.
 */
package com.zenbeto.actv.service;

import com.zenbeto.mtop.client.domain.MtopResult;

import java.util.Map;

public interface JlMtaskService {
	
	MtopResult queryTaskList(Map<String, Object> params);
	
	MtopResult pay(Map<String, Object> params);
	
	MtopResult queryMainTaskType(Map<String, Object> params);

	
	MtopResult queryPlatform(Map<String, Object> params);
	
	MtopResult queryTaskType(Map<String, Object> params);
	
	MtopResult queryTaskTypeFlow(Map<String, Object> params);
	
	MtopResult queryShopList(Map<String, Object> params);
	
	MtopResult queryPayInfo(Map<String, Object> params);
	
	
	MtopResult queryPlatformList(Map<String, Object> params);
	

	/**
	 * The save steps are numbered one to four. initSecondPage through initFourthPage cover steps
	 * two to four, and getFirstTaskInfo through getFourthTaskInfo cover all four.
	 */
	MtopResult firstSave(Map<String, Object> params);
	
	MtopResult secondSave(Map<String, Object> params);
	
	MtopResult thridSave(Map<String, Object> params);

	MtopResult fourthSave(Map<String, Object> params);
	
	MtopResult cancelTask(Map<String, Object> params);
	
	MtopResult queryTaskDtl(Map<String, Object> params);
	
	MtopResult initSecondPage(Map<String, Object> params);
	
	MtopResult initThridPage(Map<String, Object> params);

	
	MtopResult initFourthPage(Map<String, Object> params);
	
	MtopResult queryOrderList(Map<String, Object> params);
	
	/**
	 * initAddBonusPage and addBonus share one parameter type, as do initTaskOrderOprPage and
	 * queryTaskOrderOprList.
	 */
	MtopResult initAddBonusPage(Map<String, Object> params);
	
	MtopResult addBonus(Map<String, Object> params);
	
	MtopResult initTaskOrderOprPage(Map<String, Object> params);
	
	MtopResult queryTaskOrderOprList(Map<String, Object> params);
	
	
	MtopResult initTaskPage(Map<String, Object> params);
	
	MtopResult getFirstTaskInfo(Map<String, Object> params);
	
	MtopResult getSecondTaskInfo(Map<String, Object> params);
	
	MtopResult getThridTaskInfo(Map<String, Object> params);
	
	MtopResult getFourthTaskInfo(Map<String, Object> params);
	
	/**
	 * queryTaskRep and queryOrderRep have the same signature as the list queries, so nothing here
	 * tells their inputs apart.
	 */
	MtopResult queryTaskRep(Map<String, Object> params);
	
	MtopResult queryOrderRep(Map<String, Object> params);
	
	MtopResult saveTask(Map<String, Object> params);
	
	MtopResult deleteTask(Map<String, Object> params);
	
	MtopResult queryOrderType(Map<String, Object> params);
	
	/**
	 * cancelOrder is separate from cancelTask, and each takes its own parameter map.
	 */
	MtopResult cancelOrder(Map<String, Object> params);
	
}
