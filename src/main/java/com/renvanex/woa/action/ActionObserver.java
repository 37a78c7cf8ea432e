/*
 * Connects an ActionSupport to a listener. The action notifies with an Integer flag, and update
 * reads the action's result, resultCode and resultMsg fields to call the listener's success or
 * failure callback.
 */
package com.renvanex.woa.action;

import com.renvanex.woa.IFailure;
import com.renvanex.woa.IResult;

import java.util.Observable;
import java.util.Observer;

public class ActionObserver implements Observer {

	private IFailure listener;
	private ActionSupport action;

	public ActionObserver() {
	}

	public ActionObserver(ActionSupport action, IFailure l) {
		this.action = action;
		this.listener = l;
	}
	
	public void setAction(ActionSupport action){
		this.action = action;
	}

	@Override
	public void update(Observable arg0, Object arg1) {
		// Flag 0 means success, 1 a server error code and 2 a local or transport failure; any
		// other value is ignored, and a non-Integer argument fails the cast.
		int flag = (Integer) arg1;
		switch (flag) {
		case 0:
			notifySuccess(action.result);
			break;
		case 1:
			notifyFailure(action.resultCode, action.resultMsg);
			break;
		case 2:
			forwardFailure(action.resultCode, action.resultMsg);
			break;
		}
	}

	public void notifyFailure(int code, String errMsg) {
		if (listener != null) {
			listener.onFailure(code, errMsg);
		}
	}

	/**
	 * Flag 2 takes this separate path, which has the same effect as notifyFailure.
	 */
	public void forwardFailure(int code, String errMsg) {
		notifyFailure(code, errMsg);
	}

	/**
	 * Only listeners that implement IResult get a success call, and result is not passed to them.
	 */
	public void notifySuccess(Object result) {
		if (listener != null) {
			if (listener instanceof IResult) {
				((IResult) listener).onSuccess();
			}
		}
	}

}
