/*
 * Saves what a buyer submits for an evaluation task after sending the show account: photos, a
 * video and a comment text. Only the user id from the auth token and oprId from the request data
 * are required. The three content fields are passed on as they arrive, possibly null, to
 * JlMtaskOrderVOService.evalGoodsShowSave.
 */
package com.zenbeto.mtop.api.actv;

import com.zenbeto.actv.service.JlMtaskOrderVOService;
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
 * 买手-评价订单-提交秀账号后，保存上传的图片、视频和评论
 *
 */
@Service(value = "buyerEvalShowSaveApiService")
public class BuyerEvalShowSaveApiService implements ApiService {
    private static final Logger logger = LoggerFactory.getLogger(BuyerEvalShowSaveApiService.class);
    @Resource
    private JlMtaskOrderVOService jlMtaskOrderVOService;

    @Override
    public MtopResult api(MtopInnerRequest mtopInnerRequest) throws ParseException {
        String userId = mtopInnerRequest.getUserAuthToken().getId();
        Map<String, String> param = mtopInnerRequest.getDataStore();
        String oprId = param.get("oprId");
        String fivePhotos = param.get("fivePhotos");
        String comment = param.get("comment");
        String video = param.get("video");
        // Only the two identifiers are checked. fivePhotos, comment and video may each be missing,
        // so an empty submission with a valid oprId still reaches the service.
        if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(oprId)) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        // comment is left out of this log line, while fivePhotos and video are logged.
        logger.info("userId={},oprId={},fivePhotos={},video={}", userId, oprId, fivePhotos, video);
        // The three content values keep their request key names in par.
        Map<String, Object> par = new HashMap<>();
        par.put("userId", userId);
        par.put("oprId", oprId);
        par.put("fivePhotos", fivePhotos);
        par.put("video", video);
        par.put("comment", comment);
        return jlMtaskOrderVOService.evalGoodsShowSave(par);
    }
}
