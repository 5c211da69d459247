/*
 * Saves an additional evaluation for a review task. The request's id is forwarded under the key
 * orgOrderOprId, together with the photo, the type and the optional word text, to
 * ReviewTaskService.saveAddEval, whose result is returned.
 */
package com.zenbeto.mtop.api.actv;

import com.zenbeto.actv.service.ReviewTaskService;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.common.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service("addEvalApiService")
public class AddEvalApiService implements ApiService{

    @Resource
    private ReviewTaskService reviewTaskService;

    @Override
    public MtopResult api(MtopInnerRequest mtopInnerRequest) throws ParseException {
        String userId = mtopInnerRequest.getUserAuthToken().getId();
        Map<String, String> par = mtopInnerRequest.getDataStore();
        String orgOrderOprId = par.get("id");
        String addEvalPhoto = par.get("addEvalPhoto");
        String addEvalType = par.get("addEvalType");
        String addEvalWord = par.get("addEvalWord");
        // Only id, addEvalPhoto and addEvalType are checked; userId from the token is not, and
        // addEvalWord may be null, so both can reach saveAddEval empty.
        if(StringUtils.isEmpty(orgOrderOprId)||StringUtils.isEmpty(addEvalPhoto)||StringUtils.isEmpty(addEvalType)){
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(),ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        // Unlike the other handlers here, this one writes nothing to the log.
        Map<String,Object> map = new HashMap<>();
        map.put("userId",userId);
        map.put("orgOrderOprId",orgOrderOprId);
        map.put("addEvalPhoto",addEvalPhoto);
        map.put("addEvalType",addEvalType);
        map.put("addEvalWord",addEvalWord);
        return  reviewTaskService.saveAddEval(map);
    }
}
