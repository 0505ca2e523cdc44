/*
 * Stand-in for the xUtils 2 HttpUtils that the SDK bundled, which no registry serves: the one
 * call the SDK makes, a synchronous request, sent with java.net.HttpURLConnection.
 */
package com.solrivex.rain.byoz.support.lidroid.xutils;

import com.solrivex.rain.byoz.support.lidroid.xutils.exception.HttpException;
import com.solrivex.rain.byoz.support.lidroid.xutils.http.RequestParams;
import com.solrivex.rain.byoz.support.lidroid.xutils.http.ResponseStream;
import com.solrivex.rain.byoz.support.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicHttpResponse;

public class HttpUtils {

    private final int timeout;

    public HttpUtils(int timeout) {
        this.timeout = timeout;
    }

    /** Sends the request and returns the response; a request that cannot be made throws. */
    public ResponseStream sendSync(HttpMethod method, String url, RequestParams params) throws HttpException {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            connection.setRequestMethod(method.name());
            for (String[] header : params.headers()) {
                connection.setRequestProperty(header[0], header[1]);
            }
            if (params.getBodyEntity() != null) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    params.getBodyEntity().writeTo(out);
                }
            }
            int code = connection.getResponseCode();
            BasicHttpResponse response = new BasicHttpResponse(org.apache.http.HttpVersion.HTTP_1_1, code,
                    connection.getResponseMessage());
            for (Map.Entry<String, List<String>> field : connection.getHeaderFields().entrySet()) {
                if (field.getKey() != null) {
                    for (String value : field.getValue()) {
                        response.addHeader(field.getKey(), value);
                    }
                }
            }
            // Any status is returned as a response, and for 400 and up the body is the error
            // stream. xUtils' sendSync instead throws HttpException for statuses of 300 and above
            // that it does not follow as redirects.
            InputStream body = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            return new ResponseStream(code, body, response);
        } catch (IOException e) {
            throw new HttpException(e);
        }
    }
}
