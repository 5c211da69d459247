/*
 * Serializable pair of strings, value and label, with no checks; both stay null until set, and
 * equality is by identity because equals is not overridden.
 */
package com.zenbeto.cmn.domain;

import java.io.Serializable;

/**
 * 字典项
 */
public class SysDict implements Serializable {

	private static final long serialVersionUID = 1L;

	private String value;
	private String label;

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}
}
