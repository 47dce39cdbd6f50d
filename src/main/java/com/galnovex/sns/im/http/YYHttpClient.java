/*
 * Starts a GET request: each call returns a new BaseBuilder, whose url and headers are set and
 * then built into a Request.
 */
package com.galnovex.sns.im.http;

import com.galnovex.sns.im.http.utils.builder.BaseBuilder;

/**http请求入口*/
public class YYHttpClient {

    /**
     * @return a builder for a GET request
     */
    public static BaseBuilder get() {
        return new BaseBuilder();
    }
}
