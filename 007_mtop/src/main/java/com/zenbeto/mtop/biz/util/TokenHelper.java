/*
 * Creates opaque token strings and judges how old they are against the system clock.
 */
package com.zenbeto.mtop.biz.util;

import java.util.Date;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;

public class TokenHelper {
	/**
	 * A random UUID is hashed into a name-based UUID and printed without hyphens, giving 32
	 * lowercase hex characters.
	 */
	public static String generateToken(){
		String param=UUID.randomUUID().toString();
		String tmp= UUID.nameUUIDFromBytes(param.getBytes()).toString();
		tmp= UUID.fromString(tmp).toString();
		return StringUtils.remove(tmp, "-");
	}
	
	public static boolean isExpireToken(Date accessTime){
		long now=System.currentTimeMillis();
		long accessMills=accessTime.getTime();
		int expireHour = 24;//用户token过期时间,单位为小时
		// Integer division floors the elapsed time to whole hours, so this is true only from 25
		// full hours on. For example, 24 h 59 min floors to 24 and still returns false.
		if((now-accessMills)/1000/3600>expireHour){
			return true;
		}
		return false;
	}
	
	public static boolean isNeedUpdateToken(Date accessTime){
		long now=System.currentTimeMillis();
		long accessMills=accessTime.getTime();
		long updateHourSeconds = 3600;//用户token定期更新时间,单位为s
		// Elapsed whole seconds must exceed 3600, so a refresh is due from 3601 s after the access
		// time.
		if((now-accessMills)/1000>updateHourSeconds){
			return true;
		}
		return false;
	}
	
    public static boolean isKilledToken(Date createTime,long userId){
    	String killUserIds= "";
    	if(StringUtils.isBlank(killUserIds)){
    		return false;
    	}else{
    		if(killUserIds.indexOf(String.valueOf(userId))==-1){
    			return false;
    		}else{
    			long now=System.currentTimeMillis();
    			long createMills=createTime.getTime();
    			int killedHour = 16;
    			if((now-createMills)/1000/3600>killedHour){
    				return true;
    			}
    		}
    	}
    	return false;
    }
	
}
