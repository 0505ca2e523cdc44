/*
 * Stand-in for xUtils 2's RequestParams (not served by any registry): the headers and the body of
 * a request.
 */
package com.solrivex.rain.byoz.support.lidroid.xutils.http;

import org.apache.http.HttpEntity;

import java.util.ArrayList;
import java.util.List;

public class RequestParams {

    private final List<String[]> headers = new ArrayList<String[]>();
    private HttpEntity bodyEntity;

    /** Adds a header; one without a value is left out. */
    public void addHeader(String name, String value) {
        if (value != null) {
            headers.add(new String[] {name, value});
        }
    }

    public void setBodyEntity(HttpEntity bodyEntity) {
        this.bodyEntity = bodyEntity;
    }

    public HttpEntity getBodyEntity() {
        return bodyEntity;
    }

    public List<String[]> headers() {
        return headers;
    }
}
