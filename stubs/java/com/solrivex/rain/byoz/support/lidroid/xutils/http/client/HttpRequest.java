/*
 * Stand-in for xUtils 2's HttpRequest.HttpMethod (not served by any registry).
 */
package com.solrivex.rain.byoz.support.lidroid.xutils.http.client;

public enum HttpRequest$HttpMethod {
    GET, POST
}
