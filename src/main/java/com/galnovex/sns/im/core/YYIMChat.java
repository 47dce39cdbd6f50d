/*
 * Process-wide entry point that keeps the application context from init; the other SDK classes
 * read it through getAppContext, which returns null until init has run.
 */
package com.galnovex.sns.im.core;

import android.content.Context;

/**SDK入口：app在启动时调用一次init*/
public class YYIMChat {
	
	/** singleton */
	private static final YYIMChat instance = new YYIMChat();
	
	private Context appContext;
	
	private YYIMChat() {
	}
	
	/**get instance*/
	public static YYIMChat getInstance() {
		return instance;
	}
	
	/**
	 * Keeps the application context, through which every part of the SDK reaches Android.
	 * @param context any context of the app
	 */
	public void init(Context context) {
		// The application context outlives any activity passed in, so keeping it does not hold a
		// screen alive.
		appContext = context.getApplicationContext();
	}
	
	public Context getAppContext() {
		return appContext;
	}
}
