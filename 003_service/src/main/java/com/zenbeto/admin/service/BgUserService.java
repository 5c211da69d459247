package com.zenbeto.admin.service;

import com.zenbeto.mtop.client.domain.MtopResult;

import java.util.Map;

/**
 * 后台用户服务
 * 
 */
public interface BgUserService {

	/**
	 * 修改用户角色时，获取所有用户和角色信息
	 * 
	 * @param params
	 * @return
	 */
	MtopResult initSysBgUserPage(Map<String, String> params);

	/**
	 * 获取用户
	 * 
	 * @param paramsMap
	 * @return
	 */
	MtopResult getSysBgUserList(Map<String, Object> paramsMap);

	/**
	 * 修改用户角色
	 * 
	 * @param paramsMap
	 * @return
	 */
	MtopResult saveSysBgUser(Map<String, String> paramsMap);

	/**
	 * 删除用户角色
	 * 
	 * @param userId
	 * @return
	 */
	MtopResult deleteSysBgUser(String userId);

	/**
	 * 用户自己重置密码
	 * 
	 * @param paramsMap
	 * @return
	 */
	MtopResult modifyPwd(Map<String, String> paramsMap);

}
