/*
 * Serializable bean for a shop: twelve string fields with getters and setters and no checks, so
 * any field may be null or empty.
 */
package com.zenbeto.cmn.domain;

import java.io.Serializable;

/**
 * 店铺
 */
public class JlShop implements Serializable {

	/**
	 * Fixed at 1, so Java-serialized copies stay readable after compatible changes such as added
	 * fields; change it only when old copies must be rejected.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * ExportExcel reads a bean's own fields in declaration order, so if shops are exported as
	 * beans, reordering these fields reorders the columns.
	 */
	private String id;
	private String platform;
	private String shopName;
	private String shopUrl;
	private String category;
	private String subCategory;
	private String province;
	private String city;
	private String area;
	private String addr;
	private String shopPhoto;
	/**
	 * agentId is only stored here; no link to any other type is checked.
	 */
	private String agentId;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getPlatform() {
		return platform;
	}

	public void setPlatform(String platform) {
		this.platform = platform;
	}

	public String getShopName() {
		return shopName;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	public String getShopUrl() {
		return shopUrl;
	}

	public void setShopUrl(String shopUrl) {
		this.shopUrl = shopUrl;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getSubCategory() {
		return subCategory;
	}

	public void setSubCategory(String subCategory) {
		this.subCategory = subCategory;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public String getAddr() {
		return addr;
	}

	public void setAddr(String addr) {
		this.addr = addr;
	}

	public String getShopPhoto() {
		return shopPhoto;
	}

	public void setShopPhoto(String shopPhoto) {
		this.shopPhoto = shopPhoto;
	}

	public String getAgentId() {
		return agentId;
	}

	public void setAgentId(String agentId) {
		this.agentId = agentId;
	}
}
