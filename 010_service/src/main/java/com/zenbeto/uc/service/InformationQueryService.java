/*
 * Declares a user data query and a buyer-side save, both returning MtopResult.
 */
package com.zenbeto.uc.service;

import com.zenbeto.mtop.client.domain.MtopResult;

public interface InformationQueryService {

	MtopResult userQueryDatum(String userId);

	MtopResult saveByBuyerSide(String userId, String header, String pId);


}
