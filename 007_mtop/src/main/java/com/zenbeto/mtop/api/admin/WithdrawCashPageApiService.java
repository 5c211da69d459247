/*
 * Supplies the dictionary lists a withdrawal page needs: the "user_type" and "status_type" entries
 * from SysCacheUtils, returned together in one map. The request must carry a logged-in user id,
 * but no request data is read.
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

/**
 * @description 保证金提现接口
 */
@Service("withdrawCashPageApiService")
public class WithdrawCashPageApiService implements ApiService {

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        //用户ID
        String userId = request.getUserAuthToken().getId();
        if (StringUtils.isEmpty(userId)) {
            // Without a user id in the token, no dictionary data is returned.
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        // The map holds only two entries, under the keys "userTypeList" and "statusTypeList",
        // which the caller reads by name.
        Map<String,Object> params = new HashMap<>(16);
        //用户类型
        params.put("userTypeList",SysCacheUtils.getDictList("user_type"));
        //状态类型
        params.put("statusTypeList",SysCacheUtils.getDictList("status_type"));
        return MtopResult.of(params);
    }
}
