/*
 * Shows one channel's video feed in a pull-to-refresh list. It loads the first page through
 * ItemTask when the page becomes visible, and further pages through PageTask when the list is
 * scrolled to its footer. First-page results reach onDataLoaded, which fills the adapter and
 * stamps the channel's load time. That stamp drives the one-hour expiry checks in
 * setUserVisibleHint and onResume, which post a delayed MSG_REFRESH to MainFragmentHandler. Inline
 * playback runs through a PlayMediaController, and two local broadcast receivers, registered in
 * onResume and unregistered in onPause, stop it or take back a video returning from full screen.
 * Videos more than half on screen are recorded when the list settles and flushed when the page is
 * hidden or paused.
 */
package com.letv.jrspphoneclient.ui.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.letv.core.http.PlayEvent;
import com.letv.core.http.ResponseBean;
import com.letv.jrspphoneclient.R;
import com.letv.jrspphoneclient.adapter.VideoListAdapter;
import com.letv.jrspphoneclient.config.JrspConfig;
import com.letv.jrspphoneclient.data.Category;
import com.letv.jrspphoneclient.data.ListItem;
import com.letv.jrspphoneclient.data.Video;
import com.letv.jrspphoneclient.database.AppSettings;
import com.letv.jrspphoneclient.statistics.ExposureTracker;
import com.letv.jrspphoneclient.media.PlayMediaController;
import com.letv.jrspphoneclient.media.PlayRequestListener;
import com.letv.jrspphoneclient.model.ItemTask;
import com.letv.jrspphoneclient.model.PageTask;
import com.letv.jrspphoneclient.model.ResultListener;
import com.letv.jrspphoneclient.ui.activity.MainActivity;
import com.letv.jrspphoneclient.util.LogUtil;
import com.letv.jrspphoneclient.util.UiUtil;
import com.letv.jrspphoneclient.view.PublicLoadLayout;
import com.letv.jrspphoneclient.view.RetryListener;
import com.letv.jrspphoneclient.view.VideoListView;
import com.markupartist.android.widget.PullToRefreshListView;

public class MainFragment extends Fragment implements AbsListView.OnScrollListener,
		ResultListener, RetryListener, PullToRefreshListView.OnRefreshListener {

	/**
	 * The what value of the delayed refresh message; MainFragmentHandler handles it, and
	 * setUserVisibleHint removes any pending one when the page is hidden.
	 */
	protected static final int MSG_REFRESH = 0;
	/**
	 * Package-private so MainFragmentHandler can drive a refresh; both the list and the adapter
	 * stay null until onCreateView.
	 */
	VideoListView listView;
	VideoListAdapter adapter;
	private PublicLoadLayout loadLayout;

	/**
	 * Loads the channel's first page; MainFragmentHandler and setUserVisibleHint replace it with a
	 * new task rather than reusing it.
	 */
	ItemTask dataLoader;
	private ResultListener<Category> dataCallback;
	/**
	 * Loads further pages when the list settles at its footer; its results go to
	 * MainFragmentDataListener, not to onSuccess.
	 */
	PageTask pageLoader;
	/**
	 * The last data handed to onDataLoaded; null means nothing has loaded yet, which makes
	 * setUserVisibleHint start a fresh load instead of checking cache age.
	 */
	private Category videoData;
	private static final String TAG = MainFragment.class.getSimpleName();
	/** 当前的频道id */
	int channelId;

	private PlayerStopReceiver playerStopReceiver;
	private FullScreenCallbackReceiver fullScreenReceiver;
	private PlayMediaController playerHelper;
	/** 频道位置 */
	private int position = 0;

	/**
	 * The host activity, cast in onAttach and passed to the inline player as its play listener.
	 */
	private PlayRequestListener hostCallback;

	private boolean initialized = true;

	/**
	 * One past the last visible row from onScroll, counting headers and footers; each load resets
	 * it to 0, which reportExposure reads as rows starting at position 0.
	 */
	private int scrollEnd = 0;

	/**
	 * Set back to 1 whenever the feed restarts from onRefresh or onRetry.
	 */
	int page = 1;

	/**
	 * Collects the vids seen on screen for this channel; forceSend flushes them when the page is
	 * paused or hidden.
	 */
	ExposureTracker exposureTracker = new ExposureTracker();

	/**
	 * Set in onPause so the next onResume checks cache age; the first onResume after creation
	 * skips that check.
	 */
	private boolean pendingResume = false;

	/**
	 * Mirrors the visible hint; reportExposure counts nothing while it is false.
	 */
	private boolean userVisible = true;

	/**
	 * A Handler built without a Looper binds to the thread that creates the fragment, so
	 * MSG_REFRESH is delivered there.
	 */
	private Handler refreshHandler = new MainFragmentHandler(this);
	/** 第一个可见项的位置 */
	private int firstVisible = 0;

    /** 检测并累积曝光数据 */
    final void reportExposure() {
        // Counting happens only while the page is visible; each attached child view is mapped to
        // its list position and checked for being more than half on screen.
        if (userVisible) {
            for (int m = 0; m < listView.getChildCount(); m++) {
                // Child m sits at list position firstVisible + m, and when scrollEnd is 0 (no
                // scroll since the last load) m is used as it is; for example, firstVisible 5 and
                // m 2 give position 7.
                int index = scrollEnd == 0 ? m : firstVisible + m;
                View child = listView.getChildAt(m);

                // 只统计非header且显示超过一半的项
                if (index < adapter.getCount() + listView.getHeaderViewsCount()
                        && index > listView.getHeaderViewsCount() - 1
                        && child.getBottom() > child.getHeight() / 2
                        && child.getBottom() < listView.getHeight() + child.getHeight() / 2) {
                    // Reached only when the position lies between the header count and the header
                    // count plus the item count, and the bottom edge lies between half the child's
                    // height and the list height plus that half; a 200 px row in a 1000 px list
                    // must have its bottom in 100..1100. Subtracting the headers turns the list
                    // position into a feed index.
                    ListItem item = adapter.getFeed().getItems().get(index - listView.getHeaderViewsCount());
                    if (item instanceof Video) {
                        Video video = (Video) item;
                        if (exposureTracker.addExposure(video.getVid())) {
                            LogUtil.debug("exposure",
                                    "add vid: " + video.getVid() + " name: " + video.getTitle());
                        }
                    }
                }
            }
        }
    }

	
	/**数据加载监听*/
	public void onDataLoaded(int type, Category data) {
		  // Results for a page that is not visible are dropped entirely, leaving videoData and the
		  // list as they were.
		  if (getUserVisibleHint()) {
	            // Stored before the size checks, so even an empty result makes videoData non-null,
	            // and later visibility changes take the cache-age branch instead of reloading.
	            videoData = data;
	            // An empty result ends the pull-to-refresh and shows the retry view without
	            // touching the adapter; a single item still shows, but the footer is marked as
	            // having no more.
	            if (data.getItems().size() <= 1) {
	                if (data.getItems().size() == 0
	                        && videoData.getItems().size() == 0) {
	                    listView.onRefreshComplete();
	                    loadLayout.showRetry(false);
	                    return;
	                }
	                listView.getFooterView().showNoMore();
	            }
	            if (getActivity() instanceof MainActivity) {
	                // Stamps this channel's load time; isCacheExpired reads it back under the same
	                // string key to decide the one-hour refresh.
	                AppSettings.getInstance().saveLoadTime(String.valueOf(channelId));

	                MainActivity activity = (MainActivity) getActivity();
	                // Rows are enabled only when the app is not restricted, the activity is not in
	                // restricted mode and the screen is not held in landscape.
	                if (AppSettings.getInstance().isRestricted()) {
	                    activity.onRestricted();
	                    adapter.setEnabled(false);
	                } else {
	                    if (activity.isRestrictedMode()) {
	                        adapter.setEnabled(false);
	                    } else if (activity.getRequestedOrientation() 
	                            == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {// 横屏
	                        adapter.setEnabled(false);
	                    } else {
	                        adapter.setEnabled(true);
	                    }
	                }
	            }
	            adapter.setFeed(videoData);
	            // The adapter is attached only on the first load; later loads just swap its feed.
	            if (listView.getAdapter() == null) {
	                listView.setAdapter(adapter);
	            }
	            listView.onRefreshComplete();
	            loadLayout.showContent();
	            // Zero tells reportExposure that rows start at position 0 again until the next
	            // scroll.
	            scrollEnd = 0;

	            // Posted to the list's queue, so it runs later on the UI thread, after this
	            // callback returns.
	            listView.post(new DelayedRefreshTask(this));
	        }
	}

	@Override
	public void onRequestReady(PlayEvent event) {
	}
	// 播放视频
	public void playVideo(Video item, int seekTo, boolean startImmediately) {

		// Does nothing until onCreateView has built the player helper.
		if (playerHelper != null) {
			playerHelper.onBroadcastReceived(item, seekTo, startImmediately);

		}
	}
	// 查询缓存是否过期（1小时）
	public boolean isCacheExpired(String cache) {
		// For example, data saved at T and checked at T + 3,600,000 ms has a difference equal to
		// the limit, so it counts as expired.
		long saved = AppSettings.getInstance().getLoadTime(cache);
		return System.currentTimeMillis() - saved >= 3600000L;
	}

	@Override
	public void onSuccess(int type, ResponseBean data) {
		// Every success from dataLoader is taken to carry a Category; any other response type
		// would fail this cast.
		onDataLoaded(type, (Category) data);
	}

	@Override
	public boolean onFailure() {
		loadLayout.showRetry(false);
		listView.onRefreshComplete();
		return false;
	}

	@Override
	public void onRetry() {
		// Restarts the existing first-page task, whose result comes back through onSuccess.
		dataLoader.start();
		page = 1;
		loadLayout.showLoading(false);
	}

	public void onStopPlay() {
		if (playerHelper != null) {
			playerHelper.stopPlayback();
		}
	}

	public void releasePlayer() {
		// Shared by onDestroy, the stop_player receiver and setUserVisibleHint when the page is
		// hidden.
		if (playerHelper != null) {
			playerHelper.stopPlayback();
		}
	}

	@Override
	public void onAttach(Activity activity) {
		// The host must implement PlayRequestListener, or this cast throws ClassCastException
		// during attach.
		hostCallback = (PlayRequestListener) activity;
		super.onAttach(activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Arguments must be set; a missing bundle fails here, and a missing cid or position key
		// reads as 0.
		Bundle data = getArguments();
		channelId = data.getInt("cid");
		position = data.getInt("position");
		playerStopReceiver = new PlayerStopReceiver(this);
		fullScreenReceiver = new FullScreenCallbackReceiver(this);
		// This first task is wired to this fragment, so its results arrive through onSuccess.
		dataLoader = new ItemTask(getActivity());
		dataLoader.setListener(this);
		dataLoader.setChannelId(channelId);
		// Exposure tracking starts empty for each created fragment and is tagged with the channel.
		exposureTracker.clear();
		exposureTracker.setPageId(channelId);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		LogUtil.info(TAG, "onCreateView");

		// The load layout wraps the list and becomes the fragment's root view; this fragment is
		// handed over as its retry listener.
		loadLayout = UiUtil.createLoadLayout(getActivity(),R.layout.alltv_list_view_loading, this);
		loadLayout.showLoading(false);

		// One inline player helper per view; it takes the host's callback and is shared with the
		// list and the adapter.
		playerHelper = new PlayMediaController(getActivity());
		playerHelper.setPlayListener(hostCallback);
		listView = (VideoListView) loadLayout.findViewById(R.id.video_list);
		listView.setOnVideoStartListener(playerHelper);
		listView.setScrollListener(this);
		listView.setOnRefreshListener(this);
		listView.getFooterView().setAutoLoad(true);

		adapter = new VideoListAdapter(getActivity(), channelId);
		adapter.setPlayerController(playerHelper);
		adapter.setViewCallback(playerHelper);

		pageLoader = new PageTask(getActivity());
		// Page results bypass onDataLoaded and go to MainFragmentDataListener.
		dataCallback = new MainFragmentDataListener(this);
		pageLoader.setListener(dataCallback);

		// A page the pager showed before it was attached loads now.
		if (getUserVisibleHint()) {
			setUserVisibleHint(true);
		}
		return loadLayout;
	}

	@Override
	public void onDestroy() {
		// Only playback is stopped here before the fragment goes away.
		releasePlayer();
		super.onDestroy();
	}

	// 暂停
	@Override
	public void onPause() {
		super.onPause();
		// Both receivers are unregistered here to pair with their registration in onResume, so
		// broadcasts are handled only while the page is resumed.
		LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(
				playerStopReceiver);
		LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(
				fullScreenReceiver);
		playerHelper.suspendPlayback();
		// Exposures seen so far are sent now rather than held over the pause.
		exposureTracker.forceSend();
		pendingResume = true;
	}

	@Override
	public void onRefresh() {
		// The result returns through onSuccess, and page goes back to 1 for the restarted feed.
		dataLoader.start();
		page = 1;
		// The feed starts over, so the footer's "no more" of the old feed no longer holds.
		listView.getFooterView().showLoading();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Arguments are read again on every resume, so channelId always matches the bundle.
		Bundle data = getArguments();
		channelId = data.getInt("cid");
		position = data.getInt("position");
		// The receiver actions are the stop_player and fullscreen_player string resources;
		// VideoPlayerFragment.returnToDetail sends the second one.
		LocalBroadcastManager.getInstance(getActivity()).registerReceiver(
				playerStopReceiver,
				new IntentFilter(getActivity().getString(R.string.stop_player)));
		LocalBroadcastManager.getInstance(getActivity()).registerReceiver(
				fullScreenReceiver,
				new IntentFilter(getActivity()
						.getString(R.string.fullscreen_player)));
		// Only a resume that follows a pause can trigger a refresh, and only when the channel's
		// data is at least an hour old; the 50 ms delay hands the work to MainFragmentHandler.
		if (pendingResume && isCacheExpired(String.valueOf(channelId))) {
			refreshHandler.sendEmptyMessageDelayed(MSG_REFRESH, 50);
		}
		pendingResume = false;

		// Rows already on screen are counted on return without waiting for a scroll.
		reportExposure();
	}

	@Override
	public void onScroll(AbsListView absListView, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// For example, a first visible row of 15 with 7 rows visible gives scrollEnd 22.
		scrollEnd = firstVisibleItem + visibleItemCount;
		firstVisible = firstVisibleItem;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		LogUtil.info(TAG, "onStateChanged");
		// Exposure is measured only once the list stops, not on every scroll frame.
		if (scrollState == SCROLL_STATE_IDLE) {
			reportExposure();
		}
		// Loads the next page when the list settles with its last row in view and the footer has
		// not reported no more; with 1 header, 20 items and 1 footer the total is 22, so a
		// scrollEnd of 22 triggers it.
		if ((scrollState == SCROLL_STATE_IDLE)
				&& scrollEnd == adapter.getCount()
						+ listView.getFooterViewsCount()
						+ listView.getHeaderViewsCount()
				&& !listView.getFooterView().isNoMore()) {
			// Any page request still running is cancelled, so only the newest one reports back.
			if (pageLoader != null && !pageLoader.isCancelled()) {
				pageLoader.cancel();
			}
			pageLoader.setChannelId(channelId);
			pageLoader.start();
		}
	}
	/**
	 * 可见时加载或刷新数据，不可见时发送曝光数据并停止播放
 	 */
	 @Override
	    public void setUserVisibleHint(boolean isVisibleToUser) {
	    	
	    	
	        // Recorded before the activity check, so reportExposure sees the right value even when
	        // the rest of the work is deferred.
	        super.setUserVisibleHint(isVisibleToUser);
	        userVisible = isVisibleToUser;
	        // The pager marks its page visible before attaching it; onCreateView loads it then.
	        if (getActivity() == null) {
	            return;
	        }
	        if (isVisibleToUser) {
	        	
	            Log.i(TAG, "position " + position + " VISIBLE");
	            // No data yet: a new first-page task is built and started for the channel.
	            if (videoData == null) {
	                dataLoader = new ItemTask(getActivity());
	                dataLoader.setListener(this);
	                dataLoader.setChannelId(channelId);
	                dataLoader.start();
	            } else if (isCacheExpired(String.valueOf(channelId))) {
	                // Data that is an hour old or older refreshes after 50 ms through
	                // MainFragmentHandler.
	                refreshHandler.sendEmptyMessageDelayed(MSG_REFRESH, 50);
	            } else {
	                // Fresh data: with auto play on, the list's scroll state is reset; otherwise
	                // the rows in view are counted as exposed.
	                if (JrspConfig.isAutoPlayEnabled()) {
	                    listView.resetScrollState();
	                } else {
	                    reportExposure();
	                }
	            }
	        } else {
	            // Hidden: exposures are flushed, any pending refresh is dropped so it cannot
	            // reload an off-screen page, and playback stops.
	            exposureTracker.forceSend();
	            refreshHandler.removeMessages(MSG_REFRESH);
	            releasePlayer();
	        }
	    }
	
	 /*
	  *内部类（播放停止广播接收器）
	  */
	public static class PlayerStopReceiver extends BroadcastReceiver {
		final MainFragment mainFragment;

		public PlayerStopReceiver(MainFragment mainFragment) {
			super();
			this.mainFragment = mainFragment;
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			// Registered in onResume for the stop_player action; stops inline playback.
			mainFragment.releasePlayer();
		}

	}
	
	/*
	 *内部类（全屏播放的广播接收器）
	 */
	public static class FullScreenCallbackReceiver extends BroadcastReceiver {
		final MainFragment mainFragment;

		public FullScreenCallbackReceiver(MainFragment mainFragment) {
			super();
			this.mainFragment = mainFragment;
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			// Any resumed page may hold this registration, so only the page marked visible takes
			// the video.
			if (mainFragment.getUserVisibleHint()) {
				// The extras match those put by VideoPlayerFragment.returnToDetail; a missing
				// seek_to reads as 0 and a missing startImmediately as false.
				Video data = (Video) intent.getSerializableExtra("video");
				int time = intent.getIntExtra("seek_to", 0);
				boolean startImmediately = intent.getBooleanExtra(
						"startImmediately", false);
				mainFragment.playVideo(data, time, startImmediately);
			}
		}

	}
	
}
