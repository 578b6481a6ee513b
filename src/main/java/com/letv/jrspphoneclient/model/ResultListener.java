/*
 * Callbacks from ListenerTask. onRequestReady runs on a worker, onStart on the thread that calls
 * start(), and the others on the main thread.
 */
package com.letv.jrspphoneclient.model;

import com.letv.core.http.PlayEvent;
import com.letv.core.http.ResponseBean;

public interface ResultListener<T extends ResponseBean>
{
	void onRequestReady(PlayEvent<T> event);
	void onSuccess(int type, T result);
	boolean onFailure();
	void onStart();
}
