package com.zenbeto.base.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.api.ApiException;
import com.zenbeto.phoenix.utils.SpringBeanUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.springframework.core.env.Environment;
import org.springframework.util.StreamUtils;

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
		Map<String, String> form = new LinkedHashMap<>();
		form.put("method", "taobao.tbk.tpwd.create");
		form.put("text", goodsName);
		form.put("url", couponPromotionLink);
		form.put("logo", goodsImg);
		return call(form).getJSONObject("data").getString("model");
	}

	/**
	 * 查询商品小图（taobao.tbk.item.info.get）
	 * @param goodsId 商品 id
	 * @param platform 链接形式：1 PC，2 无线
	 * @return 小图地址的 JSON 数组文本；查无该商品时为 null
	 */
	public static String getGoodsImg(String goodsId, Long platform) throws ApiException {
		Map<String, String> form = new LinkedHashMap<>();
		form.put("method", "taobao.tbk.item.info.get");
		form.put("num_iids", goodsId);
		form.put("platform", String.valueOf(platform));
		JSONArray items = call(form).getJSONObject("results").getJSONArray("n_tbk_item");
		if (items.isEmpty()) {
			return null;
		}
		return items.getJSONObject(0).getJSONObject("small_images").getJSONArray("string").toJSONString();
	}

	/**
	 * 调用一个接口，返回应答中该接口的 _response 部分；调用失败或平台回 error_response 时抛 ApiException
	 */
	private static JSONObject call(Map<String, String> form) throws ApiException {
		String url = SpringBeanUtils.getBean("environment", Environment.class).getProperty("outside.taobao");
		JSONObject answer;
		try {
			StringBuilder body = new StringBuilder();
			for (Map.Entry<String, String> e : form.entrySet()) {
				body.append(body.length() == 0 ? "" : "&").append(e.getKey()).append('=')
						.append(URLEncoder.encode(e.getValue(), "UTF-8"));
			}
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
			try (OutputStream out = conn.getOutputStream()) {
				out.write(body.toString().getBytes(StandardCharsets.UTF_8));
			}
			try (InputStream in = conn.getInputStream()) {
				answer = JSON.parseObject(StreamUtils.copyToString(in, StandardCharsets.UTF_8));
			}
		} catch (IOException e) {
			throw new ApiException(e);
		}
		JSONObject error = answer.getJSONObject("error_response");
		if (error != null) {
			throw new ApiException(error.getString("code") + " " + error.getString("msg"));
		}
		return answer.getJSONObject(form.get("method").substring("taobao.".length()).replace('.', '_') + "_response");
	}
}
