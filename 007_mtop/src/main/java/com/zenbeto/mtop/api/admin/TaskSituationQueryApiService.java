/*
 * Looks up a buyer's task completion records page by page. The buyer id, paging values and
 * optional filters (order number, task number, goods name, shop name, status and date range) all
 * come from the data store. Only the buyer id and paging are required. Everything is passed as
 * strings in one map to BuyerTaskSituationService.findByTaskSituation, and its result is returned.
 * No auth token value is read.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.BuyerTaskSituationService;
import com.zenbeto.cmn.msg.ExceptionMsgEnum;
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

/**
 *
 * Description:买手蜜店任务完成情况
 *
 */
@Service("taskSituationQueryApiService")
public class TaskSituationQueryApiService implements ApiService {
    private static final Logger logger = LoggerFactory.getLogger(TaskSituationQueryApiService.class);

    @Resource
    private BuyerTaskSituationService buyerTaskSituationService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        MtopResult mtopResult;
        Map<String, String> param = request.getDataStore();
        //买家userId
        String buyerId = param.get("buyerId");
        String pageNo = param.get("pageNo");
        String pageSize = param.get("pageSize");
        //页面上的查询参数
        String orderNo = param.get("orderNo");
        String taskNo = param.get("taskNo");
        String goodsName = param.get("goodsName");
        String shopName = param.get("shopName");
        String status = param.get("status");
        String beginDate = param.get("beginDate");
        String endDate = param.get("endDate");

        // Paging is checked only for emptiness and stays text here, so numeric parsing of pageNo
        // and pageSize, the status values and the date format are all left to the service.
        if (StringUtils.isEmpty(buyerId) || StringUtils.isEmpty(pageNo) || StringUtils.isEmpty(pageSize)) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        logger.info("buyerId={},pageNo={},pageSize={}", buyerId, pageNo, pageSize);
        // Each key mirrors the data-store key it came from, and optional filters that were not
        // sent are stored as null rather than left out.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("buyerId", buyerId);
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        map.put("orderNo", orderNo);
        map.put("taskNo", taskNo);
        map.put("goodsName", goodsName);
        map.put("shopName", shopName);
        map.put("status", status);
        map.put("beginDate", beginDate);
        map.put("endDate", endDate);
        mtopResult = buyerTaskSituationService.findByTaskSituation(map);
        return mtopResult;
    }
}
