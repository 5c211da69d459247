/*
 * A serializable holder of two string fields, popType and rewardType, with plain getters and
 * setters and no checks on the values set.
 */
package com.zenbeto.cmn.domain;

import java.io.Serializable;

/**
 * 推广奖励配置
 */
public class JlSpreadConfig implements Serializable {

	private static final long serialVersionUID = 1L;

	private String popType;
	private String rewardType;

	public String getPopType() {
		return popType;
	}

	public void setPopType(String popType) {
		this.popType = popType;
	}

	public String getRewardType() {
		return rewardType;
	}

	public void setRewardType(String rewardType) {
		this.rewardType = rewardType;
	}
}
