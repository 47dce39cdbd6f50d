/*
 * Adds URL-encoded query parameters to a url, one after another in map order.
 */
package com.galnovex.sns.im.util.message;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**url参数拼接*/
public class UrlUtils {

    /**
     * Appends each parameter URL-encoded, after "?" when the url has no query yet, else after "&".
     */
    public static String plusExtendUrlParam(String url, Map<String, String> params) {
        StringBuilder builder = new StringBuilder(url);
        for (Map.Entry<String, String> param : params.entrySet()) {
            // last is read before this round appends anything, so a url ending in "?" or "&" gets
            // no extra separator: "u?" plus a=1 gives "u?a=1", then b=2 gives "u?a=1&b=2". An
            // empty url throws here once params is non-empty.
            char last = builder.charAt(builder.length() - 1);
            if (builder.indexOf("?") < 0) {
                builder.append('?');
            } else if (last != '?' && last != '&') {
                builder.append('&');
            }
            builder.append(encode(param.getKey())).append('=').append(encode(param.getValue()));
        }
        return builder.toString();
    }

    private static String encode(String value) {
        try {
            // URLEncoder does form encoding: a space becomes "+", "@" becomes %40 and "/" becomes
            // %2F, which is what the download test expects for token and fromUser.
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported, so this branch exists only to satisfy the checked
            // exception.
            throw new IllegalStateException(e);
        }
    }
}
