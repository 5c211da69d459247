package com.zenbeto.admin.service;

import com.zenbeto.mtop.client.domain.MtopResult;

import java.util.Map;

/**
 * 角色服务
 * 
 */
public interface RoleService {

	/**
	 * 获取角色列表
	 * @param paramsMap
	 * @return
	 */
	MtopResult getRoleList(Map<String, String> paramsMap);

	/**
	 * 新增角色
	 * @param paramsMap
	 * @return
	 */
	MtopResult saveSysRole(Map<String, String> paramsMap);
	/**
	 * 获取角色的权限信息
	 * @param roleId
	 * @return
	 */
	MtopResult getMenuTree(String roleId);
	
	/**
	 * 权限保存
	 * @param paramsMap
	 * @return
	 */
	MtopResult savePermission(Map<String, String> paramsMap);
	
	/**
	 * 删除角色
	 * @param roleId
	 * @return
	 */
	MtopResult deleteRole(String roleId);

	/**
	 * Seller role queries take Map<String, Object>, while the other role methods take
	 * String-valued maps.
	 */
	MtopResult querySellerRoleList(Map<String, Object> paramsMap);

	/**
	 * Takes a bare roleId string, like getMenuTree and deleteRole.
	 */
	MtopResult querySellerMenuTree(String roleId);

	MtopResult saveSysSellerRole(Map<String, String> paramsMap);

	MtopResult saveSellerPerm(Map<String, String> paramsMap);

	MtopResult deleteSellerRole(String roleId);
}
