/*
 * Static read and write helpers over a shared cache, which is looked up once from the Spring
 * context under the bean name "cacheManager" and then kept. Most readers fetch a JSON string under
 * a fixed key and turn it into domain objects with fastjson. Grouped entries are JSON objects
 * whose keys are parent ids (province, city or parent industry) and whose values are arrays, so
 * the reader picks one array by key. The dictionary is the exception: it is stored as a
 * SysDictCache object, not JSON. The single-item lookups call a list reader and scan it in order,
 * returning the first match or null. The put methods serialise values to strings so that the JSON
 * readers can parse them back.
 */
package com.zenbeto.base.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zenbeto.base.vo.SysDictCache;
import com.zenbeto.cmn.domain.JlSpreadConfig;
import com.zenbeto.cmn.domain.JlVipConfig;
import com.zenbeto.cmn.domain.SysAreas;
import com.zenbeto.cmn.domain.SysBank;
import com.zenbeto.cmn.domain.SysCity;
import com.zenbeto.cmn.domain.SysDict;
import com.zenbeto.cmn.domain.SysProvince;
import com.zenbeto.cmn.domain.SysPudt;
import com.zenbeto.phoenix.cache.CacheManager;
import com.zenbeto.phoenix.cache.CacheResult;
import com.zenbeto.phoenix.utils.SpringBeanUtils;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class SysCacheUtils {
	/**
	 * Shared by all methods; it stays null until the first method that reads or writes the cache
	 * fills it from the Spring context.
	 */
	private static CacheManager cacheManager = null;

	/**
	 *
	 * @param type 键
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public static List<SysDict> getDictList(String type) {
		if (cacheManager == null)
			cacheManager = (CacheManager) SpringBeanUtils
					.getBean("cacheManager");
		List<SysDict> list = new ArrayList<>();
		CacheResult<Serializable> cacheResult = cacheManager
				.getObject("sysDict");
		// The dictionary is cached as an object rather than a JSON string, so it is cast here
		// instead of being parsed; a missing entry gives a null module, which the next check
		// handles.
		SysDictCache cache = (SysDictCache)cacheResult.getModule();
		if (cache != null) {
			Map<String,List<SysDict>> map = cache.getMap();
			// Map.get returns null for an unknown type, so callers can receive null as well as a
			// list; getDict checks for that case.
			list = map.get(type);
		}
		return list;
	}
	/**
	 * 获取所有行业列表
	 * @return
	 */
	public static List<SysPudt> getSysPudtAll() {
		if (cacheManager == null)
			cacheManager = (CacheManager) SpringBeanUtils
					.getBean("cacheManager");
		// This empty list is returned when the cached string is null or empty, so callers can
		// iterate over the result without a null check.
		List<SysPudt> result = new ArrayList<>();
		CacheResult<String> res = cacheManager
				.getString("sysPudtAll");

		String json = res.getModule();
		if (StringUtils.isNotEmpty(json)) {
			result = JSON.parseArray(json, SysPudt.class);
		}
		return result;
	}
	/**
	 * 获取行业列表
	 * @return
	 */
	public static List<SysPudt> getSysPudtListA() {
		if (cacheManager == null)
			cacheManager = (CacheManager) SpringBeanUtils
					.getBean("cacheManager");
		List<SysPudt> result = new ArrayList<>();
		CacheResult<String> res = cacheManager
				.getString("sysPudtOne");

		String json = res.getModule();
		if (StringUtils.isNotEmpty(json)) {
			result = JSON.parseArray(json, SysPudt.class);
		}
		return result;
	}
	/**
	 * 获取子类列表
	 * @param parentId
	 * @return
	 */
	public static List<SysPudt> getSysPudtListB(String parentId) {
		if (cacheManager == null)
			cacheManager = (CacheManager) SpringBeanUtils
					.getBean("cacheManager");
		List<SysPudt> result = new ArrayList<>();
		CacheResult<String> res = cacheManager
				.getString("sysPudtTwo");

		String json = res.getModule();
		if (StringUtils.isNotEmpty(json)) {
			// This entry is an object keyed by parent id whose values are arrays of
			// sub-industries; a parent id with no key leaves the result as the empty list.
			JSONObject jsonObject = (JSONObject) JSON.parse(json);
			JSONArray ja = (JSONArray) jsonObject.get(parentId);
			if(ja!=null){
				result = JSON.parseArray(ja.toString(), SysPudt.class);
			}
		}
		return result;
	}

	/**
	 * 获取省份列表
	 * @return
	 */
	public static List<SysProvince> getProvinceList() {
		if (cacheManager == null)
			cacheManager = (CacheManager) SpringBeanUtils
					.getBean("cacheManager");
		List<SysProvince> result = new ArrayList<>();
		CacheResult<String> res = cacheManager
				.getString("sysProvince");

		String json = res.getModule();
		if (StringUtils.isNotEmpty(json)) {
			result = JSON.parseArray(json, SysProvince.class);
		}
		return result;
	}
	/**
	 * 根据省份ID获取城市列表
	 * @param type
	 * @return
	 */
	public static List<SysCity> getCityList(String type) {
		if (cacheManager == null)
			cacheManager = (CacheManager) SpringBeanUtils
					.getBean("cacheManager");
		List<SysCity> result = new ArrayList<>();
		CacheResult<String> res = cacheManager
				.getString("sysCity");

		String json = res.getModule();
		if (StringUtils.isNotEmpty(json)) {
			// The cached "sysCity" value maps a province id to an array of cities, so type is used
			// here as a province id.
			JSONObject dictMap = (JSONObject) JSON.parse(json);
			JSONArray ja = (JSONArray) dictMap.get(type);
			if(ja!=null){
				result = JSON.parseArray(ja.toString(), SysCity.class);
			}
		}
		return result;
	}
	/**
	 * 获取银行列表
	 * @return
	 */
	public static List<SysBank> getBackList() {
		if (cacheManager == null)
			cacheManager = (CacheManager) SpringBeanUtils
					.getBean("cacheManager");
		List<SysBank> result = new ArrayList<>();
		CacheResult<String> res = cacheManager
				.getString("sysBank");

		String json = res.getModule();
		if (StringUtils.isNotEmpty(json)) {
			result = JSON.parseArray(json, SysBank.class);
		}
		return result;
	}
	/**
	 * 根据ID获取取银行信息
	 * @param id
	 * @return
	 */
	public static SysBank getBank(String id) {
		// A linear scan over the bank list in cache order; an id that no bank has returns null.
		List<SysBank> list = getBackList();
		for(SysBank bank : list){
			if(bank.getId().equals(id)){
				return bank;
			}
		}
		return null;
	}


	/**
	 * Finds the first dictionary entry of the given type whose getter for feild returns exactly
	 * value; both a null list and no match return null.
	 */
	public static SysDict getDict(String type, String feild, String value) {
		List<SysDict> list = getDictList(type);
		if (list == null)
			return null;
		for(SysDict dict : list){
			try {
				// Builds the getter name from the field name, so "code" becomes "getCode"; the
				// getter's result is cast to String.
				Method method = dict.getClass().getMethod("get"
						+ feild.substring(0, 1).toUpperCase()+feild.substring(1));
				String val = (String) method.invoke(dict);
				if(val != null && val.equals(value)){
					return dict;
				}
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * 行业
	 */
	public static SysPudt getSysPudt(String id) {
		// Only the top-level list ("sysPudtOne") is searched, so a sub-industry id is not found
		// here; use getSubPudt with its parent id for those.
		List<SysPudt> list = getSysPudtListA();
		for(SysPudt pudt : list){
			// The argument is the receiver of equals, so a null id throws NullPointerException,
			// while entries whose id is null are skipped.
			if(id.equals(pudt.getId())){
				return pudt;
			}
		}
		return null;
	}

	/**
	 * 行业
	 */
	public static SysPudt getSubPudt(String id, String parentId) {
		List<SysPudt> list = getSysPudtListB(parentId);
		for(SysPudt pudt : list){
			if(id.equals(pudt.getId())){
				return pudt;
			}
		}
		return null;
	}

	/**
	 * Prints the cached dictionary list for the type "actv_sl", using the same Spring lookup as
	 * the other methods.
	 */
	public static void main(String[] args){
		System.out.println(getDictList("actv_sl"));
	}

	public static SysProvince getProvince(String provinceId) {
		List<SysProvince> list = getProvinceList();
		for(SysProvince prov : list){
			// As in getSysPudt, the argument is the receiver, so provinceId must not be null.
			if(provinceId.equals(prov.getProvinceId())){
				return prov;
			}
		}
		return null;
	}

	public static SysCity getCity(String type, String cityId) {
		List<SysCity> list = getCityList(type);
		for(SysCity city : list){
			if(cityId.equals(city.getCityId())){
				return city;
			}
		}
		return null;
	}

	/**
	 * Returns the ids of every industry in "sysPudtAll" as an array, or null when the entry is
	 * empty or holds no items.
	 */
	public static String[] getPudtIdArray() {
		if (cacheManager == null)
			cacheManager = (CacheManager) SpringBeanUtils
					.getBean("cacheManager");
		List<SysPudt> result =null;
		CacheResult<String> res = cacheManager
				.getString("sysPudtAll");
		StringBuilder builder = new StringBuilder();
		String json = res.getModule();
		String[] idResult = null;
		if (StringUtils.isNotEmpty(json)) {
			result = JSON.parseArray(json, SysPudt.class);
			if (result.size()>0) {
				for (SysPudt pudt : result) {
					builder.append(pudt.getId());
					builder.append(",");
				}
				// The ids are joined with commas, the last comma is cut off, and the string is
				// split again; for example, ids "1" and "2" give "1,2," then "1,2" then ["1","2"].
				// An id that itself contains a comma would come back as several parts.
				idResult = builder.substring(0, builder.length()-1).split(",");
				return idResult;
			}
		}
		return idResult;
	}
	/**
	 * 获取区域列表
	 * @param type
	 * @return
	 */
	public static List<SysAreas> getAreasList(String type) {
		if (cacheManager == null)
			cacheManager = (CacheManager) SpringBeanUtils
					.getBean("cacheManager");
		List<SysAreas> result = new ArrayList<>(); 
		CacheResult<String> res = cacheManager
				.getString("sysAreas");

		String json = res.getModule();
		if (StringUtils.isNotEmpty(json)) {
			// The cached "sysAreas" value maps a city id to an array of areas, the same layout
			// that getAreasByCityId reads.
			JSONObject dictMap = (JSONObject) JSON.parse(json);
			JSONArray ja = (JSONArray) dictMap.get(type);
			if(ja!=null){
				result = JSON.parseArray(ja.toString(), SysAreas.class);
			}
		}
		return result;
	}
	/**
	 * 根据ID获取区域信息
	 * @param type
	 * @param areaId
	 * @return
	 */
	public static SysAreas getAreas(String type, String areaId) {
		List<SysAreas> list = getAreasList(type);
		for(SysAreas area: list){
			if(areaId.equals(area.getAreaId())){
				return area;
			}
		}
		return null;
	}
	/**
	 * 获取所有省份列表
	 * @return
	 */
	public static List<SysProvince> getProvinceAllList() {
		if (cacheManager == null)
			cacheManager = (CacheManager) SpringBeanUtils
					.getBean("cacheManager");
		List<SysProvince> result = new ArrayList<>();
		// This reads the same key as getProvinceList, so both methods return the same data.
		CacheResult<String> res = cacheManager
				.getString("sysProvince");

		String json = res.getModule();
		if (StringUtils.isNotEmpty(json)) {
			result = JSON.parseArray(json, SysProvince.class);
		}
		return result;
	}
	/**
	 * 获取所有城市列表
	 * @return
	 */
	public static List<SysCity> getCityAllList() {
		if (cacheManager == null)
			cacheManager = (CacheManager) SpringBeanUtils
					.getBean("cacheManager");
		List<SysCity> result = new ArrayList<>();
		CacheResult<String> res = cacheManager
				.getString("sysCityAll");

		String json = res.getModule();
		if (StringUtils.isNotEmpty(json)) {
			result = JSON.parseArray(json, SysCity.class);
		}
		return result;
	}
	/**
	 * 获取所有银行列表
	 * @return
	 */
	public static List<SysBank> getBankAllList() {
		if (cacheManager == null)
			cacheManager = (CacheManager) SpringBeanUtils
					.getBean("cacheManager");
		List<SysBank> result = new ArrayList<>();
		// Same key and parsing as getBackList.
		CacheResult<String> res = cacheManager
				.getString("sysBank");

		String json = res.getModule();
		if (StringUtils.isNotEmpty(json)) {
			result = JSON.parseArray(json, SysBank.class);
		}
		return result;
	}
	/**
	 * 获取所有区域列表
	 * @return
	 */
	public static List<SysAreas> getAreasAllList() {
		if (cacheManager == null)
			cacheManager = (CacheManager) SpringBeanUtils
					.getBean("cacheManager");
		List<SysAreas> result = new ArrayList<>();
		CacheResult<String> res = cacheManager
				.getString("sysAreasAll");

		String json = res.getModule();
		if (StringUtils.isNotEmpty(json)) {
			result = JSON.parseArray(json, SysAreas.class);
		}
		return result;
	}
	/**
	 * 根据省份id获取城市列表
	 * @param provinceId
	 * @return
	 */
	public static List<SysCity> getCityByProvinceId(String provinceId) {
		if (cacheManager == null)
			cacheManager = (CacheManager) SpringBeanUtils
					.getBean("cacheManager");
		List<SysCity> result = new ArrayList<SysCity>();
		CacheResult<String> res = cacheManager
				.getString("sysCity");

		String json = res.getModule();
		if (StringUtils.isNotEmpty(json)) {
			JSONArray ja = (JSONArray) JSON.parseObject(json).get(provinceId);
			// Unlike getCityList, an unknown province id returns null instead of an empty list, so
			// callers must check for null.
			result = ja == null ? null : JSON.parseArray(ja.toString(), SysCity.class);
		}
		return result;
	}
	/**
	 * 根据城市id获取区域列表
	 * @param cityId
	 * @return
	 */
	public static List<SysAreas> getAreasByCityId(String cityId) {
		if (cacheManager == null)
			cacheManager = (CacheManager) SpringBeanUtils
					.getBean("cacheManager");
		List<SysAreas> result = new ArrayList<SysAreas>();
		CacheResult<String> res = cacheManager
				.getString("sysAreas");

		String json = res.getModule();
		if (StringUtils.isNotEmpty(json)) {
			JSONArray ja = (JSONArray) JSON.parseObject(json).get(cityId);
			// Reads the same entry as getAreasList, but returns null rather than an empty list
			// when the city id has no key.
			result = ja == null ? null : JSON.parseArray(ja.toString(), SysAreas.class);
		}
		return result;
	}
	/**
	 * 获取vip接单派单单量限制
	 * @return
	 */
	public static JlVipConfig getJlVipConfig() {
		if (cacheManager == null)
			cacheManager = (CacheManager) SpringBeanUtils
					.getBean("cacheManager");
		JlVipConfig config = null;
		CacheResult<String> res = cacheManager
				.getString("jlVipConfig");
		
		String json = res.getModule();
		if (StringUtils.isNotEmpty(json)) {
			// Returns null when nothing is cached under "jlVipConfig", so callers must handle a
			// missing configuration.
			config = JSON.parseObject(json, JlVipConfig.class);
		}
		return config;
	}
	
	
	/**
	 * 获取需求黑名单
	 * @param userId
	 * @return
	 */
	public static Map<String,Object> getBindList(String userId){
		if (cacheManager == null)
			cacheManager = (CacheManager) SpringBeanUtils
					.getBean("cacheManager");
		Map<String,Object> map = new HashMap<>();
		CacheResult<String> res = cacheManager
				.getString("listBind_"+userId);
		String json = res.getModule();
		
		if (StringUtils.isNotEmpty(json)) {
			// The raw Map.class parse leaves the value types to fastjson; an empty or missing
			// entry returns the empty HashMap instead.
			map = JSON.parseObject(json, Map.class);
		}
		return map;
	}
	
	/**
	 * Turns a JSON array of top-level industry ids into their names joined by "/", in the order
	 * the ids are given; for example, ["3","1"] with names C and A gives "C/A". Unknown ids are
	 * skipped, and an empty result gives "".
	 */
	public static String preferOne(String preferStr) {
		// This parse runs before the cache lookup; a null from parsing makes the condition below
		// skip the loop, so the method returns "".
		List<String> prefers = JSON.parseArray(preferStr, String.class);
		if (cacheManager == null)
			cacheManager = (CacheManager) SpringBeanUtils
					.getBean("cacheManager");
		List<SysPudt> result =null;
		CacheResult<String> res = cacheManager
				.getString("sysPudtOne");
		StringBuilder builder = new StringBuilder();
		String json = res.getModule();
		if (StringUtils.isNotEmpty(json) && prefers != null) {
			result = JSON.parseArray(json, SysPudt.class);
			for (int i = 0; i < prefers.size(); i++) {
				String s = prefers.get(i);
				// Nested scan: each preferred id is checked against every cached industry, so a
				// duplicate id in the input adds its name twice.
				for (int j = 0; j < result.size(); j++) {
					SysPudt sysPudt = result.get(j);
					String id = sysPudt.getId();
					if (s.equals(id)) {
						builder.append(sysPudt.getPudtName()).append("/");
					}
				}
			}
		}
		// strip the trailing separator
		if (builder.length() > 0) {
			builder.deleteCharAt(builder.length()-1);
		}
		return builder.toString();
	}
	
	/**
	 * 根据type和rewardType获取JlSpreadConfig
	 * @return
	 */
	public static JlSpreadConfig getJlSpreadConfig(String type,String rewardType) {
		if (cacheManager == null)
			cacheManager = (CacheManager) SpringBeanUtils
					.getBean("cacheManager");
		CacheResult<String> res = cacheManager
				.getString("jlSpreadConfig");
		
		String json = res.getModule();
		if (StringUtils.isNotEmpty(json)) {
			// The first config whose popType equals type and whose rewardType equals rewardType
			// wins; both arguments must be non-null because they are the receivers of equals.
			List<JlSpreadConfig> list = JSON.parseArray(json, JlSpreadConfig.class);
			for(JlSpreadConfig config : list){
				String popType = config.getPopType();
				String tmp = config.getRewardType();
				if(type.equals(popType) && rewardType.equals(tmp)){
					return config;
				}
			}
			
		}
		return null;
	}
	
	/*
	 * 获取用户达标量列表  Standard attainment quantity
	 */
	public static List<Map> getTaskNumList(String type) {
		if (cacheManager == null)
			cacheManager = (CacheManager) SpringBeanUtils
					.getBean("cacheManager");
		// The type argument is used as the full cache key, with no prefix added.
		CacheResult<String> res = cacheManager
				.getString(type);
		
		String json = res.getModule();
		if (StringUtils.isNotEmpty(json)) {
			List<Map> list = JSON.parseArray(json, Map.class);
			return list;
		}
		return new ArrayList<>();
	}

	public static void putLimit(Map<String, Object> map,String userId) {
		if (cacheManager == null)
			cacheManager = (CacheManager) SpringBeanUtils
					.getBean("cacheManager");
		// Writes with the two-argument put, with no expiry; to read it back, pass "limit_" plus
		// the user id to getLimit, which takes the full key.
		cacheManager.put("limit_"+userId,JSON.toJSONString(map));
	}

	public static Map<String,Object> getLimit(String type){
		if (cacheManager == null)
			cacheManager = (CacheManager) SpringBeanUtils
					.getBean("cacheManager");
		// Unlike getBindList, this returns null, not an empty map, when nothing is cached.
		Map<String,Object> map = null;
		CacheResult<String> res = cacheManager
				.getString(type);
		String json = res.getModule();
		
		if (StringUtils.isNotEmpty(json)) {
			map = JSON.parseObject(json, Map.class);
		}
		return map;
	}
	/*
	 * 获取异常名单信息
	 */
	public static String getBadFlag(String type) {
		if (cacheManager == null)
			cacheManager = (CacheManager) SpringBeanUtils
					.getBean("cacheManager");
		CacheResult<String> res = cacheManager
				.getString(type);
		// The raw cached string is returned without parsing, so it may be null or empty.
		String badFlag = res.getModule();
		return badFlag;
	}
	/*
	 * 获取Map
	 */
	public static Map<String, Object> getMap(String type) {
		if (cacheManager == null)
			cacheManager = (CacheManager) SpringBeanUtils
					.getBean("cacheManager");
		// Same behaviour as getLimit: the full key is passed in, and null is returned when the
		// entry is empty.
		Map<String,Object> map = null;
		CacheResult<String> res = cacheManager
				.getString(type);
		String json = res.getModule();
		
		if (StringUtils.isNotEmpty(json)) {
			map = JSON.parseObject(json, Map.class);
		}
		return map;
	}
	/*
	 * put
	 */
	public static void put(String key, String value,long expire){
		if (cacheManager == null)
			cacheManager = (CacheManager) SpringBeanUtils
					.getBean("cacheManager");
		// The expiry is passed straight to the cache manager; its unit is decided there.
		cacheManager.put(key,value,expire);
	}
	
	public static void put(String key, Map<String,Object> map,int expire){
		if (cacheManager == null)
			cacheManager = (CacheManager) SpringBeanUtils
					.getBean("cacheManager");
		// The map is serialised to JSON so that getMap or getLimit can parse it back from the same
		// key; the int expire is widened to the long overload's type.
		String js = JSON.toJSONString(map);
		cacheManager.put(key,js,expire);
	}
}
