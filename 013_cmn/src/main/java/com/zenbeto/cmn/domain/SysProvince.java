/*
 * Serializable bean carrying only a province id string; equals is not overridden, so two beans
 * with the same id are not equal.
 */
package com.zenbeto.cmn.domain;

import java.io.Serializable;

/**
 * 省份
 */
public class SysProvince implements Serializable {

	private static final long serialVersionUID = 1L;

	private String provinceId;

	public String getProvinceId() {
		return provinceId;
	}

	public void setProvinceId(String provinceId) {
		this.provinceId = provinceId;
	}
}
