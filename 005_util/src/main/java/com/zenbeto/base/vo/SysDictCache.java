/*
 * A serializable holder for dictionary entries grouped by type; it only wraps the map, which stays
 * null until setMap is called.
 */
package com.zenbeto.base.vo;

import com.zenbeto.cmn.domain.SysDict;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 字典缓存：以字典类型为键，存放该类型的全部字典项，整体缓存在 "sysDict" 下。
 */
public class SysDictCache implements Serializable {

	private static final long serialVersionUID = 1L;

	private Map<String, List<SysDict>> map;

	public Map<String, List<SysDict>> getMap() {
		return map;
	}

	public void setMap(Map<String, List<SysDict>> map) {
		this.map = map;
	}
}
