/*
 * Declares paired menu contracts, a base set and a seller set, each with list, sub-list, save and
 * delete calls returning MtopResult.
 */
package com.zenbeto.admin.service;

import com.zenbeto.mtop.client.domain.MtopResult;

import java.util.Map;

/**
 * 菜单
 *
 */
public interface MenuService {

	/**
	 * 根据父级菜单 id 查询本级菜单 list
	 * @param paramsMap
	 * @return
	 */
	MtopResult getMenuList(Map<String, String> paramsMap);
    
	/**
	 * 保存菜单
	 * @param paramsMap
	 */
	MtopResult saveMenu(Map<String, Object> paramsMap);

	/**
	 * 删除菜单
	 * @param paramsMap
	 */
	MtopResult deleteMenu(Map<String, String> paramsMap);

	MtopResult getSubMenuList(Map<String, String> paramsMap);

	/**
	 * Seller list lookups take Map<String, Object>, while base list and delete calls take
	 * Map<String, String>.
	 */
	MtopResult getSellerMenuList(Map<String, Object> paramsMap);

	MtopResult saveSellerMenu(Map<String, Object> paramsMap);

	MtopResult deleteSellerMenu(Map<String, String> paramsMap);

	MtopResult getSellerSubMenuList(Map<String, Object> paramsMap);
}
