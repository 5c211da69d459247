/*
 * Checks a new bind request built from account, contact, address, photo and type fields, adds the
 * caller's token id to the map and calls SysUserBindService.bindMuch, returning its result. Unlike
 * the edit endpoint, it requires gender and the second and third photos, and it never reads
 * bindPhoto1.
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
 * 邀请商户
 */
@Service("userBindMuchApiService")
public class UserBindMuchApiService implements ApiService {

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
        String bindPhoto2 = map.get("bindPhoto2");
        String bindPhoto3 = map.get("bindPhoto3");
        String bindType = map.get("bindType");
        String gender = map.get("gender");
        String grade = map.get("grade");
        // As in the bind edit, grade is needed only for bindType "4" or "5". For example, bindType
        // "5" with a null grade is rejected here, while bindType "1" with a null grade goes on to
        // the general check. Both failures give the same result.
        if(("4".equals(bindType) || "5".equals(bindType)) && StringUtils.isEmpty(grade)){
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(),ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        // Twelve values must be non-null and non-empty; whitespace-only values such as " " still
        // pass StringUtils.isEmpty.
        if(StringUtils.isEmpty(userId) || StringUtils.isEmpty(account) || StringUtils.isEmpty(receiver) || StringUtils.isEmpty(mobile) || StringUtils.isEmpty(province) || StringUtils.isEmpty(city) || StringUtils.isEmpty(area) || StringUtils.isEmpty(addr) || StringUtils.isEmpty(bindPhoto2) || StringUtils.isEmpty(bindPhoto3) || StringUtils.isEmpty(bindType) || StringUtils.isEmpty(gender)){
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(),ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }

        logger.info("userId={},account={},receiver={},mobile={},province={},city={},area={},addr={},bindPhoto2={},bindPhoto3={},bindType={},gender={}",userId,account,receiver,mobile,province,city,area,addr,bindPhoto2,bindPhoto3,bindType,gender);

        // This is added after validation so that the service gets the token's id; put overwrites
        // any userId the client placed in the request data.
        map.put("userId",userId);

        return sysUserBindService.bindMuch(map);
    }

}
