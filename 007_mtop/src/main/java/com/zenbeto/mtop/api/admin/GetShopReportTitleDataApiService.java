/*
 * Collects the header figures for the shop report by passing a map to
 * SellerManageService.getTitleData and returning its result. The map holds the token's agent id
 * and user id plus the optional near, beginDate and endDate values from the data store. Nothing is
 * validated here, so empty input goes straight to the service.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.SellerManageService;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("getShopReportTitleDataApiService")
public class GetShopReportTitleDataApiService implements ApiService {
    private static final Logger logger = LoggerFactory.getLogger(GetShopReportTitleDataApiService.class);
    @Resource
    private SellerManageService sellerManageService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String agentId = request.getUserAuthToken().getAgentId();
        String userId = request.getUserAuthToken().getId();
        Map<String, String> par = request.getDataStore();
        String beginDateStr = par.get("beginDate");
        String endDateStr = par.get("endDate");
        String near = par.get("near");
        Map<String, Object> map = new HashMap<>();
        // near is put even when absent, so the service can see a null value under this key.
        map.put("near", near);
        map.put("agentId", agentId);
        map.put("userId", userId);
        // Unlike the shop report list, the dates are passed as the raw request strings, not
        // through DateHelper. An empty date leaves its key out.
        if (StringUtils.isNotEmpty(beginDateStr)) {
            map.put("beginDate", beginDateStr);
        }
        if (StringUtils.isNotEmpty(endDateStr)) {
            map.put("endDate", endDateStr);
        }
        return sellerManageService.getTitleData(map);
    }
}
