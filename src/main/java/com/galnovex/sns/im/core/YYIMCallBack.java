/*
 * Listener for asynchronous SDK work: success with a result object, failure as a numeric code plus
 * text, or progress.
 */
package com.galnovex.sns.im.core;

/**异步操作回调*/
public interface YYIMCallBack {
	
	void onSuccess(Object object);
	
	void onError(int errNo, String errCode);
	
	void onProgress(int progress, String status);
}
