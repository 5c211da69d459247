/*
 * Declares one operation that takes a user id and returns an MtopResult.
 */
package com.zenbeto.funds.service;

import com.zenbeto.mtop.client.domain.MtopResult;

public interface FindUserInitialization {

	MtopResult Initialization (String userId);
}
