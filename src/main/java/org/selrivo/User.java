package org.selrivo;

/**
 * 登录用户：序号与令牌，登录(loginUser)后填写
 */
public class User {

	private long userIdx = 0;
	private String userToken = "";

	public long getUserIdx() {
		return userIdx;
	}

	public void setUserIdx(long userIdx) {
		this.userIdx = userIdx;
	}

	public String getUserToken() {
		return userToken;
	}

	public void setUserToken(String userToken) {
		this.userToken = userToken;
	}
}
