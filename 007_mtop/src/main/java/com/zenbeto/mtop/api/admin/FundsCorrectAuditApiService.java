/*
 * Records one funds correction. It reads the target user, amount, operation and business types,
 * content, contact fields and optional related-user fields from the data store, and checks that
 * the required ones are present. It then passes them with the operator's user id from the token to
 * FundsCorrectService.saveFundsCorrect and returns its result. The amount is converted to
 * BigDecimal at the call, so its exact decimal text is kept.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.FundsCorrectService;
import com.zenbeto.cmn.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("fundsCorrectAuditApiService")
public class FundsCorrectAuditApiService implements ApiService {

    private static final Logger logger = LoggerFactory.getLogger(FundsCorrectAuditApiService.class);
    @Resource
    private FundsCorrectService fundsCorrectService;

    @SuppressWarnings ("unchecked")
        @Override
        public MtopResult api(MtopInnerRequest request) throws ParseException {
            String userId = request.getUserAuthToken().getId();
            Map<String,String> params = request.getDataStore();
            String opType = params.get("opType");
            String busiType = params.get("busiType");
            String targetUserType = params.get("targetUserType");
            String targetUserCode = params.get("targetUserCode");
            String targetId = params.get("targetId");
            String relationUserCode = params.get("relationUserCode");
            String relationId = params.get("relationId");
            String amt = params.get("amt");
            String content = params.get("content");
            String mobile = params.get("mobile");
            String userName = params.get("userName");
            String relationUserType = params.get("relationUserType");
            // Every field, including mobile and userName, is logged before validation, so rejected
            // requests also appear in the log.
            logger.info("userId={},opType={},busiType={},targetUserType={},targetUserCode={},relationUserCode={},amt={},content={},mobile={},userName={},targetId={},relationId={},relationUserType={}", userId,opType,busiType,targetUserType,targetUserCode,relationUserCode,amt,content,mobile,userName,targetId,relationId,relationUserType);
            // Ten values are mandatory for every opType. relationUserCode, relationId and
            // relationUserType are left to the opType check below.
            if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(opType) || StringUtils.isEmpty(busiType)  || StringUtils.isEmpty(targetUserType)
                    ||StringUtils.isEmpty(targetUserCode)  || StringUtils.isEmpty(amt)  ||StringUtils.isEmpty(content)
                    || StringUtils.isEmpty(mobile)  || StringUtils.isEmpty(userName)||StringUtils.isEmpty(targetId)){
                return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
            }
            // Only opType "1" needs the related user, so for it all three relation fields must
            // also be non-empty. Any other opType passes them through, possibly as null.
            if ("1".equals(opType)){  //需要关联用户信息
                if (StringUtils.isEmpty(relationUserCode) || StringUtils.isEmpty(relationId)||StringUtils.isEmpty(relationUserType)){
                    return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
                }
            }

            // new BigDecimal(amt) throws NumberFormatException for text such as "12a", and that
            // escapes api rather than becoming an error result. A value of "12.50" keeps its scale
            // of two. The argument order follows the service signature, not the order the fields
            // are read, so keep it aligned when editing.
            return fundsCorrectService.saveFundsCorrect(targetId,targetUserType,relationId,relationUserType,userId,opType,busiType,targetUserCode,relationUserCode,new BigDecimal(amt),content,mobile,userName);
        }
}
