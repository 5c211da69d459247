/*
 * Collects the evidence submitted for one merchant order and passes it to the admin service for
 * saving. The user id comes from the auth token. oprId and many optional fields, mostly photo
 * references plus order number, amount, comment, video and shipping details, come from the data
 * store. Only the user id and oprId are required. Every field is copied into one map under its
 * request key and sent to MtaskAdminService.queryOrderOprSave, whose result is returned unchanged.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.MtaskAdminService;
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
 * @Description: 管理端对招商订单提交证据
 */
@Service(value="mtaskOrderOprSaveApiService")
public class MtaskOrderOprSaveApiService implements ApiService {

    private static final Logger logger = LoggerFactory.getLogger(MtaskOrderOprSaveApiService.class);

    @Resource
    private MtaskAdminService mtaskAdminService;
    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {

        // No agent id is read here, unlike the update endpoints, so the saved data is keyed only
        // by user and oprId.
        String userId = request.getUserAuthToken().getId();
        Map<String, String> param = request.getDataStore();
        String oprId = param.get("oprId");
        String collPhotoOne = param.get("collPhotoOne");
        String collPhotoTwo = param.get("collPhotoTwo");
        String collPhotoThree = param.get("collPhotoThree");
        String cartPhoto = param.get("cartPhoto");
        String orderPhotoOne = param.get("orderPhotoOne");
        String orderPhotoTwo = param.get("orderPhotoTwo");
        String orderPhotoThree = param.get("orderPhotoThree");
        String searchPhoto = param.get("searchPhoto");
        // collPhoto is a separate key from collPhotoOne to collPhotoThree. Likewise randomPhoto is
        // separate from randomPhoto1 to randomPhoto3, and each is forwarded on its own.
        String collPhoto = param.get("collPhoto");
        String randomPhoto = param.get("randomPhoto");
        String headerPhoto = param.get("headerPhoto");
        String browseCartPhoto = param.get("browseCartPhoto");
        String randomPhoto1 = param.get("randomPhoto1");
        String randomPhoto2 = param.get("randomPhoto2");
        String randomPhoto3 = param.get("randomPhoto3");
        String chatPhoto = param.get("chatPhoto");
        String quesPhoto = param.get("quesPhoto");
        String sharePhoto = param.get("sharePhoto");
        String payPhoto = param.get("payPhoto");
        String taoOrderNo = param.get("taoOrderNo");
        // actualAmt and expressFee stay strings. A value such as "12.50" reaches the service as
        // text, with no numeric check here.
        String actualAmt = param.get("actualAmt");
        String taoPass = param.get("taoPass");
        String expressPhoto = param.get("expressPhoto");
        String evalPhoto = param.get("evalPhoto");
        String fivePhotos = param.get("fivePhotos");
        String comment = param.get("comment");
        String video = param.get("video");
        String expressCompany = param.get("expressCompany");
        String expressNumber = param.get("expressNumber");
        String expressFee = param.get("expressFee");
        String expressPhotoShow = param.get("expressPhotoShow");
        String addEvalPhoto = param.get("addEvalPhoto");
        // Only these two are required. Every other field may be absent, and the service then gets
        // null under that key, so partial submissions pass.
        if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(oprId) ) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        // Only the user id, oprId, payPhoto, taoOrderNo and actualAmt are logged. The other fields
        // do not appear in the log.
        logger.info("userId={},oprId={},payPhoto={},taoOrderNo={},actualAmt={}", userId, oprId, payPhoto, taoOrderNo, actualAmt);
        Map<String, Object> par = new HashMap<>();
        par.put("userId", userId);
        // This key stays "oprId", unlike the detail endpoints that rename it to "id". The service
        // must read it under this name.
        par.put("oprId", oprId);
        // The put order differs from the read order above. That is harmless because HashMap keeps
        // no order and each key is written once.
        par.put("collPhotoOne", collPhotoOne);
        par.put("collPhotoTwo", collPhotoTwo);
        par.put("collPhotoThree", collPhotoThree);
        par.put("orderPhotoOne", orderPhotoOne);
        par.put("orderPhotoTwo", orderPhotoTwo);
        par.put("orderPhotoThree", orderPhotoThree);
        par.put("cartPhoto", cartPhoto);
        par.put("searchPhoto", searchPhoto);
        par.put("collPhoto", collPhoto);
        par.put("randomPhoto", randomPhoto);
        par.put("headerPhoto", headerPhoto);
        par.put("browseCartPhoto", browseCartPhoto);
        par.put("randomPhoto1", randomPhoto1);
        par.put("randomPhoto2", randomPhoto2);
        par.put("randomPhoto3", randomPhoto3);
        par.put("chatPhoto", chatPhoto);
        par.put("quesPhoto", quesPhoto);
        par.put("sharePhoto", sharePhoto);
        par.put("payPhoto", payPhoto);
        par.put("taoOrderNo", taoOrderNo);
        par.put("actualAmt", actualAmt);
        par.put("taoPass", taoPass);
        par.put("evalPhoto", evalPhoto);
        par.put("expressPhoto", expressPhoto);
        par.put("fivePhotos", fivePhotos);
        par.put("video", video);
        par.put("comment", comment);
        par.put("expressCompany", expressCompany);
        par.put("expressNumber", expressNumber);
        par.put("expressFee", expressFee);
        par.put("expressPhotoShow", expressPhotoShow);
        par.put("addEvalPhoto", addEvalPhoto);
        // The service decides how null or empty fields are stored. This method applies no
        // defaults.
        MtopResult result = mtaskAdminService.queryOrderOprSave(par);

        return  result;
    }
}
