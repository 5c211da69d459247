/*
 * Returns a page of source ad flow records. It requires pageNo and pageSize, then passes paging
 * and the optional filters near, beginDate, endDate, ip, sourceCategory and code, all as strings,
 * to SourceAdAdminFlowService.selSourceAdFlow.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.SourceAdAdminFlowService;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.common.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * @Description :获取来源提流广告流水 
 **/
@Service("selSourceAdFlowApiService")
public class SelSourceAdFlowApiService implements ApiService {

    private static final Logger logger = LoggerFactory.getLogger(GetSourceAdFlowApiService.class);

    @Resource
    private SourceAdAdminFlowService sourceAdAdminFlowService;

    @Override
    public MtopResult api(MtopInnerRequest request) {
        Map<String, String> map = request.getDataStore();
        String pageNo = map.get("pageNo");
        String pageSize = map.get("pageSize");
        String near = map.get("near");
        String beginDate = map.get("beginDate");
        String endDate = map.get("endDate");
        String ip = map.get("ip");
        String code = map.get("code");
        String sourceCategory = map.get("sourceCategory");
        // Paging values are logged before the check, so empty ones also appear in the log.
        logger.info("pageNo={},pageSize={}",pageNo,pageSize);
        if (StringUtils.isEmpty(pageNo) || StringUtils.isEmpty(pageSize)) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        // sourceCategory is passed before code, opposite to the order they are read; keep that
        // argument order aligned with the service signature. Paging stays as strings, so any
        // numeric parsing happens in the service.
        return sourceAdAdminFlowService.selSourceAdFlow(pageNo,pageSize,near, beginDate, endDate, ip, sourceCategory, code);
    }
}
