/*
 * Holds the listener for one attachment download: progress as bytes written out of the total,
 * failure with the request and its cause, or success with the saved path.
 */
package com.galnovex.sns.im.util.message;

import com.galnovex.sns.im.http.Request;

/**资源请求回调*/
public class ResHttpCallBack {

    /**
     * The listener of one attachment download.
     */
    public interface ResDownloadCallBack {

        void onProgress(int bytesWritten, int totalSize);

        void onFailure(Request request, Throwable e);

        void onSuccess(String path);
    }
}
