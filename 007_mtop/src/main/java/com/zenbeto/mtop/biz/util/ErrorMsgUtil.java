/*
 * Turns an ErrorMsgEnum entry into an MtopResult that carries its message and code.
 */
package com.zenbeto.mtop.biz.util;

import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.common.msg.ErrorMsgEnum;

public class ErrorMsgUtil {

    public static MtopResult assembleMtopResult(ErrorMsgEnum msgEnum) {
        return MtopResult.of(msgEnum.getMsg(), msgEnum.getCode());
    }
}
