/*
 * Serializable holder of per-request metadata (api, version, ttid, mat, language and a terminal
 * value) that MtopRespHelper attaches to each response it builds; the fields have no validation,
 * so any of them may be null.
 */
package com.zenbeto.mtop.meta;

import java.io.Serializable;

/**
 * 元数据
 *
 */
public class MtopMeta implements Serializable{

	private static final long serialVersionUID = 3117238010349892476L;

	/**
	 * Not read from the request directly: MtopMetaUtils.fillMeta derives it from ttid through
	 * TerminalUtil.
	 */
	private String teminal;
	
	private String api;
	
	private String v;
	
	private String ttid;
	
	private String mat;
	
	private String lang;

	public String getTeminal() {
		return teminal;
	}

	public void setTeminal(String teminal) {
		this.teminal = teminal;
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

	public String getMat() {
		return mat;
	}

	public void setMat(String mat) {
		this.mat = mat;
	}

	public String getLang() {
		return lang;
	}

	public void setLang(String lang) {
		this.lang = lang;
	}
	
	
}
