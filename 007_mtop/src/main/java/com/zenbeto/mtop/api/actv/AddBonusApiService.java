/*
 * Raises the bounty on a task for the authenticated user. All five request fields are required.
 * Once they are present, bounty is parsed to BigDecimal, leftNum to Long and version to Integer
 * before the map goes to JlMtaskService.addBonus, whose result is returned.
 */
package com.zenbeto.mtop.api.actv;

import com.zenbeto.actv.service.JlMtaskService;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.common.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 *
 * 增加任务赏金
 *
 */
@Service("addBonusApiService")
public class AddBonusApiService implements ApiService{

    private static  final Logger logger = LoggerFactory.getLogger(AddBonusApiService.class);

    @Resource
    private JlMtaskService jlMtaskService;

    @Override
    public MtopResult api(MtopInnerRequest mtopInnerRequest) throws ParseException {
        String userId=mtopInnerRequest.getUserAuthToken().getId();
        Map<String, String> param = mtopInnerRequest.getDataStore();
        String id = param.get("id");
        String taskNo = param.get("taskNo");
        String bounty = param.get("bounty");
        String leftNum = param.get("leftNum");
        String version = param.get("version");
        if(StringUtils.isEmpty(userId)||StringUtils.isEmpty(id)
                ||StringUtils.isEmpty(taskNo)||StringUtils.isEmpty(bounty)||StringUtils.isEmpty(leftNum)
                ||StringUtils.isEmpty(version)){
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }else{
            // Only the identifiers are logged, not the bounty amount, the remaining count or the
            // version.
            logger.info("userId={},id={},taskNo={}",userId,id,taskNo);
            Map<String,Object> par = new HashMap<>();
            par.put("userId",userId);
            par.put("id",id);
            par.put("taskNo",taskNo);
            // Parsing happens after the empty check, so "abc" in bounty, "2.5" in leftNum or "1.0"
            // in version throws NumberFormatException out of api instead of returning
            // PARAM_IS_NULL. By contrast, "5.50", "2" and "3" become 5.50, 2L and 3.
            par.put("bounty",new BigDecimal(bounty));
            par.put("leftNum",Long.parseLong(leftNum));
            par.put("version",Integer.parseInt(version));
            return jlMtaskService.addBonus(par);
        }
    }
}
