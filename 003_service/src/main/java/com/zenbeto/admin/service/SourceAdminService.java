package com.zenbeto.admin.service;

import com.zenbeto.mtop.client.domain.MtopResult;

/**
 * 来源管理
 *
 */
public interface SourceAdminService {

    /**
     * 来源列表查询
     *
     * @return 来源列表数据
     */
    MtopResult getSourceList();

    /**
     * 来源列表添加以下字段
     * @param sellerId 来源id
     * @param code 来源编号
     * @param sourceName 来源名称
     * @param sellerSourceId 来源广告id
     * @param sourceAdName 来源广告名称
     * @param operator
     */
    MtopResult addJlSourceAd(String sellerId, String code, String sourceName, String sellerSourceId, String sourceAdName, String operator);

    /**
     * 编辑更新来源广告中间表
     * @param sellerId 来源id
     * @param sourceId 来源id
     * @param code 来源编号
     * @param sourceName 来源名称
     * @param sellerSourceId 来源广告id
     * @param sourceAdName 来源广告名
     * @param operator
     */
    MtopResult updateJlSourceAd(String sellerId, String sourceId, String code, String sourceName, String sellerSourceId, String sourceAdName, String operator);

    /**
     * 逻辑删除来源广告中间表
     * @param sellerId 来源id
     * @param sellerSourceId 来源广告id
     */
    MtopResult delJlSourceAd(String sellerId, String sellerSourceId);
}
