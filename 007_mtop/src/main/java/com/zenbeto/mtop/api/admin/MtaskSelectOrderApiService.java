/*
 * Handles a paged order query for one task. It reads the user id from the auth token and the task
 * number, order filters and paging values from the request data. When a required value is missing,
 * it returns the PARAM_IS_NULL result. Otherwise it passes a map to
 * MtaskAdminService.querySelectOrder and returns that result.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.MtaskAdminService;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.common.msg.ExceptionMsgEnum;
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
 * 订单查询
 *
 */
@Service("mtaskSelectOrderApiService")
public class MtaskSelectOrderApiService implements ApiService {
    private static final Logger logger = LoggerFactory.getLogger(MtaskSelectOrderApiService.class);
    @Resource
    private MtaskAdminService mtaskAdminService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {

        String userId = request.getUserAuthToken().getId();
        Map<String, String> param = request.getDataStore();
        String taskNo = param.get("taskNo");

        String orderNo = param.get("orderNo");
        String showFlag = param.get("showFlag");
        String searchKeyword = param.get("searchKeyword");
        String pageSize = param.get("pageSize");
        String pageNo = param.get("pageNo");


        // taskNo, pageSize and pageNo are required besides userId. orderNo, showFlag and
        // searchKeyword are optional and are copied into the map even when null, with no wildcards
        // added and no trimming.
        if (StringUtils.isEmpty(userId)
                || StringUtils.isEmpty(taskNo)
                || StringUtils.isEmpty(pageSize)
                || StringUtils.isEmpty(pageNo)
                ) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }

        logger.info("userId={},taskNo={}", userId, taskNo);
        Map<String, Object> par = new HashMap<>();
        par.put("userId", userId);// 当前人id

        par.put("taskNo", taskNo);
        par.put("orderNo", orderNo);
        par.put("showFlag", showFlag);
        par.put("searchKeyword", searchKeyword);
        // Integer.parseInt throws NumberFormatException on non-numeric paging text such as "a",
        // which the empty check above does not catch.
        par.put("pageSize", Integer.parseInt(pageSize));
        par.put("pageNo", Integer.parseInt(pageNo));

        return mtaskAdminService.querySelectOrder(par);

    }

}
