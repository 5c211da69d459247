package com.zenbeto.admin.service;

import com.zenbeto.mtop.client.domain.MtopResult;

import java.util.Map;

/**
 * 任务管理
 * 
 */
public interface MtaskAdminService {
	
	/**
	 * 查询任务
	 * @param paramsMap
	 * @return
	 */
	MtopResult queryTaskList(Map<String, Object> paramsMap);

	/**
	 * 更新任务封面
	 * @param paramsMap
	 * @return
	 */
	MtopResult updateMtaskPhoto(Map<String, Object> paramsMap);

	/**
	 * 任务详情查询
	 * @param paramsMap
	 * @return
	 */
	MtopResult queryTaskDtl(Map<String, Object> paramsMap);

	/**
	 * 任务详情一
	 * @param paramsMap
	 * @return
	 */
	MtopResult queryTaskDtlZP(Map<String, Object> paramsMap);

	/**
	 * 任务详情二
	 * @param paramsMap
	 * @return
	 */
	MtopResult queryTaskGiftDtl(Map<String, Object> paramsMap);

	/**
	 * 查询任务图片和关键词
	 * @param taskId
	 * @param rowstart
	 * @param rowend
	 * @return
	 */
	MtopResult queryTaskShowDtl(String taskId, String rowstart, String rowend);

	/**
	 * 查询打款明细
	 * @param paramsMap
	 * @return
	 */
	MtopResult queryPayInfo(Map<String, Object> paramsMap);

	/**
	 * 审核通过
	 * @param paramsMap
	 * @return
	 */
	MtopResult updateMtaskAdopt(Map<String, Object> paramsMap);

	/**
	 * 审核拒绝
	 * @param paramsMap
	 * @return
	 */
	MtopResult updateMtaskReject(Map<String, Object> paramsMap);

	/**
	 * 批量通过
	 * @param paramsMap
	 * @return
	 */
	MtopResult updateAdoptAll(Map<String, Object> paramsMap);

	/**
	 * 批量拒绝
	 * @param paramsMap
	 * @return
	 */
	MtopResult updateRejectAll(Map<String, Object> paramsMap);

	/**
	 * 卡片选择，查询任务
	 * @param paramsMap
	 * @return
	 */
	MtopResult queryTaskSelectList(Map<String, Object> paramsMap);

	/**
	 * 查询所有操作
	 * @param paramsMap
	 * @return
	 */
	MtopResult querySelectOpr(Map<String, Object> paramsMap);

	/**
	 * 查询老用户服务操作数据
	 * @param paramsMap
	 * @return
	 */
	MtopResult querySelectOprList(Map<String, Object> paramsMap);

	/**
	 * 查询老用户服务操作数据导出列表
	 * @param paramsMap
	 * @return
	 */
	MtopResult querySelectOprListExcel(Map<String, Object> paramsMap);

	/**
	 * 查询操作ID
	 * @param paramsMap
	 * @return
	 */
	MtopResult querySelectSysbguser(Map<String, Object> paramsMap);

	/**
	 * 查询seller_task_one
	 * @param paramsMap
	 * @return
	 */
	MtopResult mtaskInfoOne(Map<String, Object> paramsMap);

	/**
	 * 查询seller_task_two
	 * @param paramsMap
	 * @return
	 */
	MtopResult mtaskInfoTwo(Map<String, Object> paramsMap);

	/**
	 * 查询jl_mtask_config
	 * @param paramsMap
	 * @return
	 */
	MtopResult mtaskInfoThree(Map<String, Object> paramsMap);

	/**
	 * 更新任务阶梯加价
	 * @param paramsMap
	 * @return
	 */
	MtopResult updateMtaskStepTop(Map<String, Object> paramsMap);

	/**
	 * 更新任务加价
	 * @param paramsMap
	 * @return
	 */
	MtopResult updateMtaskAddamt(Map<String, Object> paramsMap);

	/**
	 * 任务列表显示
	 * @param paramsMap
	 * @return
	 */
	MtopResult querySelectOrder(Map<String, Object> paramsMap);

	/**
	 * 任务改撤工具撤销
	 * @param paramsMap
	 * @return
	 */
	MtopResult updateMtaskRevoke(Map<String, Object> paramsMap);

	/**
	 * 下架
	 * @param paramsMap
	 * @return
	 */
	MtopResult updateMtaskOffline(Map<String, Object> paramsMap);

	/**
	 * 上架
	 * @param paramsMap
	 * @return
	 */
	MtopResult updateMtaskOnline(Map<String, Object> paramsMap);

	/**
	 * 废单撤销
	 * @param paramsMap
	 * @return
	 */
	MtopResult updateMtaskOrderOffline(Map<String, Object> paramsMap);

	/**
	 * 废单下架
	 * @param paramsMap
	 * @return
	 */
	MtopResult updateMtaskOrderOnline(Map<String, Object> paramsMap);

	/**
	 * 改撤单工具列子改量
	 * @param paramsMap
	 * @return
	 */
	MtopResult updateMtaskOrderModify(Map<String, Object> paramsMap);

	/**
	 * 改撤单工具加量
	 * task_id
	 */
	MtopResult updateMtaskAdditional(Map<String, Object> paramsMap);

	/**
	 * 老申诉系统订单管理查询
	 * @param paramsMap
	 * @return
	 */
	MtopResult queryOrderOprDetail(Map<String, Object> paramsMap);

	/**
	 * 老申诉系统订单管理查询
	 * @param paramsMap
	 * @return
	 */
	MtopResult queryOrderOprOperation(Map<String, Object> paramsMap);

	/**
	 * 申诉系统权限拥有者查询
	 * @param paramsMap
	 * @return
	 */
	MtopResult queryOrderOprSave(Map<String, Object> paramsMap);

	/**
	 * 申诉系统改约
	 * opr_id
	 */
	MtopResult updateMtaskOprDelay(Map<String, Object> paramsMap);

	/**
	 * 申诉系统启动
	 * @param paramsMap
	 * @return
	 */
	MtopResult updateMtaskOprActivation(Map<String, Object> paramsMap);

	/**
	 * 申诉系统取消
	 * @param paramsMap
	 * @return
	 */
	MtopResult updateMtaskOprCancel(Map<String, Object> paramsMap);

	/**
	 * 申诉系统强制评价
	 * @param paramsMap
	 * @return
	 */
	MtopResult updateMtaskOprEval(Map<String, Object> paramsMap);

	/**
	 * 系统当前时间
	 * @param paramsMap
	 * @return
	 */
	MtopResult sysTimeNow(Map<String, Object> paramsMap);

	/**
	 * 任务标题数据查询
	 * @param paramsMap
	 * @return
	 */
	MtopResult taskTitle(Map<String, Object> paramsMap);
	
	/**
	 * 任务举报查询
	 * @param paramsMap
	 * @return
	 */
	MtopResult taskReport(Map<String, Object> paramsMap);

	/**
	 * 查询单个任务举报
	 * @param params
	 * @return
	 */
    MtopResult queryTaskReportDetail(Map<String, String> params);
    
    /**
     * 任务上架
     * @param taskId
     * @return
     */
    MtopResult onlineTask(String taskId);
}
