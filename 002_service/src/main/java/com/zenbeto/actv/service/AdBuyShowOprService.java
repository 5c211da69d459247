/*
 * Declares twelve operations, each returning an MtopResult. Four are keyed by a single order
 * number string and the other eight take a loosely typed Map of request parameters, so the keys
 * each call needs are set by the implementation, not by this contract.
 */
package com.zenbeto.actv.service;

import com.zenbeto.mtop.client.domain.MtopResult;

import java.util.Map;

public interface AdBuyShowOprService{
	
	MtopResult buyShowOrderTitle(String orderNo);
	
	MtopResult selBuyShowOprDtl(String orderNo);
	
	MtopResult choiceBuyerPage(Map<String, Object> params);

	MtopResult choiceBuyerList(Map<String, Object> params);

	MtopResult auditPhotoPage(Map<String, Object> params);
	
	MtopResult auditPhotoList(Map<String, Object> params);
	
	MtopResult selBSPhotoOprList(Map<String, Object> params);
	
	/**
	 * auditBuyerShow2 and auditBuyerShow1 have identical signatures, so every audit input must
	 * travel in the parameter map.
	 */
	MtopResult auditBuyerShow2(Map<String, Object> params);
	
	MtopResult auditBuyerShow1(Map<String, Object> params);
	
	MtopResult selBuyerShowDetail(Map<String, Object> params);
	
	MtopResult selBuyerExpreeDtl(String orderNo);
	
	MtopResult  confirmGoods(String orderNo);
}
