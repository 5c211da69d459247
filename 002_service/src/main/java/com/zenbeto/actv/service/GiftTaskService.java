package com.zenbeto.actv.service;

import com.zenbeto.mtop.client.domain.MtopResult;

import java.util.Map;

/**
 * 有赞微淘任务服务类
 * 
 *
 */
public interface GiftTaskService {

	/**
	 * 根据条件查询任务信息列表
	 * @param params
	 * @return
	 */
	MtopResult queryTaskList(Map<String, Object> params);
	
	
	/**
	 * 第一页页面跳转 
	 * @param params
	 * @return
	 */
	MtopResult firstSave(Map<String, Object> params);
	
	/**
	 * 第二页页面跳转 
	 * @param params
	 * @return
	 */
	MtopResult secondSave(Map<String, Object> params);
	
	/**
	 * 第三页页面跳转
	 * @param params
	 * @return
	 */
	MtopResult thridSave(Map<String, Object> params);
	
	/**
	 * 第四页页面  确认金额
	 * @param params
	 * @return
	 */
	MtopResult fourthSave(Map<String, Object> params);
	
	/**
	 * 付款
	 * @param params
	 * @return
	 */
	MtopResult pay(Map<String, Object> params);
	
	/**
	 * 任务选择 查询主类别
	 * @param params
	 * @return
	 */
	MtopResult queryMainTaskType(Map<String, Object> params);
	
	/**
	 * 任务选择 查询平台
	 * @param params
	 * @return
	 */
	MtopResult queryPlatform(Map<String, Object> params);
	
	/**
	 * 查询任务其他类别
	 * @param params
	 * @return
	 */
	MtopResult queryTaskType(Map<String, Object> params);

	/**
	 * 新增编辑 查询店铺
	 * @param params
	 * @return
	 */
	MtopResult queryShopList(Map<String, Object> params);
	
	/**
	 * 点击令牌跳转页面  查询配置信息
	 * @param params
	 * @return
	 */
	MtopResult queryPayInfo(Map<String, Object> params);
	
	/**
	 * 同意取消计划       审核 取消订单
	 * @param params
	 * @return
	 */
	MtopResult cancelTask(Map<String, Object> params);
	
	/**
	 * 第1页  任务信息根据任务号查看明细
	 * @param params
	 * @return
	 */
	MtopResult queryTaskDtl(Map<String, Object> params);
	
	/**
	 * 初始化第二页
	 * @param params
	 * @return
	 */
	MtopResult initSecondPage(Map<String, Object> params);
	
	/**
	 * 初始化第三页
	 * @param params
	 * @return
	 */
	MtopResult initThridPage(Map<String, Object> params);

	/**
	 * 初始化第4页
	 * @param params
	 * @return
	 */
	MtopResult initFourthPage(Map<String, Object> params);
	
	/**
	 * 订单查询
	 * @param params
	 * @return
	 */
	MtopResult queryOrderList(Map<String, Object> params);
	
	/**
	 * 订单加收任务
	 * @param params
	 * @return
	 */
	MtopResult addBonus(Map<String, Object> params);
	
	/**
	 * 初始化订单加收任务页面
	 * @param params
	 * @return
	 */
	MtopResult initAddBonusPage(Map<String, Object> params);
	
	/**
	 * 初始化任务订单执行页面
	 * @param params
	 * @return
	 */
	MtopResult initTaskOrderOprPage(Map<String, Object> params);
	
	/**
	 * 查询任务订单执行列表
	 * @param params
	 * @return
	 */
	MtopResult queryTaskOrderOprList(Map<String, Object> params);
	
	/**
	 * 新增编辑任务地址获取
	 * @param params
	 * @return
	 */
	MtopResult initTaskPage(Map<String, Object> params);
	
	/**
	 * 查询平台渠道
	 * @param params
	 * @return
	 */
	MtopResult queryPlatformList(Map<String, Object> params);
	

	/**
	 * 添加任务修改第一页信息
	 * @param params
	 * @return
	 */
	MtopResult getFirstTaskInfo(Map<String, Object> params);
	
	/**
	 * 添加任务修改第二页信息
	 * @param params
	 * @return
	 */
	MtopResult getSecondTaskInfo(Map<String, Object> params);
	
	/**
	 * 添加任务修改第三页信息
	 * @param params
	 * @return
	 */
	MtopResult getThridTaskInfo(Map<String, Object> params);
	
	/**
	 * 添加任务修改第四页信息
	 * @param params
	 * @return
	 */
	MtopResult getFourthTaskInfo(Map<String, Object> params);

	/**
	 * 新增任务
	 * @param params
	 * @return
	 */
	MtopResult saveTask(Map<String, Object> params);
	
	/**
	 * 删除任务
	 * @param params
	 * @return
	 */
	MtopResult deleteTask(Map<String, Object> params);
	
	/**
	 * 查询执行订单类型
	 * @param params
	 * @return
	 */
	MtopResult queryOrderType(Map<String, Object> params);
	
	/**
	 * 取消订单相关任务表里减名额
	 * @param params
	 * @return
	 */
	MtopResult cancelOrder(Map<String, Object> params);
	
}
