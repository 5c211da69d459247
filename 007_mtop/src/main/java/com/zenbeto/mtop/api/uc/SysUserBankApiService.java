/*
 * Binds a bank card for the logged-in user. Every field read from the data store must be
 * non-empty: holder name, bank name, branch name and id, account number, province and city. The
 * user id from the auth token must be non-empty too. The user id is then added to the same map,
 * and the whole map goes to sysUserCardService.bindBank.
 */
package com.zenbeto.mtop.api.uc;

import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.common.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;
import com.zenbeto.uc.service.SysUserCardService;

import java.text.ParseException;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * @Package: com.zenbeto.mtop.api.uc
 * @ClassName: SysUserBankApiService
 * @Description: 绑定银行卡
 */
@Service("sysUserBankApiService")
public class SysUserBankApiService implements ApiService {
    private static final Logger logger = LoggerFactory.getLogger(UpdateUserIDCardApiService.class);

    @Resource
    private SysUserCardService sysUserCardService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String userId = request.getUserAuthToken().getId();
        Map<String,String> map = request.getDataStore();
        String userName = map.get("userName");//用户姓名
        String bankName = map.get("bankName");//银行名称
        String subbranch = map.get("subbranch");//支行name
        String bankNo = map.get("bankNo");//银行账号
        String province = map.get("province");//省份
        String city = map.get("city");//市
        String bankId = map.get("bankId");//支行id
        // Unlike the seller bank binding flow, province and city are required here and no phone
        // verification code is checked.
        if (StringUtils.isEmpty(userId)
                || StringUtils.isEmpty(userName)
                || StringUtils.isEmpty(bankName)
                || StringUtils.isEmpty(subbranch)
                || StringUtils.isEmpty(bankNo)
                || StringUtils.isEmpty(province)
                || StringUtils.isEmpty(city)
                || StringUtils.isEmpty(bankId)
                ){
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(),ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        // Logging happens after validation and cuts the account number down to its last four
        // characters, so an account ending 6789 is logged as ****6789.
        logger.info("userId={},bankName={},subbranch={},bankNo=****{},province={},city={},bankId={}",
                userId,bankName,subbranch,StringUtils.right(bankNo,4),province,city,bankId);
        // Because the data store itself is forwarded, any extra client keys also reach bindBank.
        // The authenticated id overwrites any client value under userId.
        map.put("userId",userId);
        return sysUserCardService.bindBank(map);
    }
}
