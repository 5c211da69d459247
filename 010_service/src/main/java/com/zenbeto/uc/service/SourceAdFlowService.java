/*
 * Declares one insert of an ad-flow record from page numbers, a user id and a search string.
 */
package com.zenbeto.uc.service;

import com.zenbeto.mtop.client.domain.MtopResult;

public interface SourceAdFlowService {

	/**
	 * @Deacription 添加source_ad_flow表数据
	 */
	MtopResult add(String spreadPageNo, String sourcePageNo, String userId,
			String localSearch);

}
