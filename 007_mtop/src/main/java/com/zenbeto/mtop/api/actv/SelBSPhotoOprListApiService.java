/*
 * Builds a paged query for the buyer-show review list of one task and returns
 * AdBuyShowOprService.selBSPhotoOprList's result unchanged. It checks the token's user id, taskNo,
 * status and the two paging values. The optional filters, buyerId, taoOrderNo and the date range,
 * are copied as given.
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
 * 查询买家秀审核列表
 */
@Service(value = "selBSPhotoOprListApiService")
public class SelBSPhotoOprListApiService implements ApiService {

    private static final Logger logger = LoggerFactory.getLogger(ChoiceBuyerListApiService.class);

    @Resource
    private AdBuyShowOprService adBuyShowOprService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String userId = request.getUserAuthToken().getId();
        Map<String, String> map = request.getDataStore();
        String status = map.get("status");
        String buyerId = map.get("buyerId");
        String taoOrderNo = map.get("taoOrderNo");
        String beginDate = map.get("beginDate");
        String endDate = map.get("endDate");
        String pageSize = map.get("pageSize");
        String pageNo = map.get("pageNo");
        String taskNo = map.get("taskNo");
        // Only these five fields are required. buyerId, taoOrderNo, beginDate and endDate may be
        // null or empty.
        if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(taskNo) || StringUtils.isEmpty(status)
                || StringUtils.isEmpty(pageSize) || StringUtils.isEmpty(pageNo)) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        logger.info("userId={},pageSize={},pageNo={},status={},taskNo={}",
                userId, pageSize, pageNo, status, taskNo);
        // Every key is put even when its value is null, so the service always sees all nine keys.
        // The service must treat null as "no filter".
        Map<String, Object> par = new HashMap<String, Object>();
        par.put("userId", userId);
        par.put("status", status);
        par.put("buyerId", buyerId);
        par.put("taoOrderNo", taoOrderNo);
        par.put("beginDate", beginDate);
        par.put("endDate", endDate);
        // Paging values stay strings here and are not parsed. Any numeric conversion, and any
        // error on input like "abc", happens in the service.
        par.put("pageSize", pageSize);
        par.put("pageNo", pageNo);
        par.put("taskNo", taskNo);
        return adBuyShowOprService.selBSPhotoOprList(par);
    }
}
