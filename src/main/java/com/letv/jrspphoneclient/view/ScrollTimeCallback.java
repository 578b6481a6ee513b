/*
 * Callback that lets a list update the time bar for a given item position.
 */
package com.letv.jrspphoneclient.view;

import android.widget.AbsListView;

/**
 * 
 * 滚动时改变滚动条时间
 */
public interface ScrollTimeCallback {
	public void onScrollTimeChanged(AbsListView view, int firstVisibleItem,TimeScrollBar scrollBar);
}
