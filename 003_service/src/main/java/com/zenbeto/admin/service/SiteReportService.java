package com.zenbeto.admin.service;

import com.zenbeto.mtop.client.domain.MtopResult;

import java.util.Map;

/**
 * 站内信接收明细报表
 *
 */
public interface SiteReportService {

    /**
     * 查询站内信接收明细报表
     *
     * @param params
     * @return
     */
    MtopResult querySiteReportList(Map<String, Object> params);

    /**
     * 注册/登录/点击发送/成功接收/已读数
     *
     * @param params
     * @return
     */
    MtopResult getTitleData(Map<String, Object> params);

    /**
     * 导出站内信接收明细报表
     *
     * @param params
     * @return
     */
    MtopResult exportSiteReport(Map<String, Object> params);
}
