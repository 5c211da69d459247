/*
 * Declares reward and detail queries keyed by user id. The last one takes a filter map with
 * paging.
 */
package com.zenbeto.uc.service;

import com.zenbeto.mtop.client.domain.MtopResult;

import java.util.Map;

public interface JlGeneralizeDetailService {

    MtopResult selFansReward(String userId);

    MtopResult selRewardDetail(String userId, String type, String time, String monthTime);

    /**
     * pageIndex and pageSize page the list, and params holds string key-value criteria.
     */
    MtopResult extendUserGeneralizeDetailList(Map<String,String> params,int pageIndex, int pageSize);
}
