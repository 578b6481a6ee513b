/*
 * Delivers doInBackground's result on the main thread, and skips it if the task was cancelled
 * after the post.
 */
package com.letv.jrspphoneclient.model;

class ResultRunnable implements Runnable
{
    final BackgroundTask task;
    final Object result;
    
    ResultRunnable(BackgroundTask task, Object result)
    {
        this.task = task;
        this.result = result;
    }

    @Override
    public void run()
    {
        if(!task.cancelled)
            task.onPostExecute(result);
    }

}
