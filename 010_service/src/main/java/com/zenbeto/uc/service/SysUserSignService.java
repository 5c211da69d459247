/*
 * Declares one sign-up call that takes an Object-valued map and returns an MtopResult.
 */
package com.zenbeto.uc.service;

import com.zenbeto.mtop.client.domain.MtopResult;

import java.util.Map;

public interface SysUserSignService {
	
	/**
	 * 方法描述:密码加密存储 并往系统用户表中 组织数据
	 */
	MtopResult sign(Map<String,Object> maps);
	
}
