/*
 * Checks an edit to an existing shop binding, identified by id, adds the caller's token id to the
 * map and calls SysUserBindService.updateUserBind, returning its result unchanged. It is the
 * strictest of the bind endpoints shown. All eighteen values must be present, including four
 * photos, grade, openFlag, taoValue and gender.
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
 * 个人中心同步淘宝修改店铺信息
 */
@Service("updateUserBindApiService")
public class UpdateUserBindApiService implements ApiService {

    private static final Logger logger = LoggerFactory.getLogger(SysUserBindApiService.class);

    @Resource
    private SysUserBindService sysUserBindService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {

        Map<String, String> map = request.getDataStore();

        String userId = request.getUserAuthToken().getId();
        String id = map.get("id");
        String account = map.get("account");
        String receiver = map.get("receiver");
        String mobile = map.get("mobile");
        String grade = map.get("grade");
        String openFlag = map.get("openFlag");
        String province = map.get("province");
        String city = map.get("city");
        String area = map.get("area");
        String addr = map.get("addr");
        String taoValue = map.get("taoValue");
        String bindPhoto1 = map.get("bindPhoto1");
        String bindPhoto2 = map.get("bindPhoto2");
        String bindPhoto3 = map.get("bindPhoto3");
        String bindPhoto4 = map.get("bindPhoto4");
        String bindType = map.get("bindType");
        String gender = map.get("gender");
        // A single null or empty value among the eighteen rejects the whole call with
        // PARAM_IS_NULL. Nothing here depends on bindType, so grade is required even for bind
        // types that the edit and invite endpoints accept without it.
        if(StringUtils.isEmpty(id) || StringUtils.isEmpty(userId) || StringUtils.isEmpty(account) || StringUtils.isEmpty(receiver) || StringUtils.isEmpty(mobile) || StringUtils.isEmpty(grade) || StringUtils.isEmpty(openFlag) || StringUtils.isEmpty(province) || StringUtils.isEmpty(city) || StringUtils.isEmpty(area) || StringUtils.isEmpty(addr) || StringUtils.isEmpty(taoValue) || StringUtils.isEmpty(bindPhoto1) || StringUtils.isEmpty(bindPhoto2) || StringUtils.isEmpty(bindPhoto3) || StringUtils.isEmpty(bindPhoto4) || StringUtils.isEmpty(bindType) || StringUtils.isEmpty(gender)){
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(),ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }

        // The values are logged in the same order as the check. A rejected call leaves no log line
        // from this method, and an accepted one logs all eighteen values.
        logger.info("id={},userId={},account={},receiver={},mobile={},grade={},openFlag={},province={},city={},area={},addr={},taoValue={},bindPhoto1={},bindPhoto2={},bindPhoto3={},bindPhoto4={},bindType={},gender={}",id,userId,account,receiver,mobile,grade,openFlag,province,city,area,addr,taoValue,bindPhoto1,bindPhoto2,bindPhoto3,bindPhoto4,bindType,gender);

        // This is written after validation so that the service reads the token's id; put
        // overwrites any userId the client placed in the request data.
        map.put("userId",userId);

        return sysUserBindService.updateUserBind(map);
    }

}
