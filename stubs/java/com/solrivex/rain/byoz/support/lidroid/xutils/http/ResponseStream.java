/*
 * Stand-in for xUtils 2's ResponseStream (not served by any registry): the status, body and
 * headers of a response.
 */
package com.solrivex.rain.byoz.support.lidroid.xutils.http;

import org.apache.http.HttpResponse;

import java.io.InputStream;

public class ResponseStream {

    private final int statusCode;
    private final InputStream body;
    private final HttpResponse response;

    public ResponseStream(int statusCode, InputStream body, HttpResponse response) {
        this.statusCode = statusCode;
        this.body = body;
        this.response = response;
    }

    /** The body. */
    public InputStream getBaseStream() {
        return body;
    }

    /** The response with its headers. */
    public HttpResponse getBaseResponse() {
        return response;
    }

    /** The status code. */
    public int getStatusCode() {
        return statusCode;
    }
}
