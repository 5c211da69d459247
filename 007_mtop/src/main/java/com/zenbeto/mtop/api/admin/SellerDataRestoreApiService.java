/*
 * Restores a seller's data. The seller id and restore type are read from the data store and
 * logged. When either is empty the call answers with PARAM_IS_NULL; otherwise both strings go
 * unchanged to SellerManageService.dataDeal, whose result is returned.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.SellerManageService;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.common.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.text.ParseException;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 *
 * Description:卖家数据还原接口
 *
 */
@Service("sellerDataRestoreApiService")
public class SellerDataRestoreApiService implements ApiService {
    private static final Logger logger = LoggerFactory.getLogger(SellerDataRestoreApiService.class);

    @Resource
    private SellerManageService sellerManageService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        MtopResult mtopResult;
        Map<String, String> par = request.getDataStore();
        String sellerId = par.get("sellerId");
        String restoreType = par.get("restoreType");
        // The log line runs before validation, so requests missing a value are still recorded,
        // with null for the absent key.
        logger.info("sellerId={},restoreType={}", sellerId, restoreType);
        // No auth token value is read, so the check covers only the two data-store values. The
        // meaning of restoreType is left entirely to the service.
        if (StringUtils.isEmpty(sellerId) || StringUtils.isEmpty(restoreType)) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }

        // 保存
        mtopResult = sellerManageService.dataDeal(sellerId, restoreType);
        return mtopResult;
    }
}
