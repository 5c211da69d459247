package com.zenbeto.mtop.check;

import com.zenbeto.mtop.client.domain.MtopRequest;
import com.zenbeto.mtop.client.domain.MtopResult;

/**
 * Checker接口
 *
 */
public interface Checker {
    /**
     * 检查
     */
    MtopResult check(MtopRequest request);
}
