/*
 * Changes the nick, role or phone stored in a cached user token. Each method first checks newMat.
 * When updateToken rotated the token, the edit goes to the successor read back from the cache
 * under the new key; otherwise the passed token is edited and saved under its own key. Every write
 * refreshes the access time and resets the 30-day lifetime.
 */
package com.zenbeto.mtop.biz.util;

import com.zenbeto.mtop.common.token.UserAuthToken;

import org.apache.commons.lang3.StringUtils;

public class UserTokenUpdateHelper {

	public static void updateTokenNick(UserAuthToken userAuthToken,String nick){
		String newMat = userAuthToken.getNewMat();
		UserAuthToken tmpUserToken = userAuthToken;
		String matKey = null;
		if(StringUtils.isNotBlank(newMat)){
			matKey = UserTokenHelper.getMatKey(newMat);
			tmpUserToken = UserTokenHelper.getTokenByKey(matKey);
		}else{
			matKey = UserTokenHelper.getMatKey(userAuthToken.getAuthToken());
		}
		// A blank nick leaves both the token and the cache untouched.
		if(StringUtils.isNotBlank(nick)){
			tmpUserToken.setNick(nick);
			UserTokenHelper.updateTokenAccessTime(tmpUserToken);
			UserTokenHelper.saveToken(matKey, tmpUserToken);
		}
	}
	
	public static void updateTokenRole(UserAuthToken userAuthToken,byte role,byte roleDB){
		String newMat = userAuthToken.getNewMat();
		UserAuthToken tmpUserToken = userAuthToken;
		String matKey = null;
		if(StringUtils.isNotBlank(newMat)){
			matKey = UserTokenHelper.getMatKey(newMat);
			tmpUserToken = UserTokenHelper.getTokenByKey(matKey);
		}else{
			matKey = UserTokenHelper.getMatKey(userAuthToken.getAuthToken());
		}

		// Role and roleDB are written without any blank check, unlike nick and phone.
		tmpUserToken.setRole(role);
		tmpUserToken.setRoleDB(roleDB);
		UserTokenHelper.updateTokenAccessTime(tmpUserToken);
		UserTokenHelper.saveToken(matKey, tmpUserToken);
	}
	
	public static void updateTokenPhone(UserAuthToken userAuthToken,String phone){
		String newMat = userAuthToken.getNewMat();
		UserAuthToken tmpUserToken = userAuthToken;
		String matKey = null;
		if(StringUtils.isNotBlank(newMat)){
			matKey = UserTokenHelper.getMatKey(newMat);
			tmpUserToken = UserTokenHelper.getTokenByKey(matKey);
		}else{
			matKey = UserTokenHelper.getMatKey(userAuthToken.getAuthToken());
		}
		if(StringUtils.isNotBlank(phone)){
			// The phone is kept in extra data under token_extra_phone; a blank phone saves
			// nothing.
			tmpUserToken.addExtraData("token_extra_phone", phone);
			UserTokenHelper.updateTokenAccessTime(tmpUserToken);
			UserTokenHelper.saveToken(matKey, tmpUserToken);
		}
	}
}
