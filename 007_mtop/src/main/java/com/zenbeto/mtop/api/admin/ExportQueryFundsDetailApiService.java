/*
 * Exports the fund detail entries of one seller. "sellerId" is required. Optional begin and end
 * day strings are widened into Date bounds covering whole days, and these go with the amtType and
 * content filters into a map for SellerManageService.exportQueryFundDetail, whose result is
 * returned.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.SellerManageService;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.biz.util.DateUtil;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.common.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * 描述:
 * 导出资金明细
 *
 */
@Service("exportQueryFundsDetailApiService")
public class ExportQueryFundsDetailApiService implements ApiService {

    @Resource
    private SellerManageService sellerManageService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {

        Map<String, String> par = request.getDataStore();

        String sellerId = par.get("sellerId");
        String amtType = par.get("amtType");
        String content = par.get("content");
        String beginDateStr = par.get("beginDate");
        String endDateStr = par.get("endDate");

        if (StringUtils.isEmpty(sellerId)) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }

        Map<String, Object> map = new HashMap<>();
        // Absent bounds leave their keys out of the map entirely, unlike amtType and content,
        // which are put even when null.
        if (StringUtils.isNotEmpty(beginDateStr)) {
            // The begin day is completed with 00:00:00 and the end day with 23:59:59, so a begin
            // and end on the same day cover that whole day.
            Date beginDate = DateUtil.parse(beginDateStr+" 00:00:00");
            map.put("beginDate",beginDate);
        }
        if (StringUtils.isNotEmpty(endDateStr)) {
            Date endDate = DateUtil.parse(endDateStr+" 23:59:59");
            map.put("endDate",endDate);
        }
        map.put("sellerId",sellerId);
        map.put("amtType",amtType);
        map.put("content",content);

        return sellerManageService.exportQueryFundDetail(map);
    }
}
