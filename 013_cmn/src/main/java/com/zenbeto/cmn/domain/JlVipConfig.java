/*
 * Serializable type with no fields besides serialVersionUID, so instances carry no data.
 */
package com.zenbeto.cmn.domain;

import java.io.Serializable;

/**
 * vip接单派单单量限制
 */
public class JlVipConfig implements Serializable {

	private static final long serialVersionUID = 1L;
}
