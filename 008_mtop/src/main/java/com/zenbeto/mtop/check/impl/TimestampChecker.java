/*
 * Rejects a request whose ts, read as epoch milliseconds, lies too far from the server clock in
 * either direction.
 */
package com.zenbeto.mtop.check.impl;

import com.zenbeto.mtop.biz.util.ErrorMsgUtil;
import com.zenbeto.mtop.check.Checker;
import com.zenbeto.mtop.client.domain.MtopRequest;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.common.msg.ErrorMsgEnum;

import java.util.Random;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 时间戳校验
 *
 */
@Service("timestampChecker")
public class TimestampChecker implements Checker {
    private static Logger log = LoggerFactory.getLogger(TimestampChecker.class);

    @Override
    public MtopResult check(MtopRequest request) {
        String ts = request.getTs();
        long reqTs = Long.parseLong(ts);
        long now = System.currentTimeMillis();
        Random random = new Random();
        // Each call draws a fresh window of 10000 to 24999 ms, so a ts 12 seconds off passes only
        // when the draw exceeds 12000. A ts that is not a long makes parseLong throw.
        long mills = random.nextInt(15000) + 10000;
        log.warn(">>>reqTs=" + reqTs + ",now=" + now + ",mills=" + mills);
        if(Math.abs(now-reqTs)>=mills){
            return ErrorMsgUtil.assembleMtopResult(ErrorMsgEnum.api_request_too_much);
        }
        return MtopResult.SUCCESS;
    }
}
