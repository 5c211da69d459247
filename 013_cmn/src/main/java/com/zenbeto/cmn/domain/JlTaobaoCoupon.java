/*
 * Serializable bean describing one goods item together with its coupon: goods data, seller data,
 * coupon amounts and counts, the validity window and the links. It holds state only, and no field
 * is computed from another.
 */
package com.zenbeto.cmn.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 淘宝优惠券
 */
public class JlTaobaoCoupon implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * goodsId and sellerId are strings, so identifiers with leading zeros, or beyond the range of
	 * long, are kept exactly.
	 */
	private String goodsId;
	private String goodsName;
	private String goodsImg;
	private String goodsSmallImg;
	private String goodsDetailsAddress;
	private String goodsClass;
	private String tbkLink;
	/**
	 * Money values use BigDecimal, which is immutable, so a stored value cannot change under the
	 * bean; compare them with compareTo, since equals also checks scale and 12.5 differs from
	 * 12.50.
	 */
	private BigDecimal goodsPrice;
	/**
	 * Integer fields such as monthly sales and the coupon counts stay null when unknown, unlike
	 * the int fields below.
	 */
	private Integer goodsMonthlySales;
	private BigDecimal incomeRatio;
	private BigDecimal commission;
	private String sellerWangwang;
	private String sellerId;
	private String shopName;
	private String platform;
	private String couponId;
	private Integer couponTotal;
	private Integer couponSurplus;
	/**
	 * couponPrice and status are primitive int, so an unset value reads as 0 and cannot be told
	 * apart from a real 0.
	 */
	private int couponPrice;
	/**
	 * couponEndPrice is set on its own, apart from goodsPrice and couponPrice, and nothing here
	 * checks that they agree.
	 */
	private BigDecimal couponEndPrice;
	private String couponContent;
	/**
	 * Getters hand back the stored Date itself, not a copy, so a caller that changes it also
	 * changes this bean; a Date has no zone, so reading the window depends on the zone used when
	 * it was built.
	 */
	private Date couponTimeStart;
	/**
	 * Start and end are not checked against each other, so an end before the start is stored as
	 * given.
	 */
	private Date couponTimeEnd;
	private String couponLink;
	private String couponPromotionLink;
	private String couponPassword;
	private int status;

	public String getGoodsId() {
		return goodsId;
	}

	public void setGoodsId(String goodsId) {
		this.goodsId = goodsId;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getGoodsImg() {
		return goodsImg;
	}

	public void setGoodsImg(String goodsImg) {
		this.goodsImg = goodsImg;
	}

	public String getGoodsSmallImg() {
		return goodsSmallImg;
	}

	public void setGoodsSmallImg(String goodsSmallImg) {
		this.goodsSmallImg = goodsSmallImg;
	}

	public String getGoodsDetailsAddress() {
		return goodsDetailsAddress;
	}

	public void setGoodsDetailsAddress(String goodsDetailsAddress) {
		this.goodsDetailsAddress = goodsDetailsAddress;
	}

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}

	public String getTbkLink() {
		return tbkLink;
	}

	public void setTbkLink(String tbkLink) {
		this.tbkLink = tbkLink;
	}

	public BigDecimal getGoodsPrice() {
		return goodsPrice;
	}

	public void setGoodsPrice(BigDecimal goodsPrice) {
		this.goodsPrice = goodsPrice;
	}

	public Integer getGoodsMonthlySales() {
		return goodsMonthlySales;
	}

	public void setGoodsMonthlySales(Integer goodsMonthlySales) {
		this.goodsMonthlySales = goodsMonthlySales;
	}

	public BigDecimal getIncomeRatio() {
		return incomeRatio;
	}

	public void setIncomeRatio(BigDecimal incomeRatio) {
		this.incomeRatio = incomeRatio;
	}

	public BigDecimal getCommission() {
		return commission;
	}

	public void setCommission(BigDecimal commission) {
		this.commission = commission;
	}

	public String getSellerWangwang() {
		return sellerWangwang;
	}

	public void setSellerWangwang(String sellerWangwang) {
		this.sellerWangwang = sellerWangwang;
	}

	public String getSellerId() {
		return sellerId;
	}

	public void setSellerId(String sellerId) {
		this.sellerId = sellerId;
	}

	public String getShopName() {
		return shopName;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	public String getPlatform() {
		return platform;
	}

	public void setPlatform(String platform) {
		this.platform = platform;
	}

	public String getCouponId() {
		return couponId;
	}

	public void setCouponId(String couponId) {
		this.couponId = couponId;
	}

	public Integer getCouponTotal() {
		return couponTotal;
	}

	public void setCouponTotal(Integer couponTotal) {
		this.couponTotal = couponTotal;
	}

	public Integer getCouponSurplus() {
		return couponSurplus;
	}

	public void setCouponSurplus(Integer couponSurplus) {
		this.couponSurplus = couponSurplus;
	}

	public int getCouponPrice() {
		return couponPrice;
	}

	public void setCouponPrice(int couponPrice) {
		this.couponPrice = couponPrice;
	}

	public BigDecimal getCouponEndPrice() {
		return couponEndPrice;
	}

	public void setCouponEndPrice(BigDecimal couponEndPrice) {
		this.couponEndPrice = couponEndPrice;
	}

	public String getCouponContent() {
		return couponContent;
	}

	public void setCouponContent(String couponContent) {
		this.couponContent = couponContent;
	}

	public Date getCouponTimeStart() {
		return couponTimeStart;
	}

	public void setCouponTimeStart(Date couponTimeStart) {
		this.couponTimeStart = couponTimeStart;
	}

	public Date getCouponTimeEnd() {
		return couponTimeEnd;
	}

	public void setCouponTimeEnd(Date couponTimeEnd) {
		this.couponTimeEnd = couponTimeEnd;
	}

	public String getCouponLink() {
		return couponLink;
	}

	public void setCouponLink(String couponLink) {
		this.couponLink = couponLink;
	}

	public String getCouponPromotionLink() {
		return couponPromotionLink;
	}

	public void setCouponPromotionLink(String couponPromotionLink) {
		this.couponPromotionLink = couponPromotionLink;
	}

	public String getCouponPassword() {
		return couponPassword;
	}

	public void setCouponPassword(String couponPassword) {
		this.couponPassword = couponPassword;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
