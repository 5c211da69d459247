/*
 * Handles a paged query keyed by one task number. It reads the user id from the auth token and the
 * task number, filters and paging values from the request data. When a required value is missing,
 * it returns the PARAM_IS_NULL result. Otherwise it passes a map to
 * MtaskAdminService.querySelectOpr and returns that result.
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
 * 运营列表 查询
 *
 */
@Service("mtaskSelectOprApiService")
public class MtaskSelectOprApiService implements ApiService {
    private static final Logger logger = LoggerFactory.getLogger(MtaskSelectOprApiService.class);
    @Resource
    private MtaskAdminService mtaskAdminService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {

        String userId = request.getUserAuthToken().getId();
        Map<String, String> param = request.getDataStore();
        String taskNo = param.get("taskNo");

        String status = param.get("status");
        String buyerNo = param.get("buyerNo");
        String oprNo = param.get("oprNo");
        String taoOrderNo = param.get("taoOrderNo");

        String pageSize = param.get("pageSize");
        String pageNo = param.get("pageNo");


        // taskNo is required along with userId and the paging values, so every call targets a
        // single task. status, buyerNo, oprNo and taoOrderNo are optional and go into the map even
        // when null. No agent id is read or passed.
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
        par.put("status", status);
        par.put("buyerNo", buyerNo);
        par.put("oprNo", oprNo);
        par.put("taoOrderNo",taoOrderNo);
        // Non-numeric paging text throws NumberFormatException from Integer.parseInt instead of
        // returning the PARAM_IS_NULL result.
        par.put("pageSize", Integer.parseInt(pageSize));
        par.put("pageNo", Integer.parseInt(pageNo));

        return mtaskAdminService.querySelectOpr(par);

    }

}
