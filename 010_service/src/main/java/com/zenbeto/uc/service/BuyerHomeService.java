/*
 * Declares buyer home-page operations that take a user id and return an MtopResult.
 */
package com.zenbeto.uc.service;

import com.zenbeto.mtop.client.domain.MtopResult;

public interface BuyerHomeService {

	MtopResult initHomePage(String userId);

	MtopResult selList(String userId, String type, String time);

}
