/*
 * Serializable bean with a matId string and a createDate; the getter returns the stored Date
 * itself, so a caller that changes it changes the bean.
 */
package com.zenbeto.cmn.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * 系统用户
 */
public class SysUser implements Serializable {

	private static final long serialVersionUID = 1L;

	private String matId;
	private Date createDate;

	public String getMatId() {
		return matId;
	}

	public void setMatId(String matId) {
		this.matId = matId;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}
}
