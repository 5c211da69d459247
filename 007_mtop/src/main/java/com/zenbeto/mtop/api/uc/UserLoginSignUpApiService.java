/*
 * Registers a new user after a chain of checks, each of which returns a coded error result on
 * failure. The checks are: the required fields for the invitation type, the two password fields
 * matching, the mobile not yet registered, and the code stored in Redis under mobile plus code.
 * When all pass, it fills a parameter map and lets the registration service create the user. A
 * success with data then gets a token built from it before a bare success is returned; any other
 * registration result is returned as given.
 */
package com.zenbeto.mtop.api.uc;

import com.zenbeto.actv.constant.BizConstant;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.biz.util.UserTokenHelper;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.common.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;
import com.zenbeto.phoenix.cache.redis.RedisManagerImpl;
import com.zenbeto.uc.service.RegistService;
import com.zenbeto.uc.service.SysUserService;

import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 注册功能
 */
@Service("userLoginSignUpApiService")
public class UserLoginSignUpApiService implements ApiService {
    private static final Logger logger = LoggerFactory.getLogger(UserLoginSignUpApiService.class);

    @Resource
    private SysUserService sysUserService;

    @Resource
    private RedisManagerImpl redisManager;

    @Resource
    private RegistService registService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        Map<String, String> map = request.getDataStore();
        String mobile = map.get("mobile");
        String identCode = map.get("identCode");
        String password = map.get("password");
        String oldPassword = map.get("oldPassword");
        String userType = map.get("userType");
        String inviteCode = map.get("inviteCode");
        String qq = map.get("qq");
        String userName = map.get("userName");
        String inviteCodeType = map.get("inviteCodeType");
        String agentId = map.get("agentId");
        // inviteCodeType selects the required fields: "1" needs mobile, identCode, both passwords,
        // userType and qq, and "0" needs all of these plus inviteCode. Other non-empty values
        // match neither branch, so no field check is made for them here.
        if (StringUtils.isEmpty(inviteCodeType)) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        } else if ("1".equals(inviteCodeType) && (StringUtils.isEmpty(mobile)
                || StringUtils.isEmpty(identCode)
                || StringUtils.isEmpty(password)
                || StringUtils.isEmpty(oldPassword)
                || StringUtils.isEmpty(userType)
                || StringUtils.isEmpty(qq))) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        } else if ("0".equals(inviteCodeType) && (StringUtils.isEmpty(mobile)
                || StringUtils.isEmpty(identCode)
                || StringUtils.isEmpty(password)
                || StringUtils.isEmpty(oldPassword)
                || StringUtils.isEmpty(userType)
                || StringUtils.isEmpty(qq)
                || StringUtils.isEmpty(inviteCode))) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        // password and oldPassword act as entry and confirmation and must be equal character for
        // character.
        if (!password.equals(oldPassword)) {
            return MtopResult.of(ExceptionMsgEnum.REPEAT_PWD_ERROR.getMsg(), ExceptionMsgEnum.REPEAT_PWD_ERROR.getCode());
        }

        // 检查用户是否存在  true->不存在  false->已存在
        if (!sysUserService.checkUserUniqueByMobile(mobile, "")) {
            // This is the reverse of the reset flow: false from the uniqueness check means the
            // mobile is already taken, which blocks registration.
            return MtopResult.of(ExceptionMsgEnum.USE_PHONE_IS_EXIST.getMsg(), ExceptionMsgEnum.USE_PHONE_IS_EXIST.getCode());
        }

        // The key uses the same scheme as the reset flow, mobile followed directly by the code, so
        // the code must have been stored under this concatenated key.
        String mobileCode = mobile + identCode;

        // No stored value, or a different one, makes identCode.equals(code) false and returns the
        // code error.
        String code = (String) redisManager.getString(mobileCode).getModule();
        // 判断验证码是否正确
        if (StringUtils.isBlank(mobileCode) || !identCode.equals(code)) {
            return MtopResult.of(ExceptionMsgEnum.USE_PHONE_IDENTIFVING_CODE_IS_ERROR.getMsg(), ExceptionMsgEnum.USE_PHONE_IDENTIFVING_CODE_IS_ERROR.getCode());
        }
        // The platform agent id is filled in only when userType is "1" and no agentId was sent;
        // other user types keep whatever agentId arrived, possibly null.
        if (StringUtils.isEmpty(agentId) && "1".equals(userType)) {
            agentId = BizConstant.PLATRFORM_AGENT_ID;
        }
        // identCode is left out of the map because it only served the check above; userName and
        // agentId may be null here.
        Map<String, String> param = new HashMap<>();
        param.put("mobile", mobile);
        param.put("password", password);
        param.put("userType", userType);
        param.put("inviteCode",inviteCode);
        param.put("qq",qq);
        param.put("inviteCodeType",inviteCodeType);
        param.put("userName",userName);
        param.put("agentId",agentId);
        logger.info("mobile={},identCode={},userType={},qq={},inviteCode={},inviteCodeType={},userName={},agentId={}", mobile, identCode, userType, qq, inviteCode, inviteCodeType, userName, agentId);
        MtopResult registResult = registService.regist(param);
        if(registResult.isSuccess()){
            // The data is cast without a type check, as in the login flow; null data skips token
            // creation and returns the service result instead of a bare success.
            Map<String, String> resultMap = (Map<String, String>) registResult.getData();
            if(null != resultMap){
                // The token string returned here is neither saved nor returned, and the caller
                // gets a success with no data.
                UserTokenHelper.createTokenAndReturnMat(resultMap, request.getMtopRequest());
                return MtopResult.success();
            }
        }
        return registResult;
    }
}
