/*
 * A fixed set of worker threads, started in the constructor, that share one task list locked on
 * the list itself. enqueue adds at the tail and PoolWorker takes from the tail, so the newest task
 * runs first: tasks A, B and C queued while every worker is busy run as C, B, A. pause and resume
 * control whether workers take new tasks, and tasks already running carry on.
 */
package com.letv.jrspphoneclient.model;

import java.util.HashSet;
import java.util.LinkedList;

public class TaskThreadPool 
{

	//待执行队列
	LinkedList<Cancelable> taskQueue=null; 
	//正在运行的任务集合
	HashSet<Cancelable> runningTasks = null;
	ThreadPoolOptions options;
	private PoolWorker[] workers;

	boolean paused;
	
	TaskThreadPool(ThreadPoolOptions options)
	{
		if(options == null)throw new NullPointerException("ThreadPoolOptions is null");
		this.options = options;
		taskQueue=new LinkedList<Cancelable>();
		runningTasks = new HashSet<Cancelable>();
		workers=new PoolWorker[options.getThreadCount()];
		for(int i = 0; i < options.getThreadCount(); i++){
			workers[i]=new PoolWorker(this);
			Thread t=new Thread(workers[i]);
			t.setPriority(options.getPriority());
			t.start();
		}
	}

	/**
	 * Flags every worker to leave its loop and drops all queued tasks.
	 */
	public synchronized void clearQueue(){
		for(int i=0;i<options.getThreadCount();i++){
			workers[i].running=false;
		}
		synchronized(taskQueue)
		{
			taskQueue.clear();
		}
	}

	/**
	 * The same task can be queued twice, and cancelTask removes only one copy.
	 */
	public boolean enqueue(Cancelable task)
	{
		synchronized(taskQueue)
		{
			boolean added = taskQueue.offer(task);
			// Wakes workers only if one is idle. Otherwise the workers' timed wait picks the task
			// up within waitMillis ms.
			if(added && !paused)
			{
				for(PoolWorker worker : workers)
				{
					if(worker.idle)
					{
						taskQueue.notifyAll();
						break;
					}
				}
			}
			return added;
		}
	}
	
	public void pause()
	{
		paused = true;
	}

	public boolean cancelTask(Cancelable task)
	{
		synchronized(taskQueue)
		{
			return taskQueue.remove(task);
		}
	}
	
	public void resume()
	{
		paused = false;
		synchronized(taskQueue)
		{
			taskQueue.notifyAll();
		}
	}
	

}
