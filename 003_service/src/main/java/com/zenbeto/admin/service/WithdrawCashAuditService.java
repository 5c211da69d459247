/*
 * Declares the contract for paged listing, auditing and exporting of cash withdrawal records, with
 * each operation returning its outcome as an MtopResult.
 */
package com.zenbeto.admin.service;

import com.zenbeto.mtop.client.domain.MtopResult;

import java.util.Map;

public interface WithdrawCashAuditService {

        public  MtopResult withdrawCashAll(Map<String, String> withdrawCashQuery, String id, int isDownload,int currentPage);


        public  MtopResult withdrawCashAudit(String withdrawCashId, String status, String userId, String comment, int currentPage);

        public  MtopResult exportWithdrawCash(Map<String, String> withdrawCashQuery,String status);

}
