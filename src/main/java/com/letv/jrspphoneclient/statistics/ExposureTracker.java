/*
 * Collects exposure item strings for one page in a set, so each item counts once, and sends them
 * as one batch through StatsDispatcher.reportBatch. After a send the set is emptied, so the next
 * batch starts fresh.
 */
package com.letv.jrspphoneclient.statistics;

import android.text.TextUtils;

import com.letv.jrspphoneclient.util.LogUtil;

import java.util.HashSet;
import java.util.Set;

/**
 * 数据曝光统计
 *
 */
public class ExposureTracker {
	private Set<String> exposedItems = new HashSet<String>();
	private int pageId;
	
	private void sendExposures(){
		if(exposedItems.size() > 0){
			// The array follows HashSet iteration order, not insertion order.
			String[] datas = exposedItems.toArray(new String[0]);
			LogUtil.debug("exposure", "dopost " + TextUtils.join("-", datas));
			// pageId is read at send time, so setPageId must come before a send; if it is never
			// set, it is 0.
			StatsDispatcher.reportBatch(pageId, datas);
			exposedItems.clear();
		}
	}
	
	public void flush(){
		if(exposedItems.size() > 0){
			sendExposures();
		}
	}
	
	public void setPageId(int pageId){
		this.pageId = pageId;
	}

	/**
	 * 追加一个曝光数据
	 * 
	 * @return true 新加入的数据, false 数据已存在.
	 */
	public boolean addExposure(String item) {
		boolean added;
		if (!exposedItems.contains(item)) {
			exposedItems.add(item);
			added = true;
		} else {
			added = false;
		}
		return added;
	}
	
	public void clear(){
		exposedItems.clear();
	}
	
	public void forceSend(){
		sendExposures();
	}

	/** Sends the items collected so far, if any (flush). */
	public void collect(){
		flush();
	}
}
