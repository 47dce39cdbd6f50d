/*
 * Collects a url and headers for a Request. Adding a header name that is already present replaces
 * its value, and LinkedHashMap keeps the order in which names were first added.
 */
package com.galnovex.sns.im.http.utils.builder;

import com.galnovex.sns.im.http.Request;

import java.util.LinkedHashMap;
import java.util.Map;

/**请求构建*/
public class BaseBuilder {

    private String url;
    private final Map<String, String> headers = new LinkedHashMap<>();

    public BaseBuilder url(String url) {
        this.url = url;
        return this;
    }

    public BaseBuilder addHeader(String name, String value) {
        headers.put(name, value);
        return this;
    }

    public Request build() {
        // The Request shares this header map, so a header added after build still reaches that
        // Request.
        return new Request(url, headers);
    }
}
