package com.zenbeto.admin.service;

import com.zenbeto.mtop.client.domain.MtopResult;

/**
 * 来源广告流水管理
 *
 */
public interface SourceAdAdminFlowService {

    /**
     * 来源广告流水数据查询
     * @param sellerId 来源id
     * @param startDate 开始时间
     * @param endDate 结束时间
     * @return 流水列表
     */
    MtopResult getSourceAdFlowList(String sellerId, String startDate, String endDate);

    /**
     * 发广告/清广告
     * @param sellerId 来源id
     * @param sellerSourceId 来源广告id
     * @param adId 广告id
     * @param amt 金额
     * @param creator 创建者
     * @param status 状态
     * @param remark 备注
     * @param userName
     * @return flag
     */
    MtopResult selSourceAdFlow(String sellerId, String sellerSourceId, String adId, String amt, String creator, String status, String remark, String userName);

    /**
     * 查询广告金额
     * @param sellerId 来源id
     * @param sellerSourceId 来源广告id
     * @param adId 广告id
     * @return 广告金额
     */
    MtopResult selAdFlow(String sellerId, String sellerSourceId, String adId);
}
