/*
 * Declares identity-card and bank-card binding for users and sellers, plus region and bank list
 * queries. All methods except sellerBindBank return MtopResult.
 */
package com.zenbeto.uc.service;

import com.zenbeto.mtop.client.domain.MtopResult;

import java.util.Map;

public interface SysUserCardService {
	/**
	 * 绑定身份证
	 */
	MtopResult bindIDCard(Map<String, String> maps);

	/**
	 * 更新身份证信息
	 */
	MtopResult updateIDCard(Map<String, String> maps);

	/**
	 * 根据userId 绑定银行信息
	 */
	MtopResult bindBank(Map<String, String> maps);

	/**
	 * Takes no arguments, unlike the user-keyed initBindPage in SysUserBindService.
	 */
	MtopResult initBindPage();

	MtopResult getProvinceList();

	MtopResult getCityList();

	MtopResult getAreaList();

	MtopResult initBankList();

	MtopResult updateBankInfo(Map<String, String> maps);

	/**
	 * 查询该用户绑定银行卡信息
	 */
	MtopResult queryByBindType(String bindType, String userId);

	MtopResult sellerBankInfo(String sellerId);

	MtopResult sellerBank(String sellerId, String bankName, String bankCode,
			String accountName, String accountNo, String provinceCode,
			String cityCode, String areaCode, String branchName, String branchCode);

	MtopResult sellerBankBindInitPage(String sellerId, String bindType);

	/**
	 * Reports its outcome as a plain boolean rather than an MtopResult, and unlike sellerBank it
	 * takes no branchCode.
	 */
	boolean sellerBindBank(String sellerId, String bankName, String bankCode,
			String accountName, String accountNo, String provinceCode,
			String cityCode, String areaCode, String branchName);
}
