/*
 * Approves buyer shows during audit. It reads userId from the token and a single ids string from
 * the request data, and returns PARAM_IS_NULL when either is null or empty. Otherwise it forwards
 * both to AdBuyShowOprService.auditBuyerShow1.
 */
package com.zenbeto.mtop.api.actv;

import com.zenbeto.actv.service.AdBuyShowOprService;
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
 * 买家秀审核通过
 *
 */
@Service("auditPhotoSucApiService")
public class AuditPhotoSucApiService implements ApiService {
    private static  final Logger logger = LoggerFactory.getLogger(AuditPhotoSucApiService.class);


    @Resource
    private AdBuyShowOprService adBuyShowOprService;

    @Override
    public MtopResult api(MtopInnerRequest mtopInnerRequest) throws ParseException {
        String userId=mtopInnerRequest.getUserAuthToken().getId();
        Map<String, String> map = mtopInnerRequest.getDataStore();
        String ids = map.get("ids");
        if( StringUtils.isEmpty(userId)||StringUtils.isEmpty(ids) ){
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }else{
            logger.info("userId={},ids={}",userId,ids);
            Map<String,Object> par = new HashMap<>();
            par.put("userId",userId);
            // ids is passed as the raw string, without splitting or counting here, so how many
            // shows one call covers depends on how auditBuyerShow1 reads the string.
            par.put("ids",ids);
            return adBuyShowOprService.auditBuyerShow1(par);
        }
    }
}
