/*
 * Carries publishProgress values to the main thread and passes the array back to onProgressUpdate
 * as its varargs.
 */
package com.letv.jrspphoneclient.model;

class ProgressRunnable implements Runnable
{
    final BackgroundTask task;
    final Object[] args;
    
    ProgressRunnable(BackgroundTask task, Object[] values)
    {
        this.task = task;
        args = values;
    }

    @Override
    public void run()
    {
        task.onProgressUpdate(args);
    }

}
