// Replacement of the maker's network library: a plain HTTP request.
package com.letv.network.request;

import android.os.Bundle;

import com.letv.network.listener.ResponseListener;

public class HttpRequest<T, D> extends RequestSpec<T, D, HttpRequest<T, D>> {

    public HttpRequest(String url, Bundle params, int flags, ResponseListener<T, D> listener,
            int cacheTime) {
        super(url, params, flags, listener, cacheTime);
    }
}
