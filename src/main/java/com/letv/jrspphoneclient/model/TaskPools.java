/*
 * Factory for task pools. Null options fall back to ten threads at NORM_PRIORITY, a 100 ms wait
 * and no requeueing. Each call starts a new pool with its own threads.
 */
package com.letv.jrspphoneclient.model;

public class TaskPools
{
	
	private static final ThreadPoolOptions defaultOptions;
	
	static
	{
		defaultOptions = new ThreadPoolOptions();
		defaultOptions.setPriority(Thread.NORM_PRIORITY);
		defaultOptions.setThreadCount(10);
		defaultOptions.setWaitMillis(100);
		defaultOptions.setDaemon(false);
	}
	public static TaskThreadPool create(ThreadPoolOptions options)
	{
		return createPool(options);
	}

	private static TaskThreadPool createPool(ThreadPoolOptions options)
	{
		if(options == null) options = defaultOptions;
		return new TaskThreadPool(options);
	}
}
