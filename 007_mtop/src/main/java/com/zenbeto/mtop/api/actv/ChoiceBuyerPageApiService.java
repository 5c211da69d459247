/*
 * Returns one page of buyers for a merchant choosing buyers for a task, with optional filters.
 * Task number, status, page size and page number are required alongside the auth token's user id.
 * The remaining filters are copied into the map as they arrive, nulls included, and the whole map
 * goes to AdBuyShowOprService.choiceBuyerPage.
 */
package com.zenbeto.mtop.api.actv;

import com.zenbeto.actv.service.AdBuyShowOprService;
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
 * 商家选择买手操作列表
 *
 */
@Service("choiceBuyerPageApiService")
public class ChoiceBuyerPageApiService implements ApiService {

    private static final Logger logger = LoggerFactory.getLogger(SelBuyShowOprDtlApiService.class);
    @Resource
    private AdBuyShowOprService adBuyShowOprService;

    /**
     * 商家选择买手操作列表
     *
     * @param request
     * @return
     * @throws ParseException
     */
    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {

        //接口参数
        String userId = request.getUserAuthToken().getId();
        Map<String, String> map = request.getDataStore();
        String taskNo = map.get("taskNo");
        String status = map.get("status");
        String pageSize = map.get("pageSize");
        String pageNo = map.get("pageNo");
        // These filters are optional. A key absent from the request still lands in the map with a
        // null value, which HashMap allows.
        String buyerId = map.get("buyerId");
        String grade = map.get("grade");
        String gender = map.get("gender");
        String ageMin = map.get("ageMin");
        String ageMax = map.get("ageMax");
        String heightMin = map.get("heightMin");
        String heightMax = map.get("heightMax");
        String weightMin = map.get("weightMin");
        String weightMax = map.get("weightMax");
        String prefer = map.get("prefer");
        String beginDate = map.get("beginDate");
        String endDate = map.get("endDate");

        //非空判断(必填参数)
        if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(taskNo) || StringUtils.isEmpty(status)
                || StringUtils.isEmpty(pageSize) || StringUtils.isEmpty(pageNo)) {
            // Only the five required values are checked here; range pairs such as ageMin and
            // ageMax are not compared with each other.
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }

        logger.info("userId={},taskNo={},status={},pageSize={},pageNo={}",
                userId, taskNo, status, pageSize, pageNo);

        Map<String, Object> par = new HashMap<String, Object>();
        par.put("userId", userId);
        par.put("taskNo", taskNo);
        par.put("status", status);
        // pageSize and pageNo are passed as raw strings, not parsed to numbers as the export
        // handler does.
        par.put("pageSize", pageSize);
        par.put("pageNo", pageNo);
        par.put("buyerId", buyerId);
        par.put("grade", grade);
        par.put("gender", gender);
        par.put("ageMin", ageMin);
        par.put("ageMax", ageMax);
        par.put("heightMin", heightMin);
        par.put("heightMax", heightMax);
        par.put("weightMin", weightMin);
        par.put("weightMax", weightMax);
        // prefer is wrapped only when it has non-whitespace text; otherwise the key is left out
        // entirely instead of being set to null.
        if (StringUtils.isNotBlank(prefer)) {
            // The value is enclosed in double quotes and then in percent signs, so sports becomes
            // %"sports"%, a LIKE-style pattern that matches the value as a whole quoted token.
            par.put("prefer", "%" + "\"" + prefer + "\"" + "%");
        }
        par.put("beginDate", beginDate);
        par.put("endDate", endDate);

        return adBuyShowOprService.choiceBuyerPage(par);
    }
}
