/*
 * Checks a bank card edit for the signed-in user and passes it to
 * SysUserCardService.updateBankInfo, returning that service's result unchanged; if any of the nine
 * required values is null or empty, the call ends at once with a PARAM_IS_NULL result.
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
 * 描述:
 * 修改银行卡
 */
@Service("updateBankInfoApiService")
public class UpdateBankInfoApiService implements ApiService {

    private static final Logger logger = LoggerFactory.getLogger(SelBuyShowApiService.class);
    @Resource
    private SysUserCardService sysUserCardService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String userId = request.getUserAuthToken().getId();
        Map<String, String> map = request.getDataStore();
        String id = map.get("id");
        String userName = map.get("userName");
        String bankName = map.get("bankName");
        String subbranch = map.get("subbranch");
        String bankNo = map.get("bankNo");
        String province = map.get("province");
        String city = map.get("city");
        String bankId = map.get("bankId");

        // StringUtils.isEmpty is true only for null or "", so a value made of a single space
        // passes this check.
        if(StringUtils.isEmpty(id)||StringUtils.isEmpty(userId)||StringUtils.isEmpty(userName)||StringUtils.isEmpty(bankName)||StringUtils.isEmpty(subbranch)||StringUtils.isEmpty(bankNo)||StringUtils.isEmpty(province)||StringUtils.isEmpty(city)||StringUtils.isEmpty(bankId)){
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(),ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        // StringUtils.right keeps the last four characters, so a bankNo of 6222000012345678 is
        // logged as ****5678; userName is checked above but not logged.
        logger.info("id={},userId={},bankName={},subbranch={},bankNo=****{},province={},city={},bankId={}",id,userId,bankName,subbranch,StringUtils.right(bankNo,4),province,city,bankId);

        // The token's id is written into the map that the service receives, and put replaces any
        // userId key the client sent in the request data.
        map.put("userId",userId);

        return sysUserCardService.updateBankInfo(map);
    }
}
