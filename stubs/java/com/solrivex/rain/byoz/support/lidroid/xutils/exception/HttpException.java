/*
 * Stand-in for xUtils 2's HttpException (not served by any registry): a request that failed.
 */
package com.solrivex.rain.byoz.support.lidroid.xutils.exception;

public class HttpException extends Exception {

    private static final long serialVersionUID = 1L;

    public HttpException(Throwable cause) {
        super(cause);
    }
}
