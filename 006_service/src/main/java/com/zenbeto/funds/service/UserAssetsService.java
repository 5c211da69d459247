/*
 * Declares asset lookups by user id or seller id, and an update that reports success as a boolean.
 */
package com.zenbeto.funds.service;

import com.zenbeto.cmn.domain.SysUserAssets;
import com.zenbeto.cmn.vo.funds.SellerAssetsVo;

public interface UserAssetsService {

	SysUserAssets userAssets(String userId);

	boolean updateUserAssets(SysUserAssets userAssets);

	SellerAssetsVo sellerAssets(String sellerId);


	
}
