/*
 * A RequestTask that forwards its lifecycle to an optional ResultListener. The listener gets
 * onStart when start() checks readiness, onRequestReady when the request is built, onSuccess for
 * results, and onFailure for errors, failures and loss of network. Subclasses only supply
 * createRequest. With no listener set, every forward does nothing.
 */
package com.letv.jrspphoneclient.model;

import android.content.Context;

import com.letv.core.http.PlayEvent;
import com.letv.core.http.ResponseBean;

public abstract class ListenerTask<T extends ResponseBean> extends RequestTask<T> {
    protected ResultListener<T> listener;

    public ListenerTask(Context context) {
        super(context);
    }

    public ResultListener<T> getListener() {
        return listener;
    }

    @Override
    public void onResult(int type, T result) {
        if(listener != null)
            listener.onSuccess(type, result);
    }

    @Override
    public void onError(int code, String message) {
        if(listener != null)
            listener.onFailure();
        super.onError(code, message);
    }

    public void setListener(ResultListener<T> listener) {
        this.listener = listener;
    }

    /**
     * Runs on the worker thread, so onRequestReady is called there and not on the main thread. An
     * exception from createRequest reaches RequestTask.run and becomes onError(0, null).
     */
    @Override
    public PlayEvent<T> buildRequest() {
        PlayEvent<T> req = createRequest();
        if(listener != null)
            listener.onRequestReady(req);
        return req;
    }

    /**
     * The listener's boolean answer is ignored here, in onError and in onNoNetwork.
     */
    @Override
    public void onFailure(int code, String message) {
        if(listener != null)
            listener.onFailure();
        super.onFailure(code, message);
    }

    protected abstract PlayEvent<T> createRequest() ;

    /**
     * Swaps in the new listener and queues the task again through start(). isReady() then calls
     * onStart on the new listener.
     */
    public void restart(ResultListener<T> listener) {
        setListener(listener);
        start();
    }

    @Override
    public boolean isReady() {
        // Called from start() on the caller's thread, before the task is queued.
        if(listener != null)
            listener.onStart();
        return super.isReady();
    }

    @Override
    public void onNoNetwork() {
        if(listener != null)
            listener.onFailure();
        super.onNoNetwork();
    }

}
