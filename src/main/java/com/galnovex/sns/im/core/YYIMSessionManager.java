/*
 * Reads the current session from YYIMPreferenceConfig: whether the login is anonymous, the full
 * account id and the token. An empty string stands for an absent value.
 */
package com.galnovex.sns.im.core;

import android.text.TextUtils;

import com.galnovex.sns.im.config.YYIMPreferenceConfig;
import com.galnovex.sns.im.util.message.MessageResConstantsUtils;

/**当前会话：账号、匿名状态与token*/
public class YYIMSessionManager {
	
	/** singleton */
	private static final YYIMSessionManager instance = new YYIMSessionManager();
	
	private YYIMSessionManager() {
	}
	
	/**get instance*/
	public static YYIMSessionManager getInstance() {
		return instance;
	}
	
	public boolean isAnonymous() {
		return YYIMPreferenceConfig.getInstance().getBoolean(YYIMConfigConstants.IS_ANONYMOUS_LOGIN,
				YYIMConfigConstants.DEFAULT_ANONYMOUS_LOGIN);
	}
	
	public String getFullAccount() {
		// The default "" is returned when no account is stored, so callers must check for
		// emptiness rather than null.
		return YYIMPreferenceConfig.getInstance().getString(YYIMConfigConstants.FULL_ACCOUNT, "");
	}
	
	/**
	 * Hands the stored token to onSuccess, or calls onError when none is stored.
	 * @param forceRefresh whether a new token is wanted; the stored one is handed on either way
	 */
	public void getToken(boolean forceRefresh, YYIMCallBack callBack) {
		// The default is "", and TextUtils.isEmpty treats null and "" alike, so a token that is
		// absent and one that is stored empty both take the error path.
		String token = YYIMPreferenceConfig.getInstance().getString(YYIMConfigConstants.TOKEN, "");
		if (TextUtils.isEmpty(token)) {
			// The callback runs before getToken returns, on the caller's thread; the download test
			// expects this path to reach its listener as a failure carrying the token-empty
			// description.
			callBack.onError(MessageResConstantsUtils.RESPONSE_CODE_TOKEN_NON_EXIST,
					MessageResConstantsUtils.RESPONSE_DESCRIPTION_TOKEN_NON_EXIST);
		} else {
			callBack.onSuccess(token);
		}
	}
}
