/*
 * Hooks that RequestTask calls: isReady when starting, buildRequest on a worker, and onResult on
 * the main thread.
 */
package com.letv.jrspphoneclient.model;

import com.letv.core.http.PlayEvent;
import com.letv.core.http.ResponseBean;

public interface ResponseHandler<T extends ResponseBean>
{
    void onResult(int type, T result);

    PlayEvent<T> buildRequest();

    boolean isReady();
}
