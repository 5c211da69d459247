package com.zenbeto.admin.service;

import com.zenbeto.mtop.client.domain.MtopResult;

import java.util.List;

/**
 * 分配商家
 *
 */
public interface SellerDistributeService {

    /**
     * 初始化信息
     */
    MtopResult initSysBgUserPage();

    /**
     * 获取用户分配列表
     */
    MtopResult getSysBgUserList(String userId);

    /**
     * 新增分配
     * @param userId
     * @param allocatorId
     * @return
     */
    MtopResult saveSysBgUser(String userId, String allocatorId);

    /**
     * 修改分配前信息
     * @param userId
     * @return
     */
    MtopResult getSysBgUser(String userId);

    /**
     * 修改比例
     * @param userId
     * @param ratioList
     * @return
     */
    MtopResult editAllocationRatio(String userId, List<String> ratioList);

    /**
     * 删除比例
     * @param userId
     * @param allocationId
     * @return
     */
    MtopResult deleteAllocationRatio(String userId, String allocationId);
}
