/*
 * Checks an identity card edit, adds the caller's token id to the request map and delegates to
 * SysUserCardService.updateIDCard, returning its result. Seven values, including three photo
 * fields, must each be non-null and non-empty.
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
 * 修改身份证信息
 */
@Service("updateUserIDCardApiService")
public class UpdateUserIDCardApiService implements ApiService {

    private static final Logger logger = LoggerFactory.getLogger(UpdateUserIDCardApiService.class);
    @Resource
    private SysUserCardService sysUserCardService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String userId = request.getUserAuthToken().getId();
        Map<String, String> map = request.getDataStore();
        String id = map.get("id");
        String userName = map.get("userName");
        String cardNo = map.get("cardNo");
        String directPhoto = map.get("directPhoto");
        String negativePhoto = map.get("negativePhoto");
        String handPhoto = map.get("handPhoto");

        // The token id is tested first, but the order does not change the outcome, because every
        // failure returns the same PARAM_IS_NULL code and message.
        if(StringUtils.isEmpty(userId)||StringUtils.isEmpty(id)||StringUtils.isEmpty(userName)||StringUtils.isEmpty(cardNo)||StringUtils.isEmpty(directPhoto)||StringUtils.isEmpty(negativePhoto)||StringUtils.isEmpty(handPhoto)){
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(),ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        logger.info("userId={},id={},userName={},cardNo={},directPhoto={},negativePhoto={},handPhoto={}",userId,id,userName,cardNo,directPhoto,negativePhoto,handPhoto);

        // This is placed after the check and the log so that the service reads userId from the
        // token; any userId the client sent in the map is replaced.
        map.put("userId",userId);
        return sysUserCardService.updateIDCard(map);
    }
}
