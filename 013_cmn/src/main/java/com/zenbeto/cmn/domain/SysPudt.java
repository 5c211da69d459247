/*
 * Serializable bean pairing an id string with pudtName; no equals or hashCode is defined, so sets
 * of these compare by identity.
 */
package com.zenbeto.cmn.domain;

import java.io.Serializable;

/**
 * 行业（商品分类）
 */
public class SysPudt implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;
	private String pudtName;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getPudtName() {
		return pudtName;
	}

	public void setPudtName(String pudtName) {
		this.pudtName = pudtName;
	}
}
