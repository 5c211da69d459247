/*
 * Builds the filter for exporting a merchant's list of buyer task executions and hands it to
 * JlMtaskOprService.exportOprList. Only the user id, page size and page number are required; every
 * other filter is optional. Some filters are reshaped before they are forwarded: the shop name
 * becomes a wildcard pattern, the two dates are converted by DateHelper, and the paging values are
 * parsed to Integer.
 */
package com.zenbeto.mtop.api.actv;

import com.zenbeto.actv.service.JlMtaskOprService;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.common.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;
import com.zenbeto.phoenix.utils.DateHelper;

import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 商家执行任务的导出买手执行任务列表
 *
 */
@Service("exportOprListApiService")
public class ExportOprListApiService implements ApiService {

    private static final Logger logger = LoggerFactory.getLogger(ExportOprListApiService.class);

    @Resource
    private JlMtaskOprService jlMtaskOprService;

    /**
     * 商家执行任务的导出买手执行任务列表
     *
     * @param request
     * @return
     * @throws ParseException
     */
    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        //接口参数
        String userId = request.getUserAuthToken().getId();
        Map<String, String> param = request.getDataStore();
        String shopName = param.get("shopName");
        String status = param.get("status");
        String taskNo = param.get("taskNo");
        String oprNo = param.get("oprNo");
        String account = param.get("account");
        String taskType = param.get("taskType");
        String orderType = param.get("orderType");//订单类型
        String beginDate = param.get("beginDate");
        String endDate = param.get("endDate");
        String pageSizeStr = param.get("pageSize");
        String pageNoStr = param.get("pageNo");
        String mainTaskType = param.get("mainTaskType");
        String buyerNo = param.get("buyerNo");
        String platform = param.get("platform");

        //非空判断(必填参数)
        if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(pageSizeStr)
                || StringUtils.isEmpty(pageNoStr)) {
            // Only the auth user id and the two paging values are checked; the other filters may
            // be absent.
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }

        logger.info("userId={},shopName={},status={},taskNo={},oprNo={},account={},taskType={},orderType={}," +
                        "beginDate={},endDate={},pageSize={},pageNo={},mainTaskType={}",
                userId, shopName, status, taskNo, oprNo, account, taskType, orderType
                , beginDate, endDate, pageSizeStr, pageNoStr, mainTaskType);

        Map<String, Object> par = new HashMap<String, Object>();
        // The auth user id is stored under the key sellerCodeId here, unlike the userId key used
        // by the other handlers.
        par.put("sellerCodeId", userId);//商家唯一标识
        if (StringUtils.isNotEmpty(shopName)) {
            // A non-empty shop name is surrounded by percent signs, so abc becomes %abc%. An empty
            // one leaves the key out instead of sending an empty pattern.
            par.put("shopName", "%" + shopName + "%");
        }
        par.put("status", status);
        par.put("taskNo", taskNo);
        par.put("oprNo", oprNo);
        par.put("account", account);
        par.put("taskType", taskType);
        par.put("orderType", orderType);
        if (StringUtils.isNotEmpty(beginDate)) {
            // Dates are read with the yyyy-MM-dd pattern and added only when present, so an
            // open-ended range simply has no key for the missing end.
            par.put("beginDate", DateHelper.getDateBegin(beginDate, "yyyy-MM-dd"));
        }
        if (StringUtils.isNotEmpty(endDate)) {
            par.put("endDate", DateHelper.getDateEnd(endDate, "yyyy-MM-dd"));
        }
        // parseInt throws NumberFormatException on text such as "ten"; that exception is not
        // caught here and ends the call.
        par.put("pageSize", Integer.parseInt(pageSizeStr));
        par.put("pageNo", Integer.parseInt(pageNoStr));
        // These three filters are copied as they are, nulls included; of them, only mainTaskType
        // appears in the log line above.
        par.put("mainTaskType", mainTaskType);
        par.put("buyerNo", buyerNo);
        par.put("platform", platform);

        return jlMtaskOprService.exportOprList(par);
    }
}
