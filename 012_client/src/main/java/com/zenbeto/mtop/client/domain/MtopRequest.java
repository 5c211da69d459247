/*
 * Carries one gateway call's parameters as plain strings, together with the cookies of the HTTP
 * request it came from. of() fills the fields read from the call, and ip, lang, newLang, mat,
 * oldValidMat and cookieHelper stay null until their setters run. getBizDataMap turns the JSON
 * text in data into a flat string map. The cookie holder is left out when fastjson writes the
 * request as JSON.
 */
package com.zenbeto.mtop.client.domain;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;
import com.zenbeto.mtop.client.util.CookieHelper;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * mtop请求参数
 */
public class MtopRequest {

    private String method;

    private String api;

    private String v;

    private String ttid;

    /**
     * 请求带来的令牌(参数或cookie中的mat)
     */
    private String authToken;

    /**
     * 登录或令牌更新后要回写的新令牌
     */
    private String mat;

    /**
     * 请求带来的、仍然有效的令牌
     */
    private String oldValidMat;

    private String did;

    private String ts;

    private String lng;

    private String lat;

    private String sign;

    /**
     * 业务参数，JSON对象
     */
    private String data;

    private String ip;

    private String lang;

    private String newLang;

    private CookieHelper cookieHelper;

    /**
     * The mat argument lands in authToken, not in the mat field; mat stays null until a new token
     * is set, so the two fields keep the incoming token apart from the one to write back.
     */
    public static MtopRequest of(String method, String api, String v, String ttid, String mat, String did, String ts,
            String lng, String lat, String sign, String data) {
        MtopRequest request = new MtopRequest();
        request.setMethod(method);
        request.setApi(api);
        request.setV(v);
        request.setTtid(ttid);
        request.setAuthToken(mat);
        request.setDid(did);
        request.setTs(ts);
        request.setLng(lng);
        request.setLat(lat);
        request.setSign(sign);
        request.setData(data);
        return request;
    }

    /**
     * Returns api alone; v is not appended.
     */
    public String getFullApi() {
        return api;
    }

    /**
     * data中的业务参数，嵌套的对象和数组保留为JSON文本
     */
    public Map<String, String> getBizDataMap() {
        // A fresh map is built on each call, so changes made to it never reach data.
        Map<String, String> map = new HashMap<String, String>();
        // Blank or null data gives an empty map rather than an error, while malformed JSON text
        // makes fastjson throw.
        if (StringUtils.isNotBlank(data)) {
            JSONObject json = JSON.parseObject(data);
            for (String key : json.keySet()) {
                Object value = json.get(key);
                // Strings are kept as they are, other values are written back as JSON text, and
                // null stays null; for example {"a":"x","b":1,"c":{"d":2}} gives a=x, b=1 and
                // c={"d":2}.
                map.put(key, value == null ? null : (value instanceof String ? (String) value : JSON.toJSONString(value)));
            }
        }
        return map;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getApi() {
        return api;
    }

    public void setApi(String api) {
        this.api = api;
    }

    public String getV() {
        return v;
    }

    public void setV(String v) {
        this.v = v;
    }

    public String getTtid() {
        return ttid;
    }

    public void setTtid(String ttid) {
        this.ttid = ttid;
    }

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public String getMat() {
        return mat;
    }

    public void setMat(String mat) {
        this.mat = mat;
    }

    public String getOldValidMat() {
        return oldValidMat;
    }

    public void setOldValidMat(String oldValidMat) {
        this.oldValidMat = oldValidMat;
    }

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public String getTs() {
        return ts;
    }

    public void setTs(String ts) {
        this.ts = ts;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getNewLang() {
        return newLang;
    }

    public void setNewLang(String newLang) {
        this.newLang = newLang;
    }

    /**
     * serialize = false keeps the cookie holder out of fastjson output when the request is turned
     * into JSON; every other getter here is serialized.
     */
    @JSONField(serialize = false)
    public CookieHelper getCookieHelper() {
        return cookieHelper;
    }

    public void setCookieHelper(CookieHelper cookieHelper) {
        this.cookieHelper = cookieHelper;
    }
}
