/*
 * Submits user feedback. It requires the user id and an opinion text, accepts an optional photo,
 * and forwards them to sellerPostQueryService.sysFeedback.
 */
package com.zenbeto.mtop.api.uc;

import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.common.msg.ExceptionMsgEnum;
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
 * @Package: com.zenbeto.mtop.api.uc
 * @ClassName: SysFeedbackApiService
 * @Description:用户提交意见反馈
 */
@Service("sysFeedbackApiService")
public class SysFeedbackApiService implements ApiService {
    private static final Logger logger = LoggerFactory.getLogger(SysFeedbackApiService.class);

    @Resource
    private SellerPostQueryService sellerPostQueryService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String userId = request.getUserAuthToken().getId();
        Map<String,String> map = request.getDataStore();
        String opinion = map.get("opinion");//意见
        String photo = map.get("photo");//照片
        // photo is not part of this check, so feedback without a photo is accepted and forwarded
        // with whatever value photo had, possibly null.
        if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(opinion)){
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(),ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        logger.info("userId={},opinion={},photo={}",userId,opinion,photo);
        // The request's own data store is changed and passed on, so the service gets every
        // original entry plus userId. Putting opinion and photo back only rewrites them with the
        // values already read.
        map.put("userId",userId);
        map.put("opinion",opinion);
        map.put("photo",photo);
        return sellerPostQueryService.sysFeedback(map);
    }
}
