/*
 * Saves binding information for the logged-in user. Seventeen values must all be non-empty: the
 * user id from the auth token, plus sixteen data-store entries covering the account, receiver
 * contact and address, grade, flag, value, four photos, bind type and gender. Once they are, the
 * map with userId added is passed to sysUserBindService.userBind.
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
 * @Package: com.zenbeto.mtop.api.uc
 * @ClassName: SysUserBindApiService
 * @Description: 绑定信息
 */
@Service("sysUserBindApiService")
public class SysUserBindApiService  implements ApiService {
    private static final Logger logger  = LoggerFactory.getLogger(SysUserBindApiService.class);

    @Resource
    private SysUserBindService sysUserBindService;


    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        Map<String,String> map = request.getDataStore();
        String userId = request.getUserAuthToken().getId();
        String account = map.get("account");//代理商号
        String receiver = map.get("receiver");//收货人
        String mobile = map.get("mobile");//联系方式
        String grade = map.get("grade");//等级
        String openFlag = map.get("openFlag");//开启拖标
        String province = map.get("province");//省
        String city = map.get("city");//市
        String area = map.get("area");//区
        String addr = map.get("addr");//详细地址
        String taoValue = map.get("taoValue");//淘气值
        String bindPhoto1 = map.get("bindPhoto1");//淘气值图片1
        String bindPhoto2 = map.get("bindPhoto2");//淘气值图片2
        String bindPhoto3 = map.get("bindPhoto3");//淘气值图片3
        String bindPhoto4 = map.get("bindPhoto4");//店铺截图
        String bindType = map.get("bindType");//绑定类型
        String gender = map.get("gender");//淘宝性别
        // A single empty value rejects the whole request with PARAM_IS_NULL, and the result does
        // not say which field was missing. The locals serve only this check and the log line; the
        // service receives the map itself.
        if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(account) || StringUtils.isEmpty(receiver) || StringUtils.isEmpty(mobile) || StringUtils.isEmpty(grade) || StringUtils.isEmpty(openFlag) || StringUtils.isEmpty(province) || StringUtils.isEmpty(city) || StringUtils.isEmpty(area) || StringUtils.isEmpty(addr) || StringUtils.isEmpty(taoValue) || StringUtils.isEmpty(bindPhoto1) || StringUtils.isEmpty(bindPhoto2) || StringUtils.isEmpty(bindPhoto3) || StringUtils.isEmpty(bindPhoto4) || StringUtils.isEmpty(bindType)||StringUtils.isEmpty(gender)){
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(),ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        // Logged only after validation, so every value shown here is present.
        logger.info("userId={},account={},receiver={},mobile={},grade={},openFlag={},province={},city={},area={},addr={},taoValue={},bindPhoto1={},bindPhoto2={},bindPhoto3={},bindPhoto4={},bindType={},gender={}",
                userId,account,receiver,mobile,grade,openFlag,province,city,area,addr,taoValue,bindPhoto1,bindPhoto2,bindPhoto3,bindPhoto4,bindType,gender);
        // userId is written into the client's data store and replaces any client-supplied value,
        // so the service sees the authenticated id.
        map.put("userId",userId);
        return sysUserBindService.userBind(map);
    }
}
