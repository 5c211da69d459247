package com.zenbeto.admin.service;

import com.zenbeto.mtop.client.domain.MtopResult;

/**
 * 生成单号
 *
 */
public interface BillNoAdminService {
	
	/**
	 * 创建单号
	 * @param tableName 表名
	 * @param prefix 前缀
	 * @param sufix 后缀
	 * @param gzType
	 * @return
	 */
	MtopResult getBillNo(String tableName, String prefix, int sufix, String gzType);

	
	
}
