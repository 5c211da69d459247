package com.zenbeto.actv.service;

import com.zenbeto.mtop.client.domain.MtopResult;

import java.util.Map;

/**
 * 现金试用执行信息服务类
 * 
 *
 */
public interface JlMtaskOprService {
	
	/**
	 * 根据条件查询执行列表
	 * @param params
	 * @return
	 */
	MtopResult queryOprList(Map<String, Object> params);
	
	
	/**
	 * 根据条件查询执行明细
	 * @param params
	 * @return
	 */
	MtopResult queryOprDtl(Map<String, Object> params);
	
	/**
	 * 发货
	 * @param params
	 * @return
	 */
	MtopResult sendGoods(Map<String, Object> params);
	
	/**
	 * 退款
	 * @param params
	 * @return
	 */
	MtopResult returnMoney(Map<String, Object> params);
	
	/**
	 * 加入黑名单
	 * @param params
	 * @return
	 */
	MtopResult addBlacklist(Map<String, Object> params);
	
	/**
	 * 查看详情 和  订单详情
	 * @param params
	 * @return
	 */
	MtopResult queryDetail(Map<String, Object> params);
	
	/**
	 * 审核驳回
	 * @param params
	 * @return
	 */
	MtopResult reject(Map<String, Object> params);
	
	/**
	 * 取消执行
	 * @param params
	 * @return
	 */
	MtopResult cancelOpr(Map<String, Object> params);
	
	/**
	 * 导出执行列表查询
	 * @return
	 */
	MtopResult exportOprList(Map<String, Object> params);
	
	/**
	 * 添加商家备注
	 * @param params
	 * @return
	 */
	MtopResult addRemark(Map<String, Object> params);
}
