package com.zenbeto.actv.service;

import com.zenbeto.mtop.client.domain.MtopResult;

import java.util.Map;

/**
 * 微淘首页小程序服务
 * 
 *
 */
public interface JlMtaskOrderVOService {
	
	/**
	 * 主页面查询绑定账号列表
	 * @param params
	 * @return
	 */
	MtopResult queryBindList(Map<String, Object> params);

	/**
	 * 查询是否绑定
	 * @param params
	 * @return
	 */
	MtopResult queryBindAccount(Map<String, Object> params);

	/**
	 * 进入标示判断是否是vip
	 * @param params
	 * @return
	 */
	MtopResult queryUserVip(Map<String, Object> params);
	
	/**
	 * 查询本地缓存的绑定列表信息
	 * @param params
	 * @return
	 */
	MtopResult queryCacheBindList(Map<String, Object> params);
	
	/**
	 * 任务大厅查询
	 * @param params
	 * @return
	 */
	MtopResult queryTaskList(Map<String, Object> params);
	
	/**
	 * 备胎任务大厅查询
	 * @param params
	 * @return
	 */
	MtopResult queryExtrTaskList(Map<String, Object> params);
	
	/**
	 * 任务大厅查询 页面显示
	 * @param params
	 * @return
	 */
	MtopResult queryTaskListShow(Map<String, Object> params);
	
	/**
	 * 根据任务id 查询任务详情
	 * @param params 任务id
	 * @return
	 */
	MtopResult queryTaskDetail(Map<String, Object> params);
	
	/**
	 * 接第一个任务订单
	 * @param params
	 * @return
	 */
	MtopResult taskAccept(Map<String, Object> params);
	
	/**
	 *剩余名额和总名额数量
	 * 
	 * @param params
	 * @return
	 */
	MtopResult taskSumNum(Map<String, Object> params);
	
	/**
	 * 公共点击执行 进入申请流程
	 * 
	 * @param params
	 * @return
	 */
	MtopResult taskAcceptShow(Map<String, Object> params);
	
	
	/**
	 * 买家申请 确认联系设计
	 * 
	 * @param params
	 * @return
	 */
	MtopResult designGoodsSave(Map<String, Object> params);
	
	
	/**
	 * 买家申请 支付设计费
	 * 
	 * @param params
	 * @return
	 */
	MtopResult compGoodsSave(Map<String, Object> params);
	
	
	/**
	 * 买家申请 浏览店铺
	 * 
	 * @param params
	 * @return
	 */
	MtopResult browseShopSave(Map<String, Object> params);
	
	/**
	 * 买家申请 下单
	 * 
	 * @param params
	 * @return
	 */
	MtopResult payOrderSave(Map<String, Object> params);
	
	/**
	 * 买家申请 尾款
	 * 
	 * @param params
	 * @return
	 */
	MtopResult payTailSave(Map<String, Object> params);
	
	/**
	 * 买家申请 上传初评
	 * 
	 * @param params
	 * @return
	 */
	MtopResult evalGoodsSave(Map<String, Object> params);
	
	/**
	 * 买家申请 上传追评
	 * 
	 * @param params
	 * @return
	 */
	MtopResult evalGoodsShowSave(Map<String, Object> params);
	
	
	
	/**
	 * 买家申请 上传物流
	 * 
	 * @param params
	 * @return
	 */
	MtopResult expressShowSave(Map<String, Object> params);
	
	
	/**
	 * 买家申请 上传追评
	 * 
	 * @param params
	 * @return
	 */
	MtopResult addEvalGoodsSave(Map<String, Object> params);
	
	
	/**
	 * 查询执行详情
	 * 
	 * @param params
	 * @return
	 */
	MtopResult queryOrderOprDetail(Map<String, Object> params);
	/**
	 * 执行撤销
	 * 
	 * @param params
	 * @return
	 */
	MtopResult oprRevokeSave(Map<String, Object> params);
	
	/**
	 * 执行页面 列表查询
	 * 
	 * @param params
	 * @return
	 */
	MtopResult queryOrderOprList(Map<String, Object> params);
	
	/**
	 * 执行页面 显示
	 * 
	 * @param params
	 * @return
	 */
	MtopResult queryOrderOprListShow(Map<String, Object> params);
	
	
	/**
	 * 返回统计数据info页面
	 * 
	 * @param params
	 * @return
	 */
	MtopResult queryStatistics(Map<String, Object> params);
}
