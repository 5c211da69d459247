/*
 * Checks the fields of a merchant bind edit and forwards the request's data-store map to
 * SysUserBindService.updateBindMuch, returning its result. The user id comes from the auth token
 * and is checked and logged, but this code adds no userId entry to the map before forwarding it.
 */
package com.zenbeto.mtop.api.uc;

import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.common.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;
import com.zenbeto.uc.service.SysUserBindService;

import java.text.ParseException;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 描述:
 * 编辑商户
 */
@Service("updateBindMuchApiService")
public class UpdateBindMuchApiService implements ApiService {

    private static final Logger logger = LoggerFactory.getLogger(SysUserBindApiService.class);

    @Resource
    private SysUserBindService sysUserBindService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {

        Map<String, String> map = request.getDataStore();

        String userId = request.getUserAuthToken().getId();
        String account = map.get("account");
        String receiver = map.get("receiver");
        String mobile = map.get("mobile");
        String province = map.get("province");
        String city = map.get("city");
        String area = map.get("area");
        String addr = map.get("addr");
        String bindPhoto1 = map.get("bindPhoto1");
        String bindPhoto2 = map.get("bindPhoto2");
        String bindType = map.get("bindType");
        String grade = map.get("grade");

        // Grade is required only when bindType is exactly "4" or "5". For example, bindType "4"
        // with grade "" is rejected, while bindType "2" with no grade passes. A null bindType
        // makes both equals calls false, and the general check below catches it.
        if(("4".equals(bindType) || "5".equals(bindType)) && StringUtils.isEmpty(grade)){
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(),ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        // Eleven values must be non-null and non-empty: grade is not among them, and both
        // bindPhoto1 and bindPhoto2 are required.
        if(StringUtils.isEmpty(userId) || StringUtils.isEmpty(account) || StringUtils.isEmpty(receiver) || StringUtils.isEmpty(mobile) || StringUtils.isEmpty(province) || StringUtils.isEmpty(city) || StringUtils.isEmpty(area) || StringUtils.isEmpty(addr) || StringUtils.isEmpty(bindPhoto1) || StringUtils.isEmpty(bindPhoto2) || StringUtils.isEmpty(bindType)){
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(),ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }

        logger.info("userId={},account={},receiver={},mobile={},province={},city={},area={},addr={},bindPhoto1={},bindPhoto2={},bindType={}",userId,account,receiver,mobile,province,city,area,addr,bindPhoto1,bindPhoto2,bindType);

        // Only the fields above are checked, and nothing is removed from the map, so any other
        // keys reach the service as sent.
        return sysUserBindService.updateBindMuch(map);
    }

}
