package com.zenbeto.admin.service;

import com.zenbeto.mtop.client.domain.MtopResult;

/**
 * 后台用户权限服务
 * 
 */
public interface BgUserPermService {

	/**
	 * 获取用户权限
	 * 
	 * @param userId
	 * @return
	 */
	MtopResult signInOk(String userId);

}
