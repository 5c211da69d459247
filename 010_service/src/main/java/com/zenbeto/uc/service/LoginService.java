/*
 * Declares login by account and password, plus a save keyed by user id and code.
 */
package com.zenbeto.uc.service;

import com.zenbeto.mtop.client.domain.MtopResult;

public interface LoginService {

    MtopResult login(String account, String password, String model, String type,Boolean isLogin);

	MtopResult saveByMat(String userId, String code);

}
