/*
 * Reports the install through saveInstaller and acts as its own listener. The constructor
 * registers this object, so ListenerTask's forwards land in the methods below, and only onSuccess
 * does any work.
 */
package com.letv.jrspphoneclient.model;

import android.content.Context;

import com.letv.core.http.PlayEvent;
import com.letv.jrspphoneclient.constants.RecommendApi;
import com.letv.jrspphoneclient.data.Result;
import com.letv.jrspphoneclient.parser.SimpleResultParser;
import com.letv.jrspphoneclient.spread.SpreadChecker;

public class RefreshTask extends ListenerTask<Result> implements
	ResultListener<Result>
{
	public RefreshTask(Context context)
	{
		super(context);
		setListener(this);
	}

	/**
	 * Runs on the main thread. A null result throws, and DeliverRequestRunnable catches and prints
	 * that exception.
	 */
	public void onSaveResult(int type, Result result)
	{
		// Only code 200 records the install report in SpreadChecker; any other code is ignored.
		if (result.getCode() == 200)
		{
			SpreadChecker.getInstance().markReported();
		}
	}

	@Override
	public void onRequestReady(PlayEvent<Result> event)
	{
	}

	@Override
	public void onSuccess(int type, Result result)
	{
		onSaveResult(type, result);
	}

	@Override
	public boolean onFailure()
	{
		return false;
	}

	@Override
	protected PlayEvent<Result> createRequest()
	{
		return RecommendApi.saveInstaller(new SimpleResultParser());
	}

	@Override
	public void onStart()
	{
	}
}
