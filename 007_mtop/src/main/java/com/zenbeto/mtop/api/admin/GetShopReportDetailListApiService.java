/*
 * Returns settlement report details for one shop in the distributor's reconciliation view. Shop
 * code, date range, near filter and paging come from the request data and the agent id from the
 * auth token; the assembled map goes to SellerManageService.shopReportDetail.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.SellerManageService;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.common.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * 负责人渠道分销--门店对账---结算报表详情
 */
@Service("getShopReportDetailListApiService")
public class GetShopReportDetailListApiService implements ApiService {

    @Resource
    private SellerManageService sellerManageService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String agentId = request.getUserAuthToken().getAgentId();
        Map<String, String> par = request.getDataStore();
        String shopId = par.get("shopId");//门店code
        String beginDate = par.get("beginDate");//开始日期
        String endDate = par.get("endDate");//结束日期
        String near = par.get("near");
        String pageSizeStr = par.get("pageSize");//页数
        String pageNoStr = par.get("pageNo");//页码

        // Only the paging values are required. shopId, near and the token's agentId are stored
        // even when null.
        if (StringUtils.isEmpty(pageSizeStr) || StringUtils.isEmpty(pageNoStr)) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("shopId", shopId);
        // Unlike the settlement list endpoints, dates are passed as the raw strings the client
        // sent, without DateHelper conversion, and an empty date is left out of the map.
        if(StringUtils.isNotEmpty(beginDate)){
            param.put("beginDate", beginDate);
        }
        if(StringUtils.isNotEmpty(endDate)){
            param.put("endDate", endDate);
        }
        param.put("near", near);
        // pageSize "10" becomes Integer 10. Non-numeric text throws NumberFormatException, which
        // is not caught.
        param.put("pageSize", Integer.parseInt(pageSizeStr));
        param.put("pageNo", Integer.parseInt(pageNoStr));
        param.put("agentId", agentId);
        return sellerManageService.shopReportDetail(param);
    }
}
