package com.zenbeto.admin.service;

import com.zenbeto.mtop.client.domain.MtopResult;

import java.util.Map;

/**
 * 会员费设置
 *
 */
public interface ChargeConfigService {
	/**
	 * 会员费配置信息初始化
	 * @param params
	 * @return
	 */
	MtopResult initChargeConfigPage(Map<String, Object> params);
	
	/**
	 * 获取会员费配置信息列表
	 * @param params
	 * @return
	 */
	MtopResult queryChargeConfigList(Map<String, Object> params);
	
	/**
	 * 新增会员费配置--数据初始化
	 * @param params
	 * @return
	 */
	MtopResult initNewChargeConfigPage(Map<String, Object> params);
	
	/**
	 * 保存会员费配置信息
	 * @param params
	 * @return
	 */
	MtopResult saveChargeConfig(Map<String, Object> params);
	
	/**
	 * 获取代言人推广配置列表
	 * @param params
	 * @return
	 */
	MtopResult querySpreadConfigList(Map<String, Object> params);
	
	/**
	 * 修改代言人推广配置
	 * @param params
	 * @return
	 */
	MtopResult editSpreadConfig(Map<String, Object> params);
	
	/**
	 * 关闭/开启代言人推广配置
	 * @param params
	 * @return
	 */
	MtopResult offSpreadConfig(Map<String, Object> params);

	/**
	 * 查询单个会员费配置数据
	 * @param params
	 * @return
	 */
	MtopResult queryChargeConfig(Map<String, Object> params);

	/**
	 * 查询vip配置信息
	 * @param params
	 * @return
	 */
	MtopResult queryVipConfig(Map<String, Object> params);

	/**
	 * 保存vip配置信息
	 * @param params
	 * @return
	 */
	MtopResult saveVipConfig(Map<String, Object> params);

	/**
	 * 查询推广信息配置
	 * @param params
	 * @return
	 */
	MtopResult querySpreadConfig(Map<String, Object> params);

	/**
	 * 启/禁用会员费配置
	 * @param params
	 * @return
	 */
	MtopResult changeChargeConfigStatus(Map<String, Object> params);
	
	/**
	 * 启/禁用代言人推广配置
	 * @param params
	 * @return
	 */
	MtopResult changeSpreadConfigStatus(Map<String, Object> params);

	/**
	 * 新增代理人关系配置
	 *
	 * @param params
	 * @return
	 */
	MtopResult saveAgentChargeConfig(Map<String, Object> params);

	/**
	 * 获取代理人关系配置列表
	 * @param params
	 * @return
	 */
	MtopResult queryAgentChargeConfigList(Map<String, Object> params);

}
