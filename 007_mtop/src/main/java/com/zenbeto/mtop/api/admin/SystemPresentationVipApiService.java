/*
 * Grants a VIP membership to a seller from the admin side. The admin id and agent id come from the
 * auth token; the membership type, kind, seller, end date, pay type, amount and remark come from
 * the data store. Validation runs in stages: required fields, then the amount when payType is "2",
 * then the end date. The platform agent id is cleared before everything goes to
 * FinanceVipFindService.getSaveByVip. The private parse helper turns the end date string into a
 * Date, or null on failure.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.actv.constant.BizConstant;
import com.zenbeto.admin.service.FinanceVipFindService;
import com.zenbeto.cmn.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 *
 * Description:系统赠送VIP会员
 *
 */
@Service("systemPresentationVipApiService")
public class SystemPresentationVipApiService implements ApiService {
    private static final Logger logger = LoggerFactory.getLogger(SystemPresentationVipApiService.class);

    @Resource
    private FinanceVipFindService financeVipFindService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        MtopResult mtopResult = null;
        String agentId = request.getUserAuthToken().getAgentId();
        String userId = request.getUserAuthToken().getId();
        Map<String, String> param = request.getDataStore();
        //会员类型
        String userType = param.get("userType");
        //会员种类
        String vipLimit = param.get("vipLimit");
        //会员编号
        String sellerId = param.get("sellerId");
        //VIP结束日期
        String vipEnd = param.get("vipEenStr");
        //支付方式
        String payType = param.get("payType");
        //支付金额
        String amtStr = param.get("amt");
        //备注
        String remark = param.get("remark");
        // amount and remark are not required at this stage. The amount is checked separately
        // below, and only for one pay type.
        if (StringUtils.isEmpty(userType) || StringUtils.isEmpty(vipLimit) || StringUtils.isEmpty(sellerId) || StringUtils.isEmpty(vipEnd) || StringUtils.isEmpty(payType) || StringUtils.isEmpty(userId)) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        //角色赠送 金额必传
        BigDecimal amt=null;
        // Only payType "2" needs an amount. For any other pay type amt stays null even if one is
        // sent; for example, payType "1" with amt "50" still passes null.
        if("2".equals(payType)){
        	if(StringUtils.isEmpty(amtStr)){
        		return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        	}
        	try {
        		// A malformed amount such as "abc" is caught and answered with PAY_AMT_IS_ERROR
        		// instead of propagating.
        		amt=new BigDecimal(amtStr);
			} catch (Exception e) {
				return MtopResult.of(ExceptionMsgEnum.PAY_AMT_IS_ERROR.getMsg(), ExceptionMsgEnum.PAY_AMT_IS_ERROR.getCode());
			}
        	// BigDecimal.compareTo returns -1, 0 or 1, so anything but 1 rejects zero and
        	// negatives: "0" and "-5" fail, while "0.01" passes.
        	if(amt.compareTo(BigDecimal.ZERO)!=1){
        		return MtopResult.of(ExceptionMsgEnum.PAY_AMT_IS_ERROR.getMsg(), ExceptionMsgEnum.PAY_AMT_IS_ERROR.getCode());
        	}
        }
        
        // This log runs only after the field and amount checks pass, so requests rejected earlier
        // leave no log line.
        logger.info("userType={},vipLimit={},sellerId={},vipEnd={},payType={},amtStr={},remark={},userId={}",userType,vipLimit,sellerId,vipEnd,payType,amtStr,remark,userId);
        // A date that does not match yyyy-MM-dd becomes null here and produces an error response.
        Date vipEenStr = parse(vipEnd);
        if (vipEenStr == null) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_ERROR.getMsg(), ExceptionMsgEnum.PARAM_IS_ERROR.getCode());
        }
        //平台账号不传 agentId
        if(BizConstant.PLATRFORM_AGENT_ID.equals(agentId)){
        	// A null agentId never equals the constant and stays null; any other agent id is
        	// passed on unchanged.
        	agentId=null;
        }
        mtopResult = financeVipFindService.getSaveByVip(userId, userType, vipLimit, sellerId, vipEenStr,payType,amt,remark,agentId);
        return mtopResult;
    }

    /**
     * String类型转Date类型
     */
    private Date parse(String dateStr) {
        // A new SimpleDateFormat is built on each call because instances are not thread-safe and
        // this Spring bean is shared across requests. The default lenient parsing accepts trailing
        // text after a valid date and rolls an out-of-range month into the next year rather than
        // failing.
        try {
            SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");
            return fmt.parse(dateStr);
        } catch (Exception e) {
            // Any failure, including a null input, is logged and turned into null, which the
            // caller maps to PARAM_IS_ERROR.
            logger.error(e.getMessage());
            e.printStackTrace();
            return null;
        }
    }
}
