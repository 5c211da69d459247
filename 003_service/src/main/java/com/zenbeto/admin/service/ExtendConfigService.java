package com.zenbeto.admin.service;

import com.zenbeto.mtop.client.domain.MtopResult;

import java.util.Map;

/**
 * 代言人推广配置
 */
public interface ExtendConfigService {

	/**
	 * 代言人配置审核
	 *
	 * @param configId  配置id
	 * @param status  审核状态
	 * @param type 配置类型
	 * @param remark 备注
	 * @param auditor 审核人
	 * @param reRate 代言人引流任务收益配比
	 * @param adRate 代言人引流广告收益配比
	 * @param configStartTime 配置启动时间
	 * @return
	 */
	MtopResult configAudit(String configId,int status ,int type,String remark,String auditor,String reRate,
						   String adRate,String configStartTime);
	/**
	 * 推广用户明细数据查询
	 *
	 * @param map
	 * @return
	 */
	MtopResult extendGeneralizeDetailList(Map<String, String> map, String name, int pageNo, int pageSize);

	/**
	 * 推广用户明细--资金明细数据查询
	 *
	 * @param map
	 * @return
	 */
	MtopResult extendFundDetailList(Map<String, String> map, String name, int pageNo, int pageSize);
}
