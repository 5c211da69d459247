/*
 * Updates the goods photo of one item for an admin. The user id comes from the auth token, and id
 * and goodsPhoto come from the data store. All three must be non-empty, or PARAM_IS_NULL is
 * returned. They are then forwarded to MtaskAdminService.updateMtaskPhoto, whose result is
 * returned unchanged.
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
 * @Description: 管理端管理员修改主图
 */
@Service(value="mtaskPhotoListApiService")
public class MtaskPhotoListApiService implements ApiService {

    private static final Logger logger = LoggerFactory.getLogger(MtaskPhotoListApiService.class);

    @Resource
    private MtaskAdminService mtaskAdminService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String userId = request.getUserAuthToken().getId();
        Map<String, String> param = request.getDataStore();
        // goodsPhoto is one string, and this method does not split it or check its form. Whatever
        // the client sends reaches the service intact.
        String goodsPhoto = param.get("goodsPhoto");
        String id = param.get("id");
        // An empty goodsPhoto is rejected, so this endpoint cannot be used to clear the photo.
        if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(id)
                || StringUtils.isEmpty(goodsPhoto)) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        // goodsPhoto is logged in full along with the ids.
        logger.info("userId={},id={},goodsPhoto={}", userId, id, goodsPhoto);
        Map<String, Object> par = new HashMap<>();
        par.put("userId", userId);
        // No agent id is read or passed here, unlike the other update endpoints.
        par.put("id", id);
        par.put("goodsPhoto", goodsPhoto);
        MtopResult result = mtaskAdminService.updateMtaskPhoto(par);

        return  result;
    }
}
