/*
 * Thin wrapper over android.util.Log: d(String) logs under the fixed YYIM tag, while v and the
 * Throwable form of d take the caller's tag.
 */
package com.galnovex.sns.im.log;

import android.util.Log;

/**SDK日志*/
public class YYIMLogger {

    private static final String TAG = "YYIM";

    public static void v(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void d(String tag, Throwable e) {
        // The log message is the throwable's toString, and its stack trace is attached.
        Log.d(tag, String.valueOf(e), e);
    }
}
