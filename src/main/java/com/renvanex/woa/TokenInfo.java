/*
 * Holds one login session's session id, snda id and an extra string. WoaSdk keeps a single
 * instance in a static field through setTokenInfo and getTokenInfo.
 */
package com.renvanex.woa;

public class TokenInfo {
	private String sessionId;
	private String sndaId;
	private String ext;
	public TokenInfo(){
	}
	public String getExt() {
		return ext;
	}

	public String getSessionId() {
		return sessionId;
	}

	public String getSndaId() {
		return sndaId;
	}

	public void setExt(String ext) {
		this.ext = ext;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public void setSndaId(String sndaId) {
		this.sndaId = sndaId;
	}

	public TokenInfo(String sessionId, String sndaId) {
		this.sessionId = sessionId;
		this.sndaId = sndaId;
	}
}
