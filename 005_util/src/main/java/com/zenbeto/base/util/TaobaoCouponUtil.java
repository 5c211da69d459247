/*
 * Calls Taobao open-platform methods with one form POST per call. Each public method builds a form
 * whose method field names the API; call posts it to the outside.taobao address, rejects error
 * answers and returns the part of the answer for that method. getTaoPassword reads data.model from
 * that part, and getGoodsImg reads the first item's small-image list.
 */
package com.zenbeto.base.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.api.ApiException;
import com.zenbeto.phoenix.utils.SpringBeanUtils;

import org.springframework.core.env.Environment;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestClientException;
import org.springframework.web.client.RestTemplate;

/**
 * 淘宝开放平台（淘宝客）调用：生成淘口令、查询商品小图。
 * 以表单 POST 到设置 outside.taobao：method 为接口名，其余为该接口的字段；应答为 JSON，
 * 成功时为 {"<接口名去掉 taobao. 并把 . 换成 _>_response":{...}}，出错时为 {"error_response":{"code":..,"msg":..}}。
 */
public class TaobaoCouponUtil {

	/**
	 * 生成淘口令（taobao.tbk.tpwd.create）
	 * @param goodsName 口令弹框内容
	 * @param couponPromotionLink 口令跳转地址（优惠券推广链接）
	 * @param goodsImg 口令弹框 logo
	 * @return 淘口令，如 ￥AbCd1234￥
	 */
	public static String getTaoPassword(String goodsName, String couponPromotionLink, String goodsImg) throws ApiException {
		MultiValueMap<String, String> form = new LinkedMultiValueMap<>();
		form.add("method", "taobao.tbk.tpwd.create");
		form.add("text", goodsName);
		form.add("url", couponPromotionLink);
		form.add("logo", goodsImg);
		return call(form).getJSONObject("data").getString("model");
	}

	/**
	 * 查询商品小图（taobao.tbk.item.info.get）
	 * @param goodsId 商品 id
	 * @param platform 链接形式：1 PC，2 无线
	 * @return 小图地址的 JSON 数组文本；查无该商品时为 null
	 */
	public static String getGoodsImg(String goodsId, Long platform) throws ApiException {
		MultiValueMap<String, String> form = new LinkedMultiValueMap<>();
		form.add("method", "taobao.tbk.item.info.get");
		form.add("num_iids", goodsId);
		form.add("platform", String.valueOf(platform));
		// If results or n_tbk_item is absent, the chained getters return null and this line throws
		// NullPointerException rather than ApiException.
		JSONArray items = call(form).getJSONObject("results").getJSONArray("n_tbk_item");
		if (items.isEmpty()) {
			return null;
		}
		return items.getJSONObject(0).getJSONObject("small_images").getJSONArray("string").toJSONString();
	}

	/**
	 * 调用一个接口，返回应答中该接口的 _response 部分；调用失败或平台回 error_response 时抛 ApiException
	 */
	private static JSONObject call(MultiValueMap<String, String> form) throws ApiException {
		// The address is looked up from the Spring Environment on every call, so the application
		// context must be running.
		String url = SpringBeanUtils.getBean("environment", Environment.class).getProperty("outside.taobao");
		JSONObject answer;
		try {
			answer = JSON.parseObject(new RestTemplate().postForObject(url, form, String.class));
		} catch (RestClientException e) {
			throw new ApiException(e);
		}
		// This is checked before the method key is read, so a platform error surfaces as an
		// ApiException carrying code and msg.
		JSONObject error = answer.getJSONObject("error_response");
		if (error != null) {
			throw new ApiException(error.getString("code") + " " + error.getString("msg"));
		}
		// For example, the method taobao.tbk.item.info.get gives the key
		// tbk_item_info_get_response.
		return answer.getJSONObject(form.getFirst("method").substring("taobao.".length()).replace('.', '_') + "_response");
	}
}
