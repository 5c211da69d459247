/*
 * Updates a buyer's binding record from an admin request. Only buyerId, bindType and the token's
 * user id are required. The identity fields, bank card fields and a long list of profile, account
 * and address fields are read from the data store, may be null or empty, and are passed through
 * untouched. All values go to BindingSearchAdinmService.updateBuyerbindingSearchA in one
 * positional call, so how each optional value is used depends on that service.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.BindingSearchAdinmService;
import com.zenbeto.cmn.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.text.ParseException;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("updageBindingManagementApiService")
public class UpdageBindingManagementApiService implements ApiService {

    private static final Logger logger = LoggerFactory
            .getLogger(UpdageBindingManagementApiService.class);

    @Resource
    private BindingSearchAdinmService bindingSearchAdinmService;

    @Override
    public MtopResult api(final MtopInnerRequest request) throws ParseException {
        final Map<String, String> param = request.getDataStore();
        final String buyerId = param.get("buyerId");
        final String bindType = param.get("bindType");
        // The user id is taken from the auth token, not from the request data.
        final String userId = request.getUserAuthToken().getId();

        //实名
        final String userName = param.get("userName");
        // None of these identity values is validated here; a missing key simply yields null.
        final String cardNo = param.get("cardNo");
        final String directPhoto = param.get("directPhoto");
        final String negativePhoto = param.get("negativePhoto");
        final String handPhoto = param.get("handPhoto");
        //银行卡
        final String bankName = param.get("bankName");
        final String subbranch = param.get("subbranch");
        final String bankNo = param.get("bankNo");
        final String positivePhoto = param.get("positivePhoto");
        final String height = param.get("height");
        final String weight = param.get("weight");
        final String account = param.get("account");
        final String grade = param.get("grade");
        final String taoValue = param.get("taoValue");
        final String openFlag = param.get("openFlag");
        final String receiver = param.get("receiver");
        final String mobile = param.get("mobile");
        final String taoqiPhoto = param.get("taoqiPhoto");
        final String myPhoto = param.get("myPhoto");
        final String evaluate = param.get("evaluate");
        final String bhPhoto = param.get("bhPhoto");
        final String province = param.get("province");
        final String city = param.get("city");
        final String area = param.get("area");
        final String addr = param.get("addr");

        // Only these three values are checked, so every other field may arrive null or empty.
        if (StringUtils.isEmpty(buyerId) || StringUtils.isEmpty(bindType)
                || StringUtils.isEmpty(userId)) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(),
                    ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        // Only the required keys are logged; card numbers, photos and addresses stay out of the
        // log.
        logger.info("buyerId={},bindType={},userId={}", buyerId, bindType, userId);

        // The call passes twenty-eight String arguments by position. When a field is added or
        // reordered, this list must stay in step with the service signature, since a shift would
        // put values into the wrong parameter without any type error.
        return bindingSearchAdinmService.updateBuyerbindingSearchA(buyerId, bindType, userId,
                userName, cardNo, directPhoto, negativePhoto, handPhoto, bankName,
                subbranch,
                bankNo, positivePhoto, height, weight, account, grade, taoValue, openFlag,
                receiver, mobile, taoqiPhoto, myPhoto, evaluate, bhPhoto, province, city, area, addr);

    }
}
