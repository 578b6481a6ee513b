package com.letv.jrspphoneclient.model;

/**
 * Loop run by one pool thread: wait for work, take a task, and track it in runningTasks while it
 * runs.
 */
class PoolWorker implements Runnable
{

	final TaskThreadPool pool;
	public boolean running;
	private Cancelable currentTask;
	public boolean idle;

	PoolWorker(TaskThreadPool pool)
	{
		this.pool = pool;
		running=false;
		currentTask=null;
		idle = true;
	}

	public void run()
	{
		running=true;
		while(running){
			synchronized(pool.taskQueue){
				// The timed wait of waitMillis ms (100 by default) makes workers recheck the queue
				// and paused even without a notify.
				while(pool.taskQueue.isEmpty() || pool.paused){
					try{
						pool.taskQueue.wait(pool.options.getWaitMillis());
						idle = true;
					}catch(InterruptedException e){
						e.printStackTrace();
					}
				}
				idle = false;
				// Takes the newest task.
				currentTask=pool.taskQueue.removeLast();
			}
			if(currentTask == null || currentTask.isCancelled())continue;
			synchronized(pool.runningTasks) 
			{
				pool.runningTasks.add(currentTask);
			}
			try
			{
				boolean complete = currentTask.run();
				synchronized(pool.runningTasks) 
				{
					pool.runningTasks.remove(currentTask);
				}
				// unfinished tasks go back to the queue when the pool is a daemon
				if(!complete && pool.options.isDaemon())
				{
					synchronized(pool.taskQueue)
					{
						// addFirst puts the task at the head, so it runs after everything queued
						// at the tail.
						pool.taskQueue.addFirst(currentTask);
					}
				}
			}
			catch(Exception e)
			{
				// A task that throws is not requeued, and the worker keeps looping.
				e.printStackTrace();
			}
		}
	}
}
