/*
 * Builds the option lists an admin recharge page needs. It first checks that the caller's token
 * carries an id, then reads four dictionaries from the system cache by type key and returns them
 * together in one result map. No request data other than the token is read.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.base.util.SysCacheUtils;
import com.zenbeto.cmn.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service("rechargePageApiService")
public class RechargePageApiService implements ApiService {

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {

        String hostId = request.getUserAuthToken().getId();
        if (StringUtils.isEmpty(hostId)) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        // Each entry maps a list name to the cached dictionary for one type, so user_type becomes
        // userTypeList, and the client reads the lists by these keys.
        Map<String, Object> params = new HashMap<String, Object>(16);
        params.put("userTypeList", SysCacheUtils.getDictList("user_type"));
        params.put("payTypeList", SysCacheUtils.getDictList("pay_type"));
        params.put("rechargeTypeList", SysCacheUtils.getDictList("recharge_type"));
        params.put("statusTypeList", SysCacheUtils.getDictList("status_type"));
        return MtopResult.of(params);
    }
}
