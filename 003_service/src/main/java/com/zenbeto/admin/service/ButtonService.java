package com.zenbeto.admin.service;

import com.zenbeto.mtop.client.domain.MtopResult;

import java.util.Map;

/**
 * 按钮权限
 * 
 */
public interface ButtonService {

	/**
	 * 根据菜单id和角色id查询已绑定按钮
	 * @param paramsMap
	 * @return
	 */
	MtopResult getButtonList(Map<String, Object> paramsMap);
    
	/**
	 * 按钮绑定
	 * @param paramsMap
	 */
	MtopResult saveButton(Map<String, Object> paramsMap);

	/**
	 * 取消绑定/删除已绑定
	 * @param paramsMap
	 */
	MtopResult deleteButton(Map<String, Object> paramsMap);
}
