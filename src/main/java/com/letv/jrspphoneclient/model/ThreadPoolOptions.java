package com.letv.jrspphoneclient.model;

/**
 * Settings read by TaskThreadPool. waitMillis is used only as the workers' wait timeout in
 * milliseconds. daemon only controls requeueing of unfinished tasks.
 */
public class ThreadPoolOptions {
	private int threadCount;
	private int priority;
	private int waitMillis;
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
	public int getWaitMillis() {
		return waitMillis;
	}
	public void setWaitMillis(int waitMillis) {
		this.waitMillis = waitMillis;
	}
	public boolean isDaemon() {
		return daemon;
	}
	
}
