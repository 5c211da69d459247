package com.zenbeto.admin.service;

import com.zenbeto.mtop.client.domain.MtopResult;

import java.math.BigDecimal;
import java.util.Map;

/**
 * 代言人服务
 * 
 */
public interface SpokesmanService {

	/**
	 * 查询代言人明细
	 * 
	 * @param spokespersonId
	 * @param pageNo
	 * @param pageSize
	 * @return
	 */
	MtopResult spokespersonDetail(String spokespersonId, int pageNo, int pageSize);

	/**
	 * 查询代言人代言用户列表
	 * @param params
	 * @param pageNo
	 * @param pageSize
	 * @return
	 */
	MtopResult spokesmanUserList(Map<String, String> params, int pageNo, int pageSize);

	/**
	 * 导出代言人代言用户列表
	 * @param params
	 * @return
	 */
	MtopResult exportSpokesmanUser(Map<String, String> params);

	/**
	 * 代言人返利审核
	 * @param logId
	 * @param spokesmanId
	 * @param remark
	 * @param totalRebate
	 * @param status
	 * @return
	 */
	MtopResult spokesmanReward(String logId, String spokesmanId, String remark, BigDecimal totalRebate, String status);
}
