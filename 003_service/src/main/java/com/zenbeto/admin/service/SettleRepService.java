package com.zenbeto.admin.service;

import com.zenbeto.mtop.client.domain.MtopResult;

import java.util.Map;

/**
 * 结算报表管理
 *
 */
public interface SettleRepService {

    /**
     * 查询结算报表
     * @param params
     * @return
     */
    MtopResult querySettleRepList(Map<String, Object> params);

    /**
     * 查询明细
     * @param params
     * @return
     */
    MtopResult querySettleDetail(Map<String, Object> params);
}
