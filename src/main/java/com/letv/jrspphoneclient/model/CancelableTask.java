/*
 * Base of all pool tasks, holding the cancel flag and one static pool shared by every subclass.
 */
package com.letv.jrspphoneclient.model;

public abstract class CancelableTask implements Cancelable
{
    
    /**
     * Built when the class loads, which starts five worker threads at priority 6 (NORM_PRIORITY +
     * 1). Unfinished tasks are not requeued.
     */
    protected static final TaskThreadPool threadPool;
    static
    {
        ThreadPoolOptions options = new ThreadPoolOptions();
        options.setPriority(Thread.NORM_PRIORITY + 1);
        options.setThreadCount(5);
        options.setWaitMillis(100);
        options.setDaemon(false);
        threadPool = TaskPools.create(options);
    }
    protected boolean cancelled = false;
    
    @Override
    public void cancel()
    {
        cancelled = true;
        if(threadPool != null)
            threadPool.cancelTask(this);
    }

    @Override
    public boolean isCancelled()
    {
        return cancelled;
    }
    
}
