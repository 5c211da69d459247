/*
 * Serializable bean carrying only an area id string, which stays null until set.
 */
package com.zenbeto.cmn.domain;

import java.io.Serializable;

/**
 * 区域
 */
public class SysAreas implements Serializable {

	private static final long serialVersionUID = 1L;

	private String areaId;

	public String getAreaId() {
		return areaId;
	}

	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}
}
