// Replacement of the maker's network library: sends a request over HTTP, synchronously.
package com.letv.network.request;

import com.letv.network.bean.PlayEvent;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class RequestExecutor<T, D> {

    /**
     * Sends the spec's params as a query string and returns once the answer is read:
     * RESULT_SUCCESS on HTTP 200, RESULT_FAILURE on another status, RESULT_ERROR when nothing
     * came back (a bad URL included).
     */
    public PlayEvent<T> execute(RequestSpec<T, D, ?> spec) {
        HttpURLConnection connection = null;
        try {
            StringBuilder url = new StringBuilder(spec.url);
            if (spec.params != null && !spec.params.isEmpty()) {
                char separator = spec.url.indexOf('?') < 0 ? '?' : '&';
                for (String key : spec.params.keySet()) {
                    String value = spec.params.getString(key);
                    url.append(separator).append(URLEncoder.encode(key, "UTF-8")).append('=')
                            .append(URLEncoder.encode(value == null ? "" : value, "UTF-8"));
                    separator = '&';
                }
            }
            connection = (HttpURLConnection) new URL(url.toString()).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(15000);
            int code = connection.getResponseCode();
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            if (in != null) {
                in.close();
            }
            return new PlayEvent<T>(code == HttpURLConnection.HTTP_OK ? PlayEvent.RESULT_SUCCESS
                    : PlayEvent.RESULT_FAILURE);
        } catch (IOException e) {
            return new PlayEvent<T>(PlayEvent.RESULT_ERROR);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
