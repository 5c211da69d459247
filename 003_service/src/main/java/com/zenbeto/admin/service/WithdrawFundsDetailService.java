/*
 * Declares one paged, time-bounded query of a user's funds details, returning an MtopResult.
 */
package com.zenbeto.admin.service;

import com.zenbeto.mtop.client.domain.MtopResult;

public interface WithdrawFundsDetailService {

    MtopResult fundsDetailAll(String userId, String startTime, String endTime, String fundsType, String orderBy, int currentPage, int isDownload);
}
