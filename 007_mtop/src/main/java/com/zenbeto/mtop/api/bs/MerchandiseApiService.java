/*
 * Fetches a page of goods from an external HTTP endpoint and returns the reply's data untouched.
 * pageNo and pageSize, plus fixed values, go into an ordered JSON object. That object is
 * serialized into the data field of a form map, the map is posted to groupGoodsUrl, and
 * result.data from the JSON reply is wrapped in MtopResult.
 */
package com.zenbeto.mtop.api.bs;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;
import com.zenbeto.uc.util.HttpClientHelper;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service("merchandiseApiService")
public class MerchandiseApiService implements ApiService {

	@Value("${outside.groupGoods:http://m.group-goods.example/api/mtop}")
	private String groupGoodsUrl;

	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {
		String pageNo = request.getParam("pageNo");
		String pageSize = request.getParam("pageSize");
		String allGoods = "0";
		Map map = new HashMap();
		map.put("api", "mtop.mtask.groupAward");
		map.put("v", "1.0");
		map.put("ttid", "h5xxxx");
		// The ordered JSONObject keeps its keys in insertion order in the serialized text.
		JSONObject data = new JSONObject(true);
		data.put("pudt", "");
		data.put("subPudt", "");
		data.put("orderBy", "");
		data.put("allGoods", numberOrText(allGoods));
		data.put("pageSize", numberOrText(pageSize));
		data.put("pageNo", numberOrText(pageNo));
		// WriteMapNullValue keeps keys whose value is null, so a missing pageNo is sent as
		// "pageNo":null rather than being dropped.
		map.put("data", JSON.toJSONString(data, SerializerFeature.WriteMapNullValue));
		map.put("ts", "1551946411");
		map.put("did", "0");
		map.put("sign", "h5xxxx");
		Object result = null;
		try {
			String s = HttpClientHelper.sendPost(groupGoodsUrl, map);
			JSONObject jsonResult = JSON.parseObject(s);
			JSONObject result1 = jsonResult.getJSONObject("result");
			// If the reply has no result object, result1 is null and this line throws
			// NullPointerException.
			result = result1.get("data");
		} catch (IOException e) {
			// api declares only ParseException, so the IOException from sendPost is rethrown
			// unchecked.
			throw new UncheckedIOException(e);
		}
		return MtopResult.of(result);
	}

	/**
	 * Sends numeric text as a JSON number and anything else as a string: " 20 " becomes 20L, "abc"
	 * stays "abc", and null stays null.
	 */
	private static Object numberOrText(String value) {
		if (value == null) {
			return null;
		}
		try {
			return Long.valueOf(value.trim());
		} catch (NumberFormatException e) {
			return value;
		}
	}

}
