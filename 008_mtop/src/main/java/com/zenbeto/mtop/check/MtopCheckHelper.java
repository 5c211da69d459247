/*
 * Runs the checkers published by CheckerInit against a request, list by list and checker by
 * checker, and returns the first failing result; if no checker fails, or no lists are filled yet,
 * it returns MtopResult.SUCCESS.
 */
package com.zenbeto.mtop.check;

import com.alibaba.dubbo.common.utils.CollectionUtils;
import com.zenbeto.mtop.client.domain.MtopRequest;
import com.zenbeto.mtop.client.domain.MtopResult;

import java.util.List;

/**
 * 参数校验
 *
 */
public class MtopCheckHelper {
    /**
     * 检查请求参数
     */
    public static MtopResult checkReuqest(MtopRequest request){

        if(CollectionUtils.isNotEmpty(CheckerInit.checkerLists)){
            for (List<Checker> subCheckerList : CheckerInit.checkerLists){
                if(CollectionUtils.isNotEmpty(subCheckerList)){
                    for (Checker checker : subCheckerList){
                        MtopResult checkResult = checker.check(request);
                        // Returning here means later checkers never see a request that has already
                        // failed.
                        if(!checkResult.isSuccess()){
                            return checkResult;
                        }
                    }
                }
            }
        }
        return  MtopResult.SUCCESS;
    }
}
