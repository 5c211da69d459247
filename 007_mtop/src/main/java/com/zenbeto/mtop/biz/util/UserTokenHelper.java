/*
 * Keeps user auth tokens in a cache, under keys built from the token string with the "mat" prefix,
 * for 30 days. On each request, updateToken either refreshes a live token's access time in place
 * or, once that access time is over an hour old, rotates it. Rotation retires the old entry with a
 * short expiry, stores a copy under a new random token, and records the new string in the old
 * object's newMat field. The cache manager is looked up from Spring on first use and kept in a
 * static field, so every cache method first calls setSessionCacheManager.
 */
package com.zenbeto.mtop.biz.util;

import com.zenbeto.mtop.client.domain.MtopRequest;
import com.zenbeto.mtop.common.constant.BizConstant;
import com.zenbeto.mtop.common.token.UserAuthToken;
import com.zenbeto.phoenix.cache.CacheManager;
import com.zenbeto.phoenix.cache.CacheResult;
import com.zenbeto.phoenix.cache.util.CacheKeyUtil;
import com.zenbeto.phoenix.utils.SpringBeanUtils;

import java.util.Date;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserTokenHelper {

    private static Logger log = LoggerFactory.getLogger(UserTokenHelper.class);

    private static CacheManager cacheManager = null;

    /**
     * Moves the current access time into lastAccessTime before stamping now, so lastAccessTime
     * holds the previous access time. A null token is ignored.
     */
    public static void updateTokenAccessTime(UserAuthToken userAuthToken) {
        if (userAuthToken != null) {
            userAuthToken.setLastAccessTime(userAuthToken.getAccessTime());
            userAuthToken.setAccessTime(new Date());
        }
    }

    /**
     * Derives the cache key from the token's own string; a null token returns false without
     * touching the cache.
     */
    public static boolean updateToken(UserAuthToken userAuthToken) {
        if (userAuthToken == null) {
            return false;
        }
        String matKey = getMatKey(userAuthToken.getAuthToken());
        return updateToken(matKey, userAuthToken);
    }

    /**
     * Builds the successor of a rotated token. Identity, role, agent, office, extra data,
     * createTime and lastAccessTime come from the old token, and only the token string is new.
     * Status and access time are not copied here; updateToken sets the access time right
     * afterwards.
     */
    public static UserAuthToken generateUserAuthToken(UserAuthToken oldUserAuthToken, String newToken) {
        UserAuthToken userAuthToken = new UserAuthToken();
        userAuthToken.setCreateTime(oldUserAuthToken.getCreateTime());
        userAuthToken.setExtra(oldUserAuthToken.getExtra());
        userAuthToken.setLastAccessTime(oldUserAuthToken.getLastAccessTime());
        userAuthToken.setNick(oldUserAuthToken.getNick());
        userAuthToken.setRole(oldUserAuthToken.getRole());
        userAuthToken.setRoleDB(oldUserAuthToken.getRoleDB());
        userAuthToken.setUserId(oldUserAuthToken.getUserId());
        userAuthToken.setAuthToken(newToken);
        userAuthToken.setId(oldUserAuthToken.getId());
        userAuthToken.setAgentId(oldUserAuthToken.getAgentId());
        userAuthToken.setOfficeId(oldUserAuthToken.getOfficeId());
        return userAuthToken;
    }

    public static boolean updateToken(String matKey, UserAuthToken userAuthToken) {
        log.info(">>>updateToken start,matKey===" + matKey + ",status=" + (userAuthToken != null ? userAuthToken.getStatus() : -1));
        // Only status 0 tokens are refreshed. A null token, or one retired to status 1 by
        // delToken, returns false and nothing is written.
        if (userAuthToken != null && userAuthToken.getStatus() == 0) {
            boolean isNewToken = false;
            UserAuthToken newUserAuthToken = null;
            // Rotation happens once the last access is more than 3600 s old. The old entry is
            // retired first, which sets its status to 1, and newMat on the old object lets
            // UserTokenUpdateHelper find the successor.
            if (TokenHelper.isNeedUpdateToken(userAuthToken.getAccessTime())) {
                delToken(matKey, userAuthToken);
                String newToken = TokenHelper.generateToken();
                newUserAuthToken = generateUserAuthToken(userAuthToken, newToken);
                userAuthToken.setNewMat(newToken);
                isNewToken = true;
                log.info(">>>newToken generated");
            }

            if (isNewToken) {
                updateTokenAccessTime(newUserAuthToken);
                String newMatKey = getMatKey(newUserAuthToken.getAuthToken());
                log.info(">>>newMatKey001===" + newMatKey);
                if (StringUtils.isNotBlank(newUserAuthToken.getWxToken())) {
                    newMatKey = getWxMatKey(newUserAuthToken.getAuthToken());
                    log.info(">>>newMatKey002===" + newMatKey);
                }
                saveToken(newMatKey, newUserAuthToken);
            } else {
                // With no rotation, the same entry is rewritten under its old key with a fresh
                // access time and a new 30-day lifetime.
                updateTokenAccessTime(userAuthToken);
                saveToken(matKey, userAuthToken);
            }
            log.info(">>>updateToken end001<<<");
            // Returns true only when a new token was generated and saved.
            return isNewToken;
        }
        return false;
    }

    public static String getMatKey(String authToken) {
        return CacheKeyUtil.key("mat", authToken);
    }

    public static String getWxMatKey(String authToken) {
        return CacheKeyUtil.key("mat", authToken);
    }

    public static void saveToken(UserAuthToken userAuthToken) {
        setSessionCacheManager();
        String key = getMatKey(userAuthToken.getAuthToken());
		// 86400 * 30 = 2,592,000 seconds, which is 30 days.
		int tokenExpireSecTime = 86400 * 30;
		log.info(">>>save token, expire=" + tokenExpireSecTime + ",key=" + key);
		cacheManager.put(getMatKey(userAuthToken.getAuthToken()), userAuthToken, tokenExpireSecTime);
    }

    /**
     * Uses the same 30-day lifetime as the token-only overload, but under a key the caller
     * chooses; expire is applied after put with the same value.
     */
    public static void saveToken(String matKey, UserAuthToken userAuthToken) {
        setSessionCacheManager();
        int tokenExpireSecTime = 86400 * 30;
        cacheManager.put(matKey, userAuthToken, tokenExpireSecTime);
        cacheManager.expire(matKey, tokenExpireSecTime);
    }

    /**
     * Retires a token without deleting it. Status 1 is written back and the entry gets the short
     * AUTHTOKEN_EXPIRE_ATONCE_SECOND lifetime, so lookups in that window still find it, but
     * updateToken no longer refreshes it.
     */
    public static void delToken(String matKey, UserAuthToken userAuthToken) {
        setSessionCacheManager();
        log.info(">>>del token===" + matKey);
        userAuthToken.setStatus(1);
        cacheManager.put(matKey, userAuthToken, BizConstant.AUTHTOKEN_EXPIRE_ATONCE_SECOND);
        cacheManager.expire(matKey, BizConstant.AUTHTOKEN_EXPIRE_ATONCE_SECOND);
    }

    /**
     * Removes the entry at once, unlike delToken, which keeps it for a short time.
     */
    public static void delAtOnce(String matKey) {
        setSessionCacheManager();
        log.info(">>>del token atonce===" + matKey);
        cacheManager.del(matKey);
    }

    /**
     * A blank token returns null without any cache lookup. On a miss, the lookup is repeated with
     * the getWxMatKey key and a successful result is returned; otherwise the first result's module
     * is returned.
     */
    public static UserAuthToken getToken(String authToken) {
        setSessionCacheManager();
        if (StringUtils.isBlank(authToken)) {
            return null;
        }
        CacheResult<UserAuthToken> result = cacheManager.getObject(getMatKey(authToken));
        if (result.isEmpty()) {
            log.warn(">>>get token fail,authToken=" + result.getModule());
            CacheResult<UserAuthToken> result2 = cacheManager.getObject(getWxMatKey(authToken));
            if (result2.isSucc()) {
                return result2.getModule();
            }
        } else {
            log.info(">>>get token succ,authToken=" + result.getModule());
        }
        return result.getModule();
    }

    /**
     * Looks up a key the caller has already built. A failed lookup is logged, and the result's
     * module is still returned.
     */
    public static UserAuthToken getTokenByKey(String matKey) {
        setSessionCacheManager();
        if (StringUtils.isBlank(matKey)) {
            return null;
        }
        CacheResult<UserAuthToken> result = cacheManager.getObject(matKey);
        if (!result.isSucc()) {
            log.warn(">>>get token fail,authToken=" + result.getModule() + ",matKey=" + matKey);
        } else {
            log.info(">>>get token succ,authToken=" + result.getModule());
        }
        return result.getModule();
    }

    /**
     * Fetches the cachePersistentManager bean from the Spring context once; later calls reuse the
     * static field.
     */
    private static void setSessionCacheManager() {
        if (cacheManager == null) {
            cacheManager = SpringBeanUtils.getBean("cachePersistentManager", com.zenbeto.phoenix.cache.CacheManager.class);
        }
    }

    /**
     * 根据登录信息，产生一个新的token
     */
    public static String createTokenAndReturnMat(Map<String, String> stringMap, MtopRequest request) {
        // Builds a fresh token from login data. userId is parsed from the mobile value and role
        // from userType, both only when an id is present, so a non-numeric mobile throws
        // NumberFormatException. The API method names go into extra data, the token is saved for
        // 30 days, and its string is set on the request as mat and returned.
        UserAuthToken authToken = new UserAuthToken();
        String id = stringMap.get("id");
        String moblie = stringMap.get("mobile");
        String usertype = stringMap.get("userType");
        String nick = stringMap.get("userName");
        String apiMethod = stringMap.get("apiMethod");
        String apiMethods = stringMap.get("apiMethods");
        String agentId = stringMap.get("agentId");
        String officeId = stringMap.get("officeId");
        if (id != null) {
            authToken.setUserId((null != moblie ? Long.valueOf(moblie) : null));
            authToken.setRole((null != usertype ? Byte.valueOf(usertype) : null));
        }
        authToken.setAgentId(agentId);
        authToken.setNick(nick);
        authToken.setAuthToken(TokenHelper.generateToken());
        authToken.setId(id);
        authToken.addExtraData("token_extra_api", apiMethod);
        authToken.addExtraData("token_extra_apis", apiMethods);
        authToken.setOfficeId(officeId);
        saveToken(authToken);
        String authToken1 = authToken.getAuthToken();
        request.setMat(authToken1);
        return authToken1;
    }

    /**
     * Prints one generated token when the class is run directly.
     */
    public static void main(String[] args) {
        System.out.println("token=" + TokenHelper.generateToken());
    }

    /**
     * 退出时，将token 置空
     */
    public static void deleteTokenByLogout(MtopRequest request) {
        // The presented token and, when this call rotated it, its successor are removed from the
        // cache, and the request field is cleared.
        for (String mat : new String[] {request.getAuthToken(), request.getMat()}) {
            if (StringUtils.isNotBlank(mat)) {
                delAtOnce(getMatKey(mat));
            }
        }
        // Only authToken is cleared; mat keeps its value on the request.
        request.setAuthToken(null);
    }

}
