package com.zenbeto.base.service;

import com.zenbeto.mtop.client.domain.MtopResult;

import java.util.Map;

/**
 * 业务工具、淘宝会员维护与黑名单后台服务。参数均为无类型的 Map，
 * userId / bguserId 与 agentId 取自调用者的登录令牌。
 */
public interface BusToolService {

	/**
	 * 查询业务工具
	 * @param params userId, keyword, sort, startPrice, endPrice
	 */
	MtopResult querySysBusTool(Map<String, Object> params);

	/**
	 * 黑名单-取消淘宝黑名单
	 * @param params bguserId, userIdMJ, id, agentId
	 */
	MtopResult logOutBlackTB(Map<String, Object> params);

	/**
	 * 注销疑似刷手
	 * @param params bguserId, buyerId, id, agentId
	 */
	MtopResult logOutCheatTB(Map<String, Object> params);

	/**
	 * 永久禁言
	 * @param params bguserId, taskType, remark, bTime, buyerId, id, agentId
	 */
	MtopResult logOutPermis(Map<String, Object> params);

	/**
	 * 解除禁言
	 * @param params bguserId, buyerId, agentId
	 */
	MtopResult logOutPermisBin(Map<String, Object> params);

	/**
	 * 设置买家黑名单状态
	 * @param params userId, id, status, impeachOser, agentId, remark
	 */
	MtopResult queryAdminBlackBuyer(Map<String, Object> params);

	/**
	 * 查询该用户是否存在黑名单中
	 * @param params userId, id, agentId
	 */
	MtopResult queryAdminBlackNO(Map<String, Object> params);

	/**
	 * 该用户是否存在前台或后台的黑名单中
	 * @param params userId, id, agentId
	 */
	MtopResult queryAdminBlackOK(Map<String, Object> params);

	/**
	 * 黑名单-前台淘宝黑名单（分页）
	 * @param params userId, account, status, agentId, impeachOser, pageSize, pageNo
	 */
	MtopResult queryAdminTBListBlack(Map<String, Object> params);

	/**
	 * 疑似刷手列表（分页）
	 * @param params userId, account, agentId, pageSize, pageNo
	 */
	MtopResult querySysCheatList(Map<String, Object> params);

	/**
	 * 前台淘宝会员维护-举报管理（分页）
	 * @param params userId, account, impeachOser, impeachStatus, beginDate, endDate, agentId, pageSize, pageNo
	 */
	MtopResult queryAdminTBList(Map<String, Object> params);

	/**
	 * 查询调用者的淘宝会员记录，可按 account 过滤
	 * @param params userId, account, agentId
	 */
	MtopResult querySysTbList(Map<String, Object> params);

	/**
	 * 举报淘宝会员
	 * @param params userId, account, impeachPhoto, impeachConten, impeachOser, agentId
	 */
	MtopResult queryImpeach(Map<String, Object> params);

	/**
	 * 查询调用者的淘宝会员查询次数
	 * @param params userId, agentId
	 */
	MtopResult querySysTbSelNum(Map<String, Object> params);
}
