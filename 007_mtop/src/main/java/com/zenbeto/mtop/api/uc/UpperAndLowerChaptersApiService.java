/*
 * Checks paging and relation parameters and asks SellerPostQueryService.andLowerChapters for the
 * matching page, returning its result as it is. Unlike the map-based services, it passes six
 * separate strings, and it takes agentId from the auth token instead of the request data.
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
 * 描述:
 * 上下级关系
 */
@Service("upperAndLowerChaptersApiService")
public class UpperAndLowerChaptersApiService implements ApiService {


    private static final Logger logger = LoggerFactory.getLogger(UpperAndLowerChaptersApiService.class);

    @Resource
    private SellerPostQueryService sellerPostQueryService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        Map<String, String> param = request.getDataStore();
        String pageNo = param.get("pageNo");
        String pageSize = param.get("pageSize");
        String postType = param.get("postType");
        String upperId = param.get("upperId");
        String postId = param.get("postId");
        // The agent id is read from the token, not from the data store, so an agentId key in the
        // request data has no effect here.
        String agentId = request.getUserAuthToken().getAgentId();
        // PARAM_IS_NULL here comes from com.zenbeto.cmn.msg.ExceptionMsgEnum, not the mtop enum
        // the sibling services use.
        if(StringUtils.isEmpty(pageNo)||StringUtils.isEmpty(pageSize)||StringUtils.isEmpty(postType)||StringUtils.isEmpty(upperId)||StringUtils.isEmpty(postId)||StringUtils.isEmpty(agentId)){
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(),ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        logger.info("pageNo={},pageSize={},postType={},upperId={},postId={},agentId={}",pageNo,pageSize,postType,upperId,postId,agentId);

        // The arguments keep the order in which they were read. pageNo and pageSize are still
        // strings and are not parsed or range-checked in this method.
        return  sellerPostQueryService.andLowerChapters(pageNo,pageSize,postType,upperId,postId,agentId);
    }
}
