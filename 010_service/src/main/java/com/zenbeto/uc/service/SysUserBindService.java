/*
 * Declares account-binding operations on the user_bind table: creating, updating and querying
 * bindings, choosing a default account and checking for duplicates. Most are keyed by user id or a
 * string map.
 */
package com.zenbeto.uc.service;

import com.zenbeto.mtop.client.domain.MtopResult;

import java.util.Map;

public interface SysUserBindService {

	/**
	 * @user_bind表添加或者修改数据
	 * table： user_bind
	 */
	MtopResult userBind(Map<String, String> maps);

	/**
	 * @Deacription 判断是绑定了账号还是手机号
	 */
	MtopResult bindAttr(String userId, String type);

	/**
	 * @Deacription 更新user_bind表
	 */
	MtopResult updateUserBind(Map<String, String> maps);

	MtopResult initBindPage(String userId);

	/**
	 * @Deacription 称号申请绑定页面查询该用户的所有已绑定上淘宝账号的全部信息
	 */
	MtopResult bindMuch(Map<String, String> maps);

	/**
	 * Counterpart to bindMuch, taking the same kind of string map.
	 */
	MtopResult updateBindMuch(Map<String, String> maps);

	/**
	 * @Deacription 判断买手账号是否重复，是否已绑定过
	 */
	MtopResult bindBuyShow(String account, String userId, String bindId,
			String userType);

	/**
	 * @Deacription 查询该用户的所有已绑定上淘宝账号的默认账号全部信息
	 */
	MtopResult selBuyShow(String userId);

	MtopResult selAccountInfo(String userId);

	/**
	 * bindId and userType are passed with the user id to pick the default account.
	 */
	MtopResult defaultAccount(String userId, String bindId, String userType);

	MtopResult selPlatformGrade(String userId);

}
