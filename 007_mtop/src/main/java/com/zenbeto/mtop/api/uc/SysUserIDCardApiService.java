/*
 * Binds an identity card for the logged-in user. The holder name, card number and three photo
 * values from the data store must all be non-empty, as must the user id from the auth token. The
 * map, with userId added, is then passed to sysUserCardService.bindIDCard.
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
 * @ClassName: SysUserIDCardApiService
 * @Description: 绑定身份证
 */
@Service("sysUserIDCardApiService")
public class SysUserIDCardApiService implements ApiService {
    private static final Logger logger = LoggerFactory.getLogger(SysUserIDCardApiService.class);

    @Resource
    private SysUserCardService sysUserCardService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String userId = request.getUserAuthToken().getId();
        Map<String,String> map = request.getDataStore();
        String userName = map.get("userName");//用户姓名
        String cardNo = map.get("cardNo");//身份证号
        String directPhoto = map.get("directPhoto");//正面照
        String negativePhoto = map.get("negativePhoto");//反面照
        String handPhoto = map.get("handPhoto");//手持身份证图
        // Any single empty field returns PARAM_IS_NULL before anything is logged or forwarded, so
        // bindIDCard never runs on a partial submission.
        if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(userName) || StringUtils.isEmpty(cardNo) || StringUtils.isEmpty(directPhoto) || StringUtils.isEmpty(negativePhoto) || StringUtils.isEmpty(handPhoto) ){
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(),ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        logger.info("userId={},userName={},cardNo={},directPhoto={},negativePhoto={},handPhoto={}",
                userId,userName,cardNo,directPhoto,negativePhoto,handPhoto);
        // The data store itself is forwarded, so bindIDCard reads the fields under their request
        // keys. userId overrides any client-provided value under that key.
        map.put("userId",userId);
        return sysUserCardService.bindIDCard(map);
    }
}
