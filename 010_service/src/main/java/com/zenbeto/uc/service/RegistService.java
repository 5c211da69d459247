/*
 * Declares registration from a string map and a lookup by a single string argument.
 */
package com.zenbeto.uc.service;

import com.zenbeto.mtop.client.domain.MtopResult;

import java.util.Map;

public interface RegistService {

	public MtopResult regist(Map<String,String> maps);
	
	public MtopResult findByRegisTime(String tile);

}
