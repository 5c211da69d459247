/*
 * Declares seller-side lookups keyed by seller or user id, two of which also take content, level
 * and sort-order strings. It also declares a feedback call taking a string map.
 */
package com.zenbeto.uc.service;

import com.zenbeto.mtop.client.domain.MtopResult;

import java.util.Map;

public interface SellerPostQueryService {

    MtopResult findByContent(String userId);

    MtopResult homeClass(String sellerId, String searchContent, String level, String sortOrde);

    MtopResult modificationOfPoints(String sellerId);

    MtopResult sysFeedback(Map<String,String> map);

    MtopResult andLowerChapters(String userId,String content,String level, String countName, String countNameValue, String sortOrde);


}
