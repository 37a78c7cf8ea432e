package com.renvanex.woa;

import android.content.Context;

import com.renvanex.woa.config.SdkClient;

public class WoaSdk {

	private static boolean initialized;

	private static SdkClient plugin;

	private static TokenInfo tokenInfo;

	/**
	 * 初始化SDK
	 * 
	 * @param appContext
	 *            上下文
	 */
	public static void init(Context appContext) {
		if (initialized) {
			return;
		}
		try {
			initialized = true;
			plugin = new SdkClient();
			plugin.init(appContext);
		} catch (Exception e) {
			e.printStackTrace();
			initialized = false;
			plugin = null;
		}
	}

	/**
	 * 使用自有账号登录
	 * 
	 * @param activityContext
	 *            Activity上下文
	 * @param username
	 *            游戏账号用户名
	 * @param password
	 *            游戏账号密码
	 * @param l
	 *            登录结果监听器 {@link com.renvanex.woa.OnLoginListener}
	 */
	public static void login(Context activityContext, String username, String password, OnLoginListener l) {
		if (plugin == null) {
			l.onFailure(702, "plugin not loaded");
			return;
		}
		plugin.login(activityContext, username, password, l);
	}

	/**
	 * 注册通行证
	 * 
	 * @param activityContext
	 *            Activity上下文
	 * @param username
	 *            要注册的用户名
	 * @param password
	 *            密码
	 * @param l
	 *            注册结果监听器 {@link com.renvanex.woa.OnRegisterListener}
	 */
	public static void register(Context activityContext, String username, String password, OnRegisterListener l) {
		if (plugin == null) {
			l.onFailure(702, "plugin not loaded");
			return;
		}
		plugin.register(activityContext, username, password, l);
	}

	/**
	 * 通过短信验证码注册
	 * 
	 * @param activityContext
	 *            Activity上下文
	 * @param verifyCode
	 *            短信验证码
	 * @param mobileSessionId
	 *            手机会话ID
	 * @param l
	 *            注册结果监听器 {@link com.renvanex.woa.OnRegisterBySmsListener}
	 */
	public static void registerBySmsCaptcha(Context activityContext, String verifyCode, String mobileSessionId,
			OnRegisterBySmsListener l) {
		if (plugin == null) {
			l.onFailure(702, "plugin not loaded");
			return;
		}
		plugin.registerBySms(activityContext, verifyCode, mobileSessionId, l);
	}

	/**
	 * 修改密码
	 * 
	 * @param activityContext
	 *            Activity上下文
	 * @param oldPassword
	 *            旧密码
	 * @param newPassword
	 *            新密码
	 * @param cpl
	 *            密码修改结果监听器
	 *            {@link com.renvanex.woa.OnChangePasswordListener}
	 */
	public static void changePassword(Context activityContext, String oldPassword, String newPassword,
			OnChangePasswordListener cpl) {
		if (plugin == null) {
			cpl.onFailure(702, "plugin not loaded");
			return;
		}
		plugin.changePassword(activityContext, oldPassword, newPassword, cpl);
	}

	/**
	 * 尝试使用历史记录登录
	 * 
	 * @param activityContext
	 *            Activity上下文
	 * @param l
	 *            登录结果监听器 {@link com.renvanex.woa.OnLoginListener}
	 * @return 插件未加载时返回false
	 */
	public static boolean loginByHistory(Context activityContext, OnLoginListener l) {
		if (plugin == null) {
			l.onFailure(702, "plugin not loaded");
			return false;
		}
		return plugin.autoLogin(activityContext, l);
	}

	/**
	 * 设置实名信息
	 * 
	 * @param activityContext
	 *            Activity上下文
	 * @param sessionId
	 *            用户会话ID
	 * @param realName
	 *            真实姓名
	 * @param identityNo
	 *            身份证号码
	 * @param srfl
	 *            验证回调
	 *            {@link com.renvanex.woa.OnSetRealInfoListener}
	 */
	public static void setRealInfo(Context activityContext, String sessionId, String realName, String identityNo,
			OnSetRealInfoListener srfl) {
		if (plugin == null) {
			srfl.onFailure(702, "plugin not loaded");
			return;
		}
		plugin.setRealInfo(activityContext, sessionId, realName, identityNo, srfl);
	}

	/**
	 * 检查账号是否已经被注册
	 * 
	 * @param activityContext
	 *            Activity上下文
	 * @param usernameToCheck
	 *            用户名
	 * @param l
	 *            结果监听器 {@link com.renvanex.woa.OnCheckAccountExistListener}
	 */
	public static void checkAccountExist(Context activityContext, String usernameToCheck,
			OnCheckAccountExistListener l) {
		if (plugin == null) {
			l.onFailure(702, "plugin not loaded");
			return;
		}
		plugin.checkAccountExist(activityContext, usernameToCheck, l);
	}

	/**
	 * 获取短信验证码
	 * 
	 * @param activityContext
	 *            Activity上下文
	 * @param phoneNumber
	 *            手机号码
	 * @param usernameToCheck
	 *            要验证的用户名
	 * @param l
	 *            短信验证码获取结果监听器 {@link com.renvanex.woa.OnGetSmsCaptchaListener}
	 */
	public static void getSmsCaptcha(Context activityContext, String phoneNumber, String usernameToCheck,
			OnGetSmsCaptchaListener l) {
		if (plugin == null) {
			l.onFailure(702, "plugin not loaded");
			return;
		}
		plugin.getSmsCaptcha(activityContext, phoneNumber, usernameToCheck, l);
	}

	/**
	 * 获取短信验证码（不指定用户名）
	 * 
	 * @param activityContext
	 *            Activity上下文
	 * @param phoneNumber
	 *            手机号码
	 * @param l
	 *            短信验证码获取结果监听器 {@link com.renvanex.woa.OnGetSmsCaptchaListener}
	 */
	public static void getSmsCaptcha(Context activityContext, String phoneNumber, OnGetSmsCaptchaListener l) {
		if (plugin == null) {
			l.onFailure(702, "plugin not loaded");
			return;
		}
		plugin.getSmsCaptcha(activityContext, phoneNumber, null, l);
	}

	/**
	 * 通过短信验证码和新密码重置密码
	 * 
	 * @param activityContext
	 *            Activity上下文
	 * @param verifyCode
	 *            短信验证码
	 * @param newPassword
	 *            新密码
	 * @param mobileSessionId
	 *            手机会话ID
	 * @param rpl
	 *            密码重置结果监听器
	 *            {@link com.renvanex.woa.OnResetPasswordListener}
	 */
	public static void resetPassword(Context activityContext, String verifyCode, String newPassword,
			String mobileSessionId, OnResetPasswordListener rpl) {
		if (plugin == null) {
			rpl.onFailure(702, "plugin not loaded");
			return;
		}
		plugin.resetPassword(activityContext, verifyCode, newPassword, mobileSessionId, rpl);
	}

	/**
	 * 绑定账号和手机
	 * 
	 * @param activityContext
	 *            Activity上下文
	 * @param mobile
	 *            手机号码
	 * @param password
	 *            登陆密码
	 * @param bl
	 *            绑定结果监听器 {@link com.renvanex.woa.OnBindListener}
	 */
	public static void bindMobile(Context activityContext, String mobile, String password, OnBindListener bl) {
		if (plugin == null) {
			bl.onFailure(702, "plugin not loaded");
			return;
		}
		plugin.bindAccount(activityContext, mobile, password, bl);
	}

	/**
	 * 设置tokenInfo对象
	 * 
	 * @param tokenInfo
	 *            tokenInfo对象
	 */
	public static void setTokenInfo(TokenInfo tokenInfo) {
		WoaSdk.tokenInfo = tokenInfo;

	}

	/**
	 * 获取tokenInfo对象
	 * 
	 * @return tokenInfo对象
	 */
	public static TokenInfo getTokenInfo() {
		return tokenInfo;
	}
}
