/*
 * Serializable record of one signed-in user's token, kept in the cache and read back on each call.
 * It holds who the user is (id, userId, nick, role, agentId, officeId), the token text and the
 * token that replaced it, and a valid-or-void status. It also holds creation and access times,
 * plus an open extra map for values such as the phone and the back-office API lists. The class
 * itself is plain accessors over these fields.
 */
package com.zenbeto.mtop.common.token;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 用户登录令牌，保存在缓存中
 */
public class UserAuthToken implements Serializable {

	/**
	 * Java serialization compares this id when reading a stored token back.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 用户ID
	 */
	private String id;

	private Long userId;

	private String nick;

	/**
	 * 角色：1 买家，2 商家，4 推广员；后台 0、1、2
	 */
	private Byte role;

	private Byte roleDB;

	/**
	 * 令牌
	 */
	private String authToken;

	/**
	 * 令牌更新后的新令牌
	 */
	private String newMat;

	/**
	 * 0 有效，1 已作废
	 */
	private int status;

	/**
	 * Both times default to construction time, while lastAccessTime stays null until it is set.
	 */
	private Date createTime = new Date();

	/**
	 * Inactivity is measured from accessTime, so back-dating it makes a token look older, as the
	 * gateway tests do.
	 */
	private Date accessTime = new Date();

	/**
	 * When a token is refreshed, this takes the previous accessTime.
	 */
	private Date lastAccessTime;

	private String agentId;

	private String officeId;

	/**
	 * One mutable map per instance; getExtra hands out this same map, and setExtra replaces it.
	 */
	private Map<String, Object> extra = new HashMap<String, Object>();

	public void addExtraData(String key, Object value) {
		extra.put(key, value);
	}

	public String getPhone() {
		// Casts to String, so a missing key gives null and a non-String value throws
		// ClassCastException.
		return (String) extra.get("token_extra_phone");
	}

	public String getWxToken() {
		return (String) extra.get("wxtoken");
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public String getNick() {
		return nick;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public Byte getRole() {
		return role;
	}

	public void setRole(Byte role) {
		this.role = role;
	}

	public Byte getRoleDB() {
		return roleDB;
	}

	public void setRoleDB(Byte roleDB) {
		this.roleDB = roleDB;
	}

	public String getAuthToken() {
		return authToken;
	}

	public void setAuthToken(String authToken) {
		this.authToken = authToken;
	}

	public String getNewMat() {
		return newMat;
	}

	public void setNewMat(String newMat) {
		this.newMat = newMat;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public Date getAccessTime() {
		return accessTime;
	}

	public void setAccessTime(Date accessTime) {
		this.accessTime = accessTime;
	}

	public Date getLastAccessTime() {
		return lastAccessTime;
	}

	public void setLastAccessTime(Date lastAccessTime) {
		this.lastAccessTime = lastAccessTime;
	}

	public String getAgentId() {
		return agentId;
	}

	public void setAgentId(String agentId) {
		this.agentId = agentId;
	}

	public String getOfficeId() {
		return officeId;
	}

	public void setOfficeId(String officeId) {
		this.officeId = officeId;
	}

	public Map<String, Object> getExtra() {
		return extra;
	}

	public void setExtra(Map<String, Object> extra) {
		this.extra = extra;
	}

	@Override
	public String toString() {
		// Prints only id, userId, role and status, leaving out authToken, nick and extra.
		return "UserAuthToken[id=" + id + ",userId=" + userId + ",role=" + role + ",status=" + status + "]";
	}
}
