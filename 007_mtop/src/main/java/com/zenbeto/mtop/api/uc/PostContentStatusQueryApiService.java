/*
 * Queries a seller post's content by post id. The id comes from the request parameters, must be
 * non-empty, is logged, and is passed to SellerPostQueryService.findByContent, whose result is
 * returned unchanged. It follows the same steps as the post-modification endpoint and differs only
 * in the service method it calls.
 */
package com.zenbeto.mtop.api.uc;

import com.zenbeto.cmn.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;
import com.zenbeto.uc.service.SellerPostQueryService;

import java.text.ParseException;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 查询卖家发布帖子
 *
 */
@Service("postContentStatusQueryApiService")
public class PostContentStatusQueryApiService implements ApiService {
    private final static Logger logger = LoggerFactory.getLogger(PostContentStatusQueryApiService.class);

    @Resource
    private SellerPostQueryService sellerPostQueryService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String postId = request.getParam("postId");

        // Both null and zero-length postId values are rejected with the cmn package's
        // PARAM_IS_NULL message and code, so the service never sees them.
        if (StringUtils.isEmpty(postId)) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        logger.info("postId={}", postId);

        // 查询卖家发布帖子
        MtopResult mtopResult1 = sellerPostQueryService.findByContent(postId);
        return mtopResult1;

    }
}
