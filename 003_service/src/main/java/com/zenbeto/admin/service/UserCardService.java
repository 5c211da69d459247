package com.zenbeto.admin.service;

import com.zenbeto.mtop.client.domain.MtopResult;

import java.util.Map;

/**
 * 用户卡管理
 *
 */
public interface UserCardService {

    /**
     * 绑定银行卡
     *
     * @param params
     * @return
     */
    MtopResult bindBankCard(Map<String, String> params);

    /**
     * 查询银行卡
     * @param params
     * @return
     */
    MtopResult queryBankCardList(Map<String, String> params);

    /**
     * 删除银行卡
     *
     * @param params
     * @return
     */
    MtopResult delete(Map<String, String> params);

    /**
     * 查询银行卡详情
     * @param paramsMap
     * @return
     */
    MtopResult queryBankCard(Map<String, String> paramsMap);
}
