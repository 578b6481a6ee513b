/*
 * Observable holder for the latest Quality result: setResult stores it and notifies registered
 * observers, which then read it back through getResult.
 */
package com.letv.jrspphoneclient.util;

import android.util.Log;

import com.letv.jrspphoneclient.data.Quality;

import java.util.Observable;

public class LotteryNotifier extends Observable {
	private static LotteryNotifier instance;

	private Quality result;

	public static void setInstance(LotteryNotifier instance) {
		LotteryNotifier.instance = instance;
	}

	/**
	 * Created lazily on first use unless setInstance has already supplied an instance.
	 */
	public static LotteryNotifier getInstance() {
		if (instance == null) {
			instance = new LotteryNotifier();
		}
		return instance;
	}

	public Quality getResult() {
		return result;
	}

	public void setResult(Quality result) {
		LogUtil.debug("lottery", "got!");
		// Logs through Log directly, so this line appears even when LogUtil is disabled. A null
		// result throws here before anything is stored.
		Log.d("lottery", "got! flag:" + result.getFlag());
		this.result = result;
		setChanged();
		// With no observers the changed flag stays set, and the result is still kept for later
		// getResult calls.
		if (countObservers() > 0) {
			notifyObservers();
		}
	}
}
