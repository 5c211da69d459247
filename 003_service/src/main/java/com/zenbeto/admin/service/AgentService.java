package com.zenbeto.admin.service;

import com.zenbeto.mtop.client.domain.MtopResult;

import java.util.Map;

/**
 * 代理人管理
 */
public interface AgentService {

	/**
	 * 查询代理人管理数据
	 * 
	 * @param paramsMap
	 * @return
	 */
	MtopResult getAgentList(Map<String, Object> paramsMap);

	/**
	 * 保存（新增）代理人信息
	 * 
	 * @param paramsMap
	 * @return
	 */
	MtopResult saveAgent(Map<String, Object> paramsMap);

	/**
	 * 重置密码
	 * 
	 * @param paramsMap
	 * @return
	 */
	MtopResult modifyPwd(Map<String, String> paramsMap);
	
	/**
	 * 启用/禁用
	 * 
	 * @param paramsMap
	 * @return
	 */
	MtopResult forbidLogin(Map<String, String> paramsMap);

	/**
	 * 查询单个代理人
	 * 
	 * @param params
	 * @return
	 */
	MtopResult queryAgent(Map<String, Object> params);

}
