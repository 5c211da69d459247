/*
 * Queries ad flow records by near and a begin/end date range. It passes the three raw strings
 * straight to SourceAdAdminFlowService.selAdFlow without validation, so any of them may be null.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.SourceAdAdminFlowService;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("selAdFlowApiService")
public class SelAdFlowApiService implements ApiService {

    private static final Logger logger = LoggerFactory.getLogger(GetSourceAdFlowApiService.class);

    @Resource
    private SourceAdAdminFlowService sourceAdAdminFlowService;

    @Override
    public MtopResult api(MtopInnerRequest request) {
        // The auth token is never read here, so the query carries no caller id.
        Map<String, String> map = request.getDataStore();
        String near = map.get("near");
        String beginDate = map.get("beginDate");
        String endDate = map.get("endDate");
        return sourceAdAdminFlowService.selAdFlow(near, beginDate, endDate);
    }
}
