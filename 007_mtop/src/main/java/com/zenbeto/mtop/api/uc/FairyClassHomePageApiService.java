/*
 * Serves the home page listing of posts. The paging values and the post type come from the data
 * store, and the agent id comes from the auth token. All four are passed as strings to
 * SellerPostQueryService.homeClass, whose result is returned as is.
 */
package com.zenbeto.mtop.api.uc;

import com.zenbeto.cmn.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;
import com.zenbeto.uc.service.SellerPostQueryService;

import java.text.ParseException;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 服务首页查询(只有首页用)
 */
@Service("fairyClassHomePageApiService")
public class FairyClassHomePageApiService implements ApiService {
    private static final Logger logger = LoggerFactory.getLogger(FairyClassHomePageApiService.class);

    @Resource
    private SellerPostQueryService sellerPostQueryService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        Map<String, String> param = request.getDataStore();
        String pageNo = param.get("pageNo");
        String pageSize = param.get("pageSize");
        String postType = param.get("postType");
        // Unlike the paging values, the agent id comes from the token, so a request whose token
        // lacks one is rejected below.
        String agentId = request.getUserAuthToken().getAgentId();

        if (StringUtils.isEmpty(pageNo) || StringUtils.isEmpty(pageSize)
                || StringUtils.isEmpty(postType) || StringUtils.isEmpty(agentId)) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        // No number parsing happens here; pageNo and pageSize are logged and forwarded as raw
        // strings, so a non-numeric value is not caught in this method.
        logger.info("pageNo={},pageSize={},postType={}", pageNo, pageSize, postType);
        return sellerPostQueryService.homeClass(pageNo, pageSize, postType, agentId);
    }
}
