// Replacement of the maker's request library: sends one request over HTTP and hands the body to
// the request's parser.
package com.letv.core.http;

import com.letv.base.parser.AbstractResponseParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Synchronous: each call blocks the calling thread until the answer is read and parsed.
 */
public class HttpTransport {

    private static final int CONNECT_TIMEOUT = 10000;
    private static final int READ_TIMEOUT = 15000;

    public static <T extends ResponseBean> PlayEvent<T> get(String url, AbstractResponseParser<T, ?> parser) {
        return send(url, null, parser);
    }

    /**
     * Posts the given form-encoded body.
     */
    public static <T extends ResponseBean> PlayEvent<T> post(String url, String form, AbstractResponseParser<T, ?> parser) {
        return send(url, form == null ? "" : form, parser);
    }

    private static <T extends ResponseBean> PlayEvent<T> send(String url, String form, AbstractResponseParser<T, ?> parser) {
        HttpURLConnection connection = null;
        int code = 0;
        String body;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(CONNECT_TIMEOUT);
            connection.setReadTimeout(READ_TIMEOUT);
            if (form != null) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type",
                        "application/x-www-form-urlencoded; charset=UTF-8");
                OutputStream out = connection.getOutputStream();
                out.write(form.getBytes("UTF-8"));
                out.close();
            }
            code = connection.getResponseCode();
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            body = in == null ? "" : read(in);
        } catch (IOException e) {
            return new PlayEvent<T>(PlayEvent.TYPE_ERROR, code, String.valueOf(e), null);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        if (code != HttpURLConnection.HTTP_OK) {
            return new PlayEvent<T>(PlayEvent.TYPE_FAILURE, code, "HTTP " + code, null);
        }
        if (parser == null) {
            return new PlayEvent<T>(PlayEvent.TYPE_COMPLETE, code, null, null);
        }
        return parser.handle(code, body);
    }

    private static String read(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
