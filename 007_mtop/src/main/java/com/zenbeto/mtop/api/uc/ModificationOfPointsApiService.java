/*
 * Modifies or deletes a seller post identified by postId, which is read as a request parameter.
 * The method reads nothing from the auth token. Validation is limited to a non-empty postId, and
 * the SellerPostQueryService result is returned unchanged.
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
 * 修改删除帖子(不需要审核的帖子直接修改)
 *
 *
 */
@Service("modificationOfPointsApiService")
public class ModificationOfPointsApiService implements ApiService {
    private final static Logger logger = LoggerFactory.getLogger(ModificationOfPointsApiService.class);

    @Resource
    private SellerPostQueryService sellerPostQueryService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        // postId is the only input. A null or zero-length value ends the call with the cmn
        // package's PARAM_IS_NULL message and code before logging.
        String postId = request.getParam("postId");

        if (StringUtils.isEmpty(postId)) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        logger.info("postId={}", postId);

        // 修改删除帖子(不需要审核的帖子直接修改)
        MtopResult mtopResult1 = sellerPostQueryService.modificationOfPoints(postId);
        return mtopResult1;

    }
}
