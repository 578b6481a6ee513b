// Replacement of the maker's network library: what one request sends.
package com.letv.network.request;

import android.os.Bundle;

import com.letv.network.listener.ResponseListener;

/**
 * S is the concrete spec type.
 */
public abstract class RequestSpec<T, D, S extends RequestSpec<T, D, S>> {

    final String url;
    final Bundle params;
    final int flags;
    final ResponseListener<T, D> listener;
    final int cacheTime;

    /**
     * flags and cacheTime are kept as given; the executor sends every spec as a GET with the
     * params as query.
     */
    protected RequestSpec(String url, Bundle params, int flags, ResponseListener<T, D> listener,
            int cacheTime) {
        this.url = url;
        this.params = params;
        this.flags = flags;
        this.listener = listener;
        this.cacheTime = cacheTime;
    }
}
