/*
 * Callback reporting a check: success details, or a failure flag.
 */
package com.melnefen.torvitix.newsdetail;

public interface CheckState {
	public void  CheckSucces(String state, String code,
							 String message);
	public void  checkFail( boolean isSuce);
}
