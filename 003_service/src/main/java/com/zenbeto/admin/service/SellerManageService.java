package com.zenbeto.admin.service;

import com.zenbeto.mtop.client.domain.MtopResult;

import java.util.List;
import java.util.Map;

/**
 * 商家管理
 *
 */
public interface SellerManageService {
    /**
     * 查询商铺信息
     *
     * @param params
     * @return
     */
    MtopResult queryShop(Map<String, Object> params);
    
    /**
     * 查询未审核信息
     *
     * @param params
     * @return
     */
    MtopResult queryUnauditedShop(Map<String, Object> params);

    /**
     * 审核
     *
     * @param params
     * @return
     */
    MtopResult auditShop(Map<String, Object> params);

    /**
     * 查询商家信息
     *
     * @param params
     * @return
     */
    MtopResult querySeller(Map<String, Object> params);
    
    /**
     * 导出商家信息
     *
     * @param params
     * @return
     */
    MtopResult exportQuerySeller(Map<String, Object> params);

    /**
     * 批量认领
     *
     * @param params
     * @return
     */
    MtopResult batchClaim(Map<String, Object> params);

    /**
     * 查询7日/15日未下单商家
     *
     * @param params
     * @return
     */
    MtopResult queryUnOrderSeller(Map<String, Object> params);
    
    /**
     * 下载未下单商家excel
     *
     * @param params
     * @return
     */
    MtopResult exportUnOrderSeller(Map<String, Object> params);

    /**
     * 查询商家信息
     *
     * @param params
     * @return
     */
    MtopResult sellerInfo(Map<String, Object> params);

    /**
     * 修改提现账号
     *
     * @param params
     * @return
     */
    MtopResult modifyWithdrawAccount(Map<String, Object> params);

    /**
     * 商家资金明细
     *
     * @param params
     * @return
     */
    MtopResult queryFundDetail(Map<String, Object> params);

    /**
     * 导出商家资金明细
     *
     * @param params
     * @return
     */
    MtopResult exportQueryFundDetail(Map<String, Object> params);

    /**
     * 初始化修改商铺页面信息
     * @return
     */
    MtopResult initModifyShopPage();

    /**
     * 模糊查询需要修改的商铺集合
     *
     * @param likeShopName
     * @param params
     * @return
     */
    MtopResult queryModifyShopList(String likeShopName, Map<String, Object> params);
    
    /**
     * 修改商铺
     *
     * @param params
     * @return
     */
    MtopResult modifyShop(Map<String, Object> params);

    /**
     * 商家重置密码
     *
     * @param params
     * @return
     */
    MtopResult modifyPassword(Map<String, Object> params);

    /**
     * 权限设置
     *
     * @param menuId
     * @param permission
     * @param status
     * @param roleId
     * @param sellerId
     * @return
     */
    MtopResult permissionManage( String menuId, String permission, String status, String roleId, String sellerId);

    /**
     * 查询商家权限
     *
     * @param sellerId
     * @return
     */
    MtopResult querySellerPermission(String sellerId);
    
    /**
     * 查询买家信息
     *
     * @param params
     * @return
     */
    MtopResult queryBuyer(Map<String, Object> params);

    /**
     * 屏蔽任务
     * @return
     */
    MtopResult shieldTask(String userId, String taskId, String status, String remark,
			String userName, String name);

    /**初始化屏蔽任务
     *
     * @return
     */
    MtopResult initShieldTask();


    /**批量屏蔽、禁用
     * @param userId
     * @param status
     * @param taskIds
     * @param remark
     * @param userName
     * @param name
     * @return
     */
    MtopResult batchShieldTask(String userId,String status,List<String> taskIds,String remark, 
			String userName, String name);
    
    /**
     * Takes an Object-valued parameter map, like most seller methods here, and returns its outcome
     * as an MtopResult.
     */
    MtopResult modifyLoginFlag(Map<String, Object> paramsMap);

	/**
	 * 商家注册/登录/下单完成情况查询
	 * @param params
	 * @return
	 */
	MtopResult getTitleData(Map<String, Object> params);

	/**
	 * 商家数据报表展示
	 * @param params
	 * @return
	 */
	MtopResult shopReport(Map<String, Object> params);

	/**
	 * 商家数据报表明细展示
	 * @param params
	 * @return
	 */
	MtopResult shopReportDetail(Map<String, Object> params);

	/**
	 * 公海池
	 * @param params
	 * @return
	 */
	MtopResult publicNoPool(Map<String, Object> params);

	/**
	 * 下载公海池数据
	 * @param params
	 * @return
	 */
	MtopResult exportPublicNoPool(Map<String, Object> params);

	/**
	 * 强制退出
	 * @param params
	 * @return
	 */
	MtopResult logOutAccount(Map<String, Object> params);

	/**
	 * 推广用户/商家列表
	 * @param params
	 * @return
	 */
	MtopResult getSellerGeneralizeList(Map<String, Object> params);

	/**
	 * 商家推广明细/资金明细
	 * @param params
	 * @return
	 */
	MtopResult getSellerGeneralizeDetail(Map<String, Object> params);
	
	/**
	 * 获取商家代言人对应当前代言状态
	 * @param sellerId
	 * @return
	 */
	MtopResult getSellerGeneralizeTitleInfo(String sellerId);

	/**
	 * 修改商家信息
	 * @param params
	 * @return
	 */
	MtopResult modifySellerInfo(Map<String, Object> params);

	/**
	 * 初始化下载商家一级分区内容
	 * @return
	 */
	MtopResult initFirstLevelPudt();

	/**
	 * 数据处理
	 * @param userId
	 * @param uuid
	 * @return
	 */
	MtopResult dataDeal(String userId,String uuid);

	/**
	 * 项目部门评优认证中间表数据处理，并存到城市中间表中
	 * @param params
	 * @return
	 */
	MtopResult updateUserType(Map<String, Object> params);

	/**
	 * 获取评优认证商家列表
	 * @param params
	 * @return
	 */
	MtopResult getUpdateUserTypeList(Map<String, Object> params);

	/**
	 * 客户分级
	 * @return
	 */
	MtopResult SellerClassification();

	/**
	 * 添加对应用户备注
	 * @param params
	 * @return
	 */
	MtopResult addSourceRemark(Map<String, Object> params);

	/**
	 * 渠道类型集合
	 * @param params
	 * @return
	 */
	MtopResult getChannelType(Map<String, Object> params);

	/**
	 * 根据部门编码查询对应部门角色权限
	 * @param params
	 * @return
	 */
	MtopResult initSellerPermPage(Map<String, Object> params);

	/**
	 * 保存商家角色信息
	 * @param params
	 * @return
	 */
	MtopResult saveSellerPerm(Map<String, Object> params);

	/**
	 * 查看角色集合
	 * @return
	 */
	MtopResult getRole();

	/**
	 * 分配商家转移
	 * @param params
	 * @param json
	 * @return
	 */
	MtopResult distTransfer(String params, String json);

	/**
	 * 须知添加修改
	 * @param name
	 * @param type
	 * @return
	 */
	MtopResult insertRemarkInfor(String name, String type);

}
