// Stand-in for the backend's accounts (sign-up, sign-in, passwords, back-office login), kept in memory only.
package com.zenbeto.stubs;

import com.zenbeto.admin.util.BizConstant;
import com.zenbeto.cmn.domain.SysUser;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.common.msg.ExceptionMsgEnum;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import org.apache.commons.lang3.StringUtils;

/**
 * Stand-in for the backend's account services.
 * Users by mobile (one account a mobile) and back-office accounts by name. The answers carry what the gateway reads
 * (UserTokenHelper.createTokenAndReturnMat, the sign-in APIs): id, mobile (a number: it becomes the token's userId),
 * userType (the token's role), userName, agentId, officeId and the profile flags; never the password.
 */
@SuppressWarnings("unchecked")
final class Accounts {

	private final Map<String, Map<String, String>> users = new ConcurrentHashMap<>();

	private final Map<String, Map<String, String>> admins = new ConcurrentHashMap<>();

	/** Answers by "Interface.method", the arguments as the gateway passes them. */
	final Map<String, Function<Object[], Object>> methods = new HashMap<>();

	/** @param adminSetting name:password:role,... (role 0, 1 or 2) */
	Accounts(String adminSetting) {
		int number = 0;
		for (String account : adminSetting.split(",")) {
			String[] p = account.trim().split(":");
			if (p.length == 3) {
				// the token's userId is Long.valueOf(mobile): a name that is no number gets its place in the setting
				Map<String, String> admin = newAccount(p[0].matches("\\d+") ? p[0] : String.valueOf(++number), p[1], p[2]);
				admin.put("userName", p[0]);
				admin.put("agentId", BizConstant.PLATRFORM_AGENT_ID);
				admin.put("officeId", BizConstant.OFFICE_ID);
				admins.put(p[0], admin);
			}
		}
		methods.put("RegistService.regist", a -> regist((Map<String, String>) a[0]));
		// true when no account has this mobile (of this userType, when one is given)
		methods.put("SysUserService.checkUserUniqueByMobile", a -> find((String) a[0], (String) a[1]) == null);
		// the gateway passes (userType, mobile, password, ip, isLogin); isLogin true is the SMS-code sign-in
		methods.put("LoginService.login", a -> login(find((String) a[1], (String) a[0]), (String) a[2], Boolean.TRUE.equals(a[4])));
		methods.put("LoginService.saveByMat", this::saveMat);
		methods.put("SysUserService.userStatus", a -> sysUser(byId((String) a[0])));
		// the gateway passes (mobile, "", new password), the interface names (userId, password, phone)
		methods.put("SysUserService.resetPwd", a -> setPassword(byIdOrMobile(a[0], a[2]), StringUtils.defaultIfEmpty((String) a[1], (String) a[2])));
		methods.put("SysUserService.modifyPwd", a -> modifyPwd(byId((String) a[0]), (String) a[1], (String) a[2]));
		methods.put("AdminLoginService.login", a -> login(admins.get((String) a[0]), (String) a[1], false));
		// disabling a login answers the user's mat, which the gateway then deletes
		methods.put("AgentService.forbidLogin", a -> {
			Map<String, String> user = byId(((Map<String, String>) a[0]).get("id"));
			return MtopResult.of(user == null ? null : user.get("matId"));
		});
	}

	private static Map<String, String> newAccount(String mobile, String password, String userType) {
		Map<String, String> account = new ConcurrentHashMap<>();
		account.put("id", UUID.randomUUID().toString().replace("-", ""));
		account.put("mobile", mobile);
		account.put("password", password);
		account.put("userType", userType);
		account.put("createDate", String.valueOf(System.currentTimeMillis()));
		return account;
	}

	private synchronized MtopResult regist(Map<String, String> p) {
		String mobile = p.get("mobile");
		if (users.containsKey(mobile)) {
			return fail(ExceptionMsgEnum.USE_PHONE_IS_EXIST);
		}
		Map<String, String> user = newAccount(mobile, p.get("password"), p.get("userType"));
		p.forEach((k, v) -> {
			if (v != null && !user.containsKey(k)) {
				user.put(k, v);
			}
		});
		if (StringUtils.isEmpty(user.get("userName"))) {
			user.put("userName", mobile);
		}
		// a new account: no photo, not a VIP, no security question, profile not completed, no pay password
		user.put("photo", "");
		user.put("vipStatus", "0");
		user.put("vipEndDate", "");
		user.put("problem", "0");
		user.put("completionIftion", "0");
		user.put("payDatePed", "0");
		users.put(mobile, user);
		return MtopResult.of(view(user));
	}

	private Map<String, String> find(String mobile, String userType) {
		Map<String, String> user = mobile == null ? null : users.get(mobile);
		return user == null || StringUtils.isEmpty(userType) || userType.equals(user.get("userType")) ? user : null;
	}

	private Map<String, String> byId(String id) {
		return users.values().stream().filter(u -> u.get("id").equals(id)).findFirst().orElse(null);
	}

	private Map<String, String> byIdOrMobile(Object... keys) {
		for (Object key : keys) {
			Map<String, String> user = key == null ? null : users.getOrDefault(key, byId((String) key));
			if (user != null) {
				return user;
			}
		}
		return null;
	}

	private static MtopResult login(Map<String, String> account, String password, boolean byCode) {
		if (account == null) {
			return fail(ExceptionMsgEnum.USE_UNKNOW_ACCOUNT);
		}
		if (!byCode && !account.get("password").equals(password)) {
			return fail(ExceptionMsgEnum.USE_INCORRECT_CREDENTIALS);
		}
		return MtopResult.of(view(account));
	}

	/** Keeps the user's mat; the gateway passes (mat, id), the interface names (userId, code): either order is taken. */
	private MtopResult saveMat(Object[] a) {
		int idAt = byId((String) a[1]) != null ? 1 : 0;
		Map<String, String> user = byId((String) a[idAt]);
		if (user == null) {
			return fail(ExceptionMsgEnum.USE_UNKNOW_ACCOUNT);
		}
		user.put("matId", (String) a[1 - idAt]);
		return MtopResult.success();
	}

	private static SysUser sysUser(Map<String, String> user) {
		if (user == null) {
			return null;
		}
		SysUser sysUser = new SysUser();
		sysUser.setMatId(user.get("matId"));
		sysUser.setCreateDate(new Date(Long.parseLong(user.get("createDate"))));
		return sysUser;
	}

	private static MtopResult setPassword(Map<String, String> user, String password) {
		if (user == null) {
			return fail(ExceptionMsgEnum.USE_UNKNOW_ACCOUNT);
		}
		user.put("password", password);
		return MtopResult.success();
	}

	private static MtopResult modifyPwd(Map<String, String> user, String oldPassword, String password) {
		if (user != null && !user.get("password").equals(oldPassword)) {
			return fail(ExceptionMsgEnum.OLD_PWD_ERROR);
		}
		return setPassword(user, password);
	}

	/** The account without its password and mat, as a plain map of strings. */
	private static Map<String, String> view(Map<String, String> account) {
		Map<String, String> view = new HashMap<>(account);
		view.remove("password");
		view.remove("matId");
		return view;
	}

	private static MtopResult fail(ExceptionMsgEnum e) {
		return MtopResult.of(e.getMsg(), e.getCode());
	}
}
