/*
 * Immutable holder of a finished request's status code, body stream and Content-Length. Whoever
 * reads the body must close it, as FileCallBack does with try-with-resources.
 */
package com.galnovex.sns.im.http;

import java.io.InputStream;

/**http响应*/
public class Response {

    private final int code;
    private final InputStream body;
    private final long contentLength;

    public Response(int code, InputStream body, long contentLength) {
        this.code = code;
        this.body = body;
        this.contentLength = contentLength;
    }

    public int code() {
        return code;
    }

    /**
     * @return the body stream, or null when the response has none
     */
    public InputStream body() {
        return body;
    }

    /**
     * @return the Content-Length, or -1 when it is not known
     */
    public long contentLength() {
        return contentLength;
    }
}
