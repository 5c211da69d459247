/*
 * Admin action that marks a buyer as malicious. After checking buyerId and the operator id from
 * the auth token, it looks the buyer up with SysUserService.userStatus and returns USER_NOT_EXIST
 * if nothing is found. It then deletes the buyer's cached mat token and records the mark through
 * BindingSearchAdinmService.markingMalice, using the account's creation date as registration time.
 * The token is removed before the mark is stored, so it is already gone even if markingMalice then
 * returns an error.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.BindingSearchAdinmService;
import com.zenbeto.cmn.domain.SysUser;
import com.zenbeto.cmn.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.biz.util.UserTokenHelper;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;
import com.zenbeto.phoenix.cache.util.CacheKeyUtil;
import com.zenbeto.uc.service.SysUserService;

import java.text.ParseException;
import java.util.Date;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 标记买手恶意
 */
@Service("buyerMarkingMaliceApiService")
public class BuyerMarkingMaliceApiService implements ApiService {
    private static final Logger logger  = LoggerFactory.getLogger(BuyerMarkingMaliceApiService.class);

    @Resource
    private SysUserService sysUserService;

    @Resource
    private BindingSearchAdinmService bindingSearchAdinmService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {

        Map<String, String> parameter = request.getDataStore();
        String  buyerId=parameter.get("buyerId");         //买手id
        String  userName=parameter.get("userName");       //账号
        String  mobile=parameter.get("mobile");           //手机号
        String  qq=parameter.get("qq");                   //QQ号
        String  content= parameter.get("content");        //恶意原因
        String  userId=request.getUserAuthToken().getId(); //操作人员

        // userName, mobile, qq and content are optional and are forwarded as given, possibly null.
        if (   StringUtils.isEmpty(buyerId) || StringUtils.isEmpty(userId)){
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        logger.info("buyerId={},userName={},mobile={},qq={},registerDate={},content={},userId={}",buyerId,userName,mobile,qq,content,userId);

       // The lookup comes before any side effect, so an unknown buyerId leaves the cache and
       // records untouched.
       SysUser sysUser= sysUserService.userStatus(buyerId);
        if(sysUser==null)
        {
            return MtopResult.of(ExceptionMsgEnum.USER_NOT_EXIST.getMsg(), ExceptionMsgEnum.USER_NOT_EXIST.getCode());
        }

        // 获取cache key
        String matId = sysUser.getMatId();
        // The cache key combines the mat prefix with this user's matId, so only that user's token
        // entry is deleted.
        String key = CacheKeyUtil.key("mat", matId);
        // 删除对应mat token
        UserTokenHelper.delAtOnce(key);
       // Registration time is taken from the user record, not from the request, so a caller cannot
       // supply it.
       Date  registerDate=sysUser.getCreateDate();                //注册时间
        return  bindingSearchAdinmService.markingMalice(buyerId,userName,mobile,qq,registerDate,content,userId);
    }
}
