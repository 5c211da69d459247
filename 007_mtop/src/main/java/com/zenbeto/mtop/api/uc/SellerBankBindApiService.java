/*
 * Binds a bank card to the calling seller after checking a verification code held in Redis. The
 * card fields come from the request's data store and the user id from its auth token. The code is
 * looked up under a key built from the request's user id plus the submitted code. Only when the
 * stored value matches is the key deleted and the fields passed to the card service, whose result
 * is returned.
 */
package com.zenbeto.mtop.api.uc;

import com.zenbeto.cmn.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;
import com.zenbeto.phoenix.cache.redis.RedisManagerImpl;
import com.zenbeto.uc.service.SysUserCardService;

import java.text.ParseException;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("sellerBankBindApiService")
public class SellerBankBindApiService implements ApiService {
    private  static final Logger logger = LoggerFactory.getLogger(SellerBankBindApiService.class);

    @Resource
    private SysUserCardService cardService;

    @Resource
    private RedisManagerImpl redisManager;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        Map<String,String> params = request.getDataStore();
        String bankNo = params.get("bankNo");
        String userName = params.get("userName");
        String bankName = params.get("bankName");
        String bankId = params.get("bankId");
        String subbranch = params.get("subbranch");
        String province = params.get("province");
        String city  = params.get("city");
        String remark = params.get("remark");
        String identCode = params.get("code");
        String mobile = String.valueOf(request.getUserId());
        String bindId = params.get("bindId");
        String userId = request.getUserAuthToken().getId();
        // Only the last four characters of the card number are logged, and the code and account
        // holder name are left out.
        logger.info("userId={},bankNo=****{},bankName={},bankId={},subbranch={},province={},city={},remark={},mobile={},bindId={}",
                userId,StringUtils.right(bankNo,4),bankName,bankId,subbranch,province,city,remark,mobile,bindId);
        // Province, city, remark and bindId may be empty; all other card fields, the user id and
        // the code are required.
        if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(bankNo) || StringUtils.isEmpty(userName) || StringUtils.isEmpty(bankName)
                || StringUtils.isEmpty(bankId) || StringUtils.isEmpty(subbranch) || StringUtils.isEmpty(identCode)){
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(),ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        // For example, user id 5 and code 1234 give the key "51234".
        String mobileCode = mobile+identCode;
        String code = (String) redisManager.getString(mobileCode).getModule();
        // Any stored value that is absent or differs from the submitted code ends the call with
        // the code error.
        if (!identCode.equals(code)){
            return MtopResult.of(ExceptionMsgEnum.USE_PHONE_IDENTIFVING_CODE_IS_ERROR.getMsg(),
                    ExceptionMsgEnum.USE_PHONE_IDENTIFVING_CODE_IS_ERROR.getCode());
        }
        // The key is removed before binding, so each code passes only once, even if the bind that
        // follows fails.
        redisManager.del(mobileCode);
        return cardService.sellerBank(bankNo,userName,bankName,bankId,subbranch,province,city,remark,
                userId,bindId);

    }
}
