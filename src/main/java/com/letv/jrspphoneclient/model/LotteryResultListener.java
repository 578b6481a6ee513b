/*
 * Handles LotteryTask-style Quality results. On success it logs the status and flag and stores the
 * result in LotteryNotifier. All other callbacks do nothing.
 */
package com.letv.jrspphoneclient.model;

import com.letv.core.http.PlayEvent;
import com.letv.jrspphoneclient.data.Quality;
import com.letv.jrspphoneclient.util.LogUtil;
import com.letv.jrspphoneclient.util.LotteryNotifier;

public class LotteryResultListener implements ResultListener<Quality>
{
	@Override
	public boolean onFailure()
	{
		return false;
	}

	public void onLotteryResult(int type, Quality result)
	{
		// A null result throws here. Inside DeliverRequestRunnable that exception is caught and
		// only printed.
		LogUtil.info("lottery", result.getStatus() + " flag:" + result.getFlag());
		LotteryNotifier.getInstance().setResult(result);
	}

	@Override
	public void onRequestReady(PlayEvent<Quality> event)
	{
	}

	@Override
	public void onStart()
	{
	}

	@Override
	public void onSuccess(int type, Quality result)
	{
		onLotteryResult(type, result);
	}

}
