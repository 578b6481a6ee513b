package com.letv.jrspphoneclient.model;

/**
 * Settings read by TaskThreadPool. queueSize is used only as the workers' wait timeout in
 * milliseconds, not as a capacity. daemon only controls requeueing of unfinished tasks.
 */
public class ThreadPoolOptions {
	private int threadCount;
	private int priority;
	private int queueSize;
	private boolean daemon;
	public int getThreadCount() {
		return threadCount;
	}
	public void setThreadCount(int threadCount) {
		this.threadCount = threadCount;
	} 
	public void setDaemon(boolean daemon) {
		this.daemon = daemon;
	}
	public int getPriority() {
		return priority;
	}
	public void setPriority(int priority) {
		this.priority = priority;
	}
	public int getQueueSize() {
		return queueSize;
	}
	public void setQueueSize(int queueSize) {
		this.queueSize = queueSize;
	}
	public boolean isDaemon() {
		return daemon;
	}
	
}
