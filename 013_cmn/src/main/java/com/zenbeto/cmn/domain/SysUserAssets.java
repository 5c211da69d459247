/*
 * Serializable type with no fields besides serialVersionUID, so it carries no data.
 */
package com.zenbeto.cmn.domain;

import java.io.Serializable;

/**
 * 用户资产
 */
public class SysUserAssets implements Serializable {

	private static final long serialVersionUID = 1L;
}
