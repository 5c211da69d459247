/*
 * Saves the profile completion data (gender, marriage status, age, preference) for the token's
 * user. Every field is checked for presence, and age must be an integer strictly between 0 and
 * 100. The values are then packed into a map and passed to SysUserService.updateByCompletion,
 * which provides the result.
 */
package com.zenbeto.mtop.api.uc;

import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.common.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;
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
 * The bean is registered under "dataCompletionApiService", so this name, not the class name, is
 * what identifies it.
 */
@Service("dataCompletionApiService")
public class AtaCompletionApiService implements ApiService {
    @Resource
    private SysUserService sysUserService;
    private static final Logger logger = LoggerFactory.getLogger(AtaCompletionApiService.class);

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {

        // The user id itself is not checked for emptiness. It goes into the map under "id" as-is.
        String userId = request.getUserAuthToken().getId();
        final Map<String, String> param = request.getDataStore();
        final String gender = param.get("gender");
        final String marriage = param.get("marriage");
        final String age = param.get("age");
        final String prefer = param.get("prefer");
        if (!StringUtils.isEmpty(gender)&&!StringUtils.isEmpty(marriage)&&!StringUtils.isEmpty(age)&&!StringUtils.isEmpty(prefer)){
            // This logs before the age is validated, so requests with a bad age are logged too.
            logger.info("userId={},gender={},marriage={},age={},prefer={}",userId,gender,marriage,age,prefer);
            int ageNum = 0;
            try {
                ageNum = Integer.valueOf(age);
            }catch (NumberFormatException e){
                // A non-numeric age such as "abc" gets the same PHONE_IS_AGE error as an
                // out-of-range age.
                return MtopResult.of(ExceptionMsgEnum.PHONE_IS_AGE.getMsg(), ExceptionMsgEnum.PHONE_IS_AGE.getCode());
            }
            // Both bounds are exclusive. 1 and 99 are accepted, while 0 and 100 are rejected.
            if(ageNum>0&&ageNum<100){
                // The map keys are the names updateByCompletion reads. Age is stored as the parsed
                // Integer, and the other fields stay as strings.
                Map<String, Object> map = new HashMap<>();
                map.put("id",userId);
                map.put("age",ageNum);
                map.put("gender",gender);
                map.put("marriage",marriage);
                map.put("prefer",prefer);
                return sysUserService.updateByCompletion(map);
            }else {
                return MtopResult.of(ExceptionMsgEnum.PHONE_IS_AGE.getMsg(), ExceptionMsgEnum.PHONE_IS_AGE.getCode());
            }

        }else {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
    }
}
