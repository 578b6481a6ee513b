/*
 * Runs doInBackground on the shared task pool and hands its result and its progress to the main
 * thread. execute calls onPreExecute on the caller's thread and then queues the task. A worker
 * later calls run, and the result and progress are posted through ResultRunnable and
 * ProgressRunnable.
 */
package com.letv.jrspphoneclient.model;

import android.os.Handler;
import android.os.Looper;

public abstract class BackgroundTask<Progress, Result> extends CancelableTask
{
    private Handler handler;
    
    public BackgroundTask()
    {
        handler = new Handler(Looper.getMainLooper());
    }
    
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

    public final void execute()
    {
        onPreExecute();
        threadPool.enqueue(this);
    }
    
    /**
     * The base version marks the task cancelled, so publishProgress calls made after delivery are
     * dropped.
     */
    protected void onPostExecute(Result result)
    {
        cancelled = true;
    }
    
    protected void onPreExecute()
    {
        
    }
    
    protected void onProgressUpdate(Progress... values)
    {
        
    }
    
    protected abstract Result doInBackground();
    
    /**
     * Returns false when the task is already cancelled. The shared pool does not requeue such a
     * task, so it simply ends.
     */
    @Override
    public boolean run()
    {
        if(!cancelled)
        {
            Result result = doInBackground();
            runOnMain(new ResultRunnable(this, result));
            return true;
        }
        return false;
    }
    
    protected final void publishProgress(Progress... values) 
    {
        if(!cancelled)
            runOnMain(new ProgressRunnable(this, values));
    }


}
