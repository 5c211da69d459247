/*
 * Serializable bean carrying only a city id string, which stays null until set.
 */
package com.zenbeto.cmn.domain;

import java.io.Serializable;

/**
 * 城市
 */
public class SysCity implements Serializable {

	private static final long serialVersionUID = 1L;

	private String cityId;

	public String getCityId() {
		return cityId;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}
}
