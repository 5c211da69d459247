/*
 * Serializable bean carrying only a bank id string, null until set.
 */
package com.zenbeto.cmn.domain;

import java.io.Serializable;

/**
 * 银行
 */
public class SysBank implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
