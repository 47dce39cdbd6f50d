/*
 * One blocking HTTP GET to a fixed url with a fixed header map. execute sends it and returns a
 * Response holding the status, the body stream and the length.
 */
package com.galnovex.sns.im.http;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**一个GET请求*/
public class Request {

    private final String url;
    private final Map<String, String> headers;

    public Request(String url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
    }

    /**
     * Sends the GET with its headers on the calling thread.
     * @return the response; its body is the error stream for a status of 400 or more
     */
    public Response execute() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Headers must be set before getResponseCode, which sends the request; setting a property
        // after the connection is made throws.
        for (Map.Entry<String, String> header : headers.entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
        int code = connection.getResponseCode();
        // HttpURLConnection.getInputStream throws for statuses of 400 and up, so those statuses
        // read the error stream instead, which can be null.
        InputStream body = code < 400 ? connection.getInputStream() : connection.getErrorStream();
        // The connection is not disconnected here; the stream inside the Response belongs to the
        // caller, who must close it.
        return new Response(code, body, connection.getContentLengthLong());
    }
}
