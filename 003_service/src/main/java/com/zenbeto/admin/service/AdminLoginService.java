package com.zenbeto.admin.service;

import com.zenbeto.mtop.client.domain.MtopResult;

/**
 * Back-office login and changing the current user's password; both return their outcome as an
 * MtopResult.
 */
public interface AdminLoginService {

	/**
	 * 后台登录
	 * 
	 * @param userName
	 * @param password
	 * @return
	 */
	MtopResult login(String userName, String password);
	
	/**
	 * 修改当前用户密码
	 * @param userId
	 * @param password
	 * @return
	 */
	MtopResult updateUser(String userId, String password);

	
}
