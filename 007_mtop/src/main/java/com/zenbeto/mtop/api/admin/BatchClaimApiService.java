/*
 * Claims several records at once for the calling user. The ids value is parsed as a JSON array,
 * and the user id and raw ids text are checked for emptiness. The parsed list then goes with the
 * user id in a map to batchClaim.
 */
package com.zenbeto.mtop.api.admin;

import com.alibaba.fastjson.JSONArray;
import com.zenbeto.admin.service.SellerManageService;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.common.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.text.ParseException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * 批量认领
 */
@Service("batchClaimApiService")
public class BatchClaimApiService implements ApiService {
    @Resource
    private SellerManageService sellerManageService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String userId = request.getUserAuthToken().getId();
        String idStr = request.getDataStore().get("ids");
        // Input such as ["a1","b2"] becomes a two-element list. The raw cast to List does not
        // check that the elements are strings.
        List<String> ids = (List) JSONArray.parse(idStr);
        if(StringUtils.isEmpty(userId) || StringUtils.isEmpty(idStr)){
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(),ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        Map<String, Object> map = new HashMap<>();
        map.put("ids", ids);
        map.put("userId", userId);
        return sellerManageService.batchClaim(map);
    }
}
