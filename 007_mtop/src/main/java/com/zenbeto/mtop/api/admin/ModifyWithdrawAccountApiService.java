/*
 * Updates a seller's withdrawal account. It reads the account fields from the request's data
 * store, copies them into a map and checks the required ones according to type. It then returns
 * the result of SellerManageService.modifyWithdrawAccount. Type "1" needs the full set of bank
 * details, while type "2" needs only the card record id.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.SellerManageService;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.common.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 *修改收款账户Api服务
 *
 */
@Service("modifyWithdrawAccountApiService")
public class ModifyWithdrawAccountApiService implements ApiService {

    @Resource
    private SellerManageService sellerManageService;
    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        Map<String, String> par = request.getDataStore();
        String type = par.get("type");
        String bankCardId = par.get("bankCardId");
        String bankNo = par.get("bankNo");
        String name = par.get("name");
        String openBank = par.get("openBank");
        String subbranch = par.get("subbranch");
        String province = par.get("province");
        String city = par.get("city");
        // The map is built before the checks. An early return throws it away, so this order has no
        // effect on what the service receives.
        Map<String,Object> map = new HashMap<String, Object>();
        map.put("type",type);
        map.put("bankCardId",bankCardId);
        map.put("bankNo",bankNo);
        map.put("name",name);
        map.put("openBank",openBank);
        map.put("subbranch",subbranch);
        map.put("province",province);
        map.put("city",city);
        // Type "1" requires the card id, bank number, holder name, opening bank, branch, province
        // and city. If any one of them is empty, the call returns PARAM_IS_NULL.
        if("1".equals(type)){
            if(StringUtils.isEmpty(bankCardId) || StringUtils.isEmpty(type) || StringUtils.isEmpty(bankNo)
                    || StringUtils.isEmpty(name) || StringUtils.isEmpty(openBank) || StringUtils.isEmpty(subbranch)
                    || StringUtils.isEmpty(province) || StringUtils.isEmpty(city)){
                return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
            }
        }else if("2".equals(type)){
            // Type "2" requires only bankCardId. The bank details may be absent, and then they
            // reach the service as null values.
            if(StringUtils.isEmpty(bankCardId) || StringUtils.isEmpty(type)){
                return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
            }
        }
        // Any other type, including a missing one, passes through no check here and goes straight
        // to the service.
        return sellerManageService.modifyWithdrawAccount(map);
    }
}
