package com.zenbeto.admin.service;

import com.zenbeto.mtop.client.domain.MtopResult;

import java.util.Map;

/**
 * 流水
 *
 */
public interface CashFlowService {
    /**
     * 流水查询
     *
     * @param params
     * @return
     */
    MtopResult queryCashFlowList(Map<String, Object> params);
}
