/*
 * Wraps every ApiService.api call with role checks and a timing log. Before the api runs, it
 * builds one AopCheckRequest and passes it in turn to the admin, seller and user check utilities.
 * The first failing check's result is returned in place of the api's result, and the api is not
 * invoked. A single summary line with the api name, outcome and elapsed time is logged in all
 * cases, including thrown errors.
 */
package com.zenbeto.mtop.api.aop;

import com.zenbeto.mtop.api.aop.pay.ApiAdminRoleCheckUtil;
import com.zenbeto.mtop.api.aop.pay.ApiSellerRoleCheckUtil;
import com.zenbeto.mtop.api.aop.pay.ApiUserRoleCheckUtil;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * API调用前的角色权限校验
 *
 */
@Component
@Aspect
public class ApiPrivilegeCheckAspect {

    private Logger log = LoggerFactory.getLogger(ApiPrivilegeCheckAspect.class);

    /**
     * Matches api calls whose single argument is an MtopInnerRequest and binds that argument as
     * innerRequest for the advice.
     */
    @Pointcut("execution(* com.zenbeto.mtop.api.base.ApiService.api(..)) && args(innerRequest)")
    public void pointCut(MtopInnerRequest innerRequest) {
    }

    @Around("pointCut(innerRequest)")
    public Object aroundCheck(ProceedingJoinPoint joinpoint, MtopInnerRequest innerRequest) throws Throwable {
        Object result = null;
        long start = System.currentTimeMillis();
        StringBuilder apiLogStr = new StringBuilder();
        // The summary starts with the "end" marker because it is written only in the finally
        // block, after the outcome is known.
        apiLogStr.append(">>>around aspect end>>>api=").append(innerRequest.getMtopRequest().getFullApi());
        try {
            log.info(">>>around aspect start>>>check_api_privelege,req_data:"+innerRequest.getDataStore());
            // Built once and shared by all three checks, so they see the same api name, face and
            // token.
            AopCheckRequest aopCheckRequest = AopCheckRequest.of(innerRequest);
            // admin角色权限校验
            MtopResult adminRolecheckResult = ApiAdminRoleCheckUtil.check(aopCheckRequest);
            // A failure stops the chain: later checks and the api are skipped, but the finally
            // block still logs the status and time.
            if (!adminRolecheckResult.isSuccess()) {
                apiLogStr.append(",status=admin_role_privilege_fail");
                return adminRolecheckResult;
            }

            // seller角色权限校验
            MtopResult sellerRolecheckResult = ApiSellerRoleCheckUtil.check(aopCheckRequest);
            if (!sellerRolecheckResult.isSuccess()) {
                apiLogStr.append(",status=seller_role_privilege_fail");
                return sellerRolecheckResult;
            }

            // user角色权限校验
            MtopResult userRolecheckResult = ApiUserRoleCheckUtil.check(aopCheckRequest);
            if (!userRolecheckResult.isSuccess()) {
                apiLogStr.append(",status=user_role_privilege_fail");
                return userRolecheckResult;
            }

            // invoke api
            result = joinpoint.proceed(new MtopInnerRequest[]{innerRequest});

            apiLogStr.append(",status=ok");
        } catch (Throwable t) {
            apiLogStr.append(",status=error");
            // The error is only tagged for the log and then rethrown unchanged, so callers get the
            // original throwable.
            throw t;
        } finally {
            apiLogStr.append(",consume:" + (System.currentTimeMillis() - start) + "ms");
            log.info(apiLogStr.toString());
        }

        // Reached only after the api ran without throwing; the api's own result, possibly null, is
        // returned.
        return result;
    }
}
