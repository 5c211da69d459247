/*
 * Dispatches an inner API request to the Spring bean configured for it. The full API name must
 * exist in ApiConfigUtil, its ApiServiceInfo is attached to the request, MtopInnerCheckHelper then
 * checks login and fills user params, and the named ApiService bean runs the call. Each failure
 * along the way returns an MtopResult error instead of throwing.
 */
package com.zenbeto.mtop.conroller;

import com.alibaba.dubbo.rpc.RpcException;
import com.google.common.base.Throwables;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.api.config.ApiConfigUtil;
import com.zenbeto.mtop.api.config.ApiServiceInfo;
import com.zenbeto.mtop.biz.util.ErrorMsgUtil;
import com.zenbeto.mtop.check.MtopInnerCheckHelper;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.common.msg.ErrorMsgEnum;
import com.zenbeto.mtop.conroller.base.BaseMtopApiController;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;
import com.zenbeto.phoenix.utils.SpringBeanUtils;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.RestController;

/**
 * 业务入口
 *
 */
@RestController
public class MtopApiController extends BaseMtopApiController {
    private static Logger logger = LoggerFactory.getLogger(MtopApiController.class);

    @Override
    public Object innerApi(MtopInnerRequest innerRequest) {

        String apiName = innerRequest.getMtopRequest().getFullApi();

        if(StringUtils.isBlank(apiName) || !ApiConfigUtil.exist(apiName)){
            return ErrorMsgUtil.assembleMtopResult(ErrorMsgEnum.api_not_exist);
        }

        ApiServiceInfo apiServiceInfo = ApiConfigUtil.getApiInfo(apiName);
        // This must be set before checkAndUpdate, which reads the API info from the request to
        // decide whether login is required.
        innerRequest.setApiServiceInfo(apiServiceInfo);

        log.info(">>>apiInfo=" + apiServiceInfo.getApiInfo());

        MtopResult checkResult = MtopInnerCheckHelper.checkAndUpdate(innerRequest);
        if(!checkResult.isSuccess()){
            return checkResult;
        }

        String serviceBean = apiServiceInfo.getServiceBean();
        if(StringUtils.isBlank(serviceBean)){
            return ErrorMsgUtil.assembleMtopResult(ErrorMsgEnum.api_config_error);
        }
        ApiService apiService = SpringBeanUtils.getBean(serviceBean, ApiService.class);
        if(apiService == null){
            return ErrorMsgUtil.assembleMtopResult(ErrorMsgEnum.api_service_notfound);
        }
        // RpcException is caught before Throwable so remote call failures get their own error
        // code; every other failure, errors included, maps to the general service error, and both
        // are logged with stack traces.
        try {
            return apiService.api(innerRequest);
        } catch (RpcException exception){
            logger.error(Throwables.getStackTraceAsString(exception));
            return ErrorMsgUtil.assembleMtopResult(ErrorMsgEnum.api_service_dubbo_exception);
        } catch (Throwable t){
            logger.error(Throwables.getStackTraceAsString(t));
            return ErrorMsgUtil.assembleMtopResult(ErrorMsgEnum.api_service_exception);
        }

    }
}
