/*
 * Declares seller business-center operations. Each is keyed by a user id or a parameter map and
 * answers with an MtopResult.
 */
package com.zenbeto.uc.service;

import com.zenbeto.mtop.client.domain.MtopResult;

import java.util.Map;

public interface BusinessCenterService {

    /**
     * @Deacription 卖家基本信息查询
     */
	MtopResult findByInformation(String userId);

	MtopResult mailBySeller(String userId, String email);

	MtopResult findBySellerDvence(String userId);

	MtopResult businessCenter(String userId);

	MtopResult queryCenter(Map<String, Object> params);

}
