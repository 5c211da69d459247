/*
 * Binds a bank card for an agent. It checks that the caller's token id and eight card fields from
 * the request are all present. It then logs the binding with the card number cut to its last four
 * characters and passes the request's own data store, not a rebuilt map, to the user card service.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.UserCardService;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.common.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 绑定银行卡接口
 *
 */

@Service("saveAgentCardApiService")
public class SaveAgentCardApiService implements ApiService {
    private static final Logger logger = LoggerFactory.getLogger(SaveAgentCardApiService.class);


    @Autowired
    private UserCardService userCardService;

    @Override
    public MtopResult api(MtopInnerRequest request){
        String userId = request.getUserAuthToken().getId();

        Map<String,String> param = request.getDataStore();
        // id is not validated; it is logged and reaches the service exactly as it arrived in the
        // data store.
        String id = param.get("id");
        String agentId = param.get("agentId");
        String bankName = param.get("bankName");
        String bankId = param.get("bankId");
        String subbranch = param.get("subbranch");

        String province = param.get("province");
        String city = param.get("city");
        String bankNo = param.get("bankNo");
        String userName = param.get("userName");

        if(StringUtils.isEmpty(userId)||StringUtils.isEmpty(agentId)||StringUtils.isEmpty(bankName)||
                StringUtils.isEmpty(subbranch)||StringUtils.isEmpty(province)||StringUtils.isEmpty(city)
                ||StringUtils.isEmpty(bankNo)||StringUtils.isEmpty(userName)||StringUtils.isEmpty(bankId)){
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(),ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        // StringUtils.right keeps the last four characters, so a card number ending in 1234 is
        // logged as ****1234; userName and bankId are not logged.
        logger.info("userId={},id={},agentId={},bankName={},subbranch={},province={},city={},bankNo=****{}",
                new Object[]{userId,id,agentId,bankName,subbranch,province,city,StringUtils.right(bankNo,4)});

        // Because param is the raw data store, any extra keys the client sent also reach
        // bindBankCard.
        return userCardService.bindBankCard(param);
    }
}
