/*
 * Fetches logo information for a link. The link from the data store is wrapped in a new map under
 * the key link and passed to BusinessCenterService.queryCenter, whose result is returned.
 */
package com.zenbeto.mtop.api.uc;

import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;
import com.zenbeto.uc.service.BusinessCenterService;

import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 获取logo相关信息
 */
@Service("getLogoInfoApiService")
public class GetLogoInfoApiService implements ApiService {
    private static final Logger logger = LoggerFactory.getLogger(BuyerSideReviseApiService.class);
    @Resource
    private BusinessCenterService businessCenterService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        Map<String, String> param = request.getDataStore();
        String link = param.get("link");
        // There is no check, so a missing link is logged and queried as null.
        logger.info("link={},", link);
        // The map holds only this one entry, so queryCenter receives no other filter.
        Map<String, Object> par = new HashMap<>();
        par.put("link", link);
        return businessCenterService.queryCenter(par);
    }
}
