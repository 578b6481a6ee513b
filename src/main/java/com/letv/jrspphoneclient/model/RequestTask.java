/*
 * Base of the network tasks. Every callback reaches the main thread through runOnMain. The
 * resultDelivered and message fields are shared with this package's runnables, which read and set
 * them there. The cancelled flag also serves as a once-only guard: DeliverRequestRunnable sets it
 * before delivering, and start() clears it again when isReady() is true.
 */
package com.letv.jrspphoneclient.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.letv.core.http.PlayEvent;
import com.letv.core.http.ResponseBean;
import com.letv.jrspphoneclient.util.UiUtil;

/**
 * start() checks isReady() and queues the task. run() then, on a worker, delivers any local data,
 * checks the network, builds the request and posts it to the main thread.
 */
public abstract class RequestTask<T extends ResponseBean> extends CancelableTask implements
    ResponseHandler<T>
{
    protected Context context;
    private Handler handler;
    /**
     * True once loadData has returned data. After that, the error, failure, completion and
     * no-network callbacks are skipped.
     */
    boolean resultDelivered;
    String message;
    
    public RequestTask(Context context)
    {
        resultDelivered = false;
        this.context = context;
        handler = new Handler(Looper.getMainLooper());
    }
    
    /**
     * Runs the action at once when already on the main thread, so callbacks can be synchronous.
     * Otherwise it posts the action to the main looper.
     */
    private void runOnMain(Runnable action)
    {
        if(Thread.currentThread() != Looper.getMainLooper().getThread())
        {
            handler.post(action);
        }
        else
        {
            action.run();
        }
    }

    public void onError(int type, String msg)
    {
    }
    
    public boolean handleResult(T result)
    {
        return false;
    }
    
    @Override
    public final boolean run()
    {
        try
        {
            if(!cancelled)
            {
                T result = loadData();
                if(result != null)
                {
                    resultDelivered = true;
                    runOnMain(new DeliverResultRunnable(this, result));
                }
            }
            // When offline, the task is cancelled and the no-network notice is posted, and
            // buildRequest is skipped.
            if(!UiUtil.isNetworkConnected())
            {
                cancel();
                runOnMain(new NetworkUnavailableRunnable(this));
            }
            else if(!cancelled)
            {
                PlayEvent<T> request = buildRequest();
                if(!cancelled)
                    runOnMain(new DeliverRequestRunnable(this, request));
                
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
            runOnMain(new DeliverErrorRunnable(this));
        }
        // Always returns true, so the pool never requeues a request task.
        return true;
    }
    
    public void onFailure(int type, String msg)
    {
    }

    @Override
    public boolean isReady()
    {
        return true;
    }

    public void onNoNetwork()
    {
    }
    
    public String getMessage()
    {
        return message;
    }

    public final void start()
    {
        // A task that is not ready is still queued, but the worker skips it because it is
        // cancelled. onPreRequest is posted only in that case.
        cancelled = !isReady();
        if(cancelled)
            runOnMain(new StartRunnable(this));
        threadPool.enqueue(this);
    }

    public void onPreRequest()
    {
    }
    
    public void onComplete()
    {
    }
    
    public T loadData()
    {
        return null;
    }
    
    public boolean hasResult()
    {
        return resultDelivered;
    }
}
