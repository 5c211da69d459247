/*
 * Returns the platform grades and their images for one binding type. bindType is read from the
 * data store and passed to SysUserBindService.selPlatformGrade; no user id is involved.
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
 * 查询平台等级及等级图片
 */
@Service("getGradeApiService")
public class GetGradeApiService implements ApiService {
    private static final Logger logger = LoggerFactory.getLogger(GetGradeApiService.class);

    @Resource
    private SysUserBindService sysUserBindService;//第三方账号绑定服务接口

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        Map<String, String> map = request.getDataStore();
        String bindType = map.get("bindType");
        // A null or empty bindType returns the PARAM_IS_NULL message and code. Any other value
        // passes through unchecked, so values the service does not recognise are not filtered
        // here.
        if (StringUtils.isEmpty(bindType)) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        logger.info("bindType={}", bindType);
        return sysUserBindService.selPlatformGrade(bindType);
    }
}
