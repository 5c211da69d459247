/*
 * Serializable type holding nothing but serialVersionUID, so instances are empty.
 */
package com.zenbeto.cmn.vo.funds;

import java.io.Serializable;

/**
 * 商家资产
 */
public class SellerAssetsVo implements Serializable {

	private static final long serialVersionUID = 1L;
}
