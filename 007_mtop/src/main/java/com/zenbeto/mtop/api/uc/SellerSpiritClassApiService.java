/*
 * Works from the agent id in the auth token rather than the user id. When the agent id is
 * non-empty it returns businessCenterService.businessCenter for that agent; otherwise it returns a
 * PARAM_IS_NULL result. It reads no request parameters and writes no log.
 */
package com.zenbeto.mtop.api.uc;

import com.zenbeto.cmn.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;
import com.zenbeto.uc.service.BusinessCenterService;

import java.text.ParseException;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service("sellerSpiritClassApiService")
public class SellerSpiritClassApiService implements ApiService {

    @Resource
    private BusinessCenterService businessCenterService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String agentId = request.getUserAuthToken().getAgentId();
        if(StringUtils.isEmpty(agentId)){
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(),ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        return businessCenterService.businessCenter(agentId);
    }
}
