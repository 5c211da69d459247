/*
 * Declares one paged query by user id and time, returning an MtopResult.
 */
package com.zenbeto.uc.service;

import com.zenbeto.mtop.client.domain.MtopResult;

public interface JlGeneralizeListService {

    MtopResult selFansDetail(String userId, String time, int pageIndex, int pageSize);

}
