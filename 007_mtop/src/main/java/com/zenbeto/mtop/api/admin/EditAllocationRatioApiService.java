/*
 * Creates or updates allocation ratios in one call. The caller's id comes from the auth token and
 * an "info" JSON array string from the request data. Both must be present, and the parsed array is
 * passed with the user id to SellerDistributeService.editAllocationRatio.
 */
package com.zenbeto.mtop.api.admin;

import com.alibaba.fastjson.JSONArray;
import com.zenbeto.admin.service.SellerDistributeService;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.common.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.text.ParseException;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Repository;

/**
 * <p/>功能介绍：修改或新增分配比例
 */
@Repository("editAllocationRatioApiService")
public class EditAllocationRatioApiService implements ApiService {

    private static final Logger logger = LoggerFactory.getLogger(EditAllocationRatioApiService.class);

    @Resource
    private SellerDistributeService sellerDistributeService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {

        String userId = request.getUserAuthToken().getId();

        Map<String, String> par = request.getDataStore();

        String infoStr = par.get("info");

        logger.info("userId={},infoStr={}", userId, infoStr);

        if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(infoStr)) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }

        // fastjson's JSONArray.parse returns an Object, and the unchecked cast assumes the text is
        // a JSON array. Text that is not valid JSON throws here before the service is reached, and
        // the elements are never checked to be strings.
        List<String> info = (List<String>) JSONArray.parse(infoStr);

        return sellerDistributeService.editAllocationRatio(userId, info);
    }
}
