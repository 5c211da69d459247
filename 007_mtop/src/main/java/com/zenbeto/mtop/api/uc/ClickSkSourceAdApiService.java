/*
 * Records a click on a source activity. It reads code, ip, url and mark from the request's data
 * store, logs them, and passes them to SourceAdFlowService.add, whose result goes back unchanged.
 * Only ip, url and mark are required; code may be missing or empty and is still passed on.
 */
package com.zenbeto.mtop.api.uc;

import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.common.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;
import com.zenbeto.uc.service.SourceAdFlowService;

import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 源头活动点击送课流量表
 */
@Service("clickSkSourceAdApiService")
public class ClickSkSourceAdApiService implements ApiService {
    private static final Logger logger = LoggerFactory.getLogger(ClickSkSourceAdApiService.class);

    @Resource
    private SourceAdFlowService sourceAdFlowService;//源头活动流量表

    @Override
    public MtopResult api(MtopInnerRequest request) {
        Map<String, String> map = request.getDataStore();
        String code = map.get("code");
        String ip = map.get("ip");
        String url = map.get("url");
        String mark = map.get("mark");
        logger.info("code={},ip={},url={},mark={}", code, ip, url, mark);
        // If any of the three required values is null or empty, the PARAM_IS_NULL message and code
        // are returned and add is never called.
        if (StringUtils.isEmpty(ip) || StringUtils.isEmpty(url) || StringUtils.isEmpty(mark)) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        return sourceAdFlowService.add(code, ip, url, mark);
    }

}
