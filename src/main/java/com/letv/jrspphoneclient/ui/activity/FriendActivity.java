package com.letv.jrspphoneclient.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.letv.jrspphoneclient.R;
import com.letv.jrspphoneclient.adapter.FriendTrendAdapter;
import com.letv.jrspphoneclient.data.Link;
import com.letv.jrspphoneclient.login.LoginCallback;
import com.letv.jrspphoneclient.login.LoginFactory;
import com.letv.jrspphoneclient.login.LoginManager;
import com.letv.jrspphoneclient.login.LoginProvider;
import com.letv.jrspphoneclient.login.LoginStats;
import com.letv.jrspphoneclient.login.TimeLineListener;
import com.letv.jrspphoneclient.util.UiUtil;
import com.letv.jrspphoneclient.view.ScrollTimeCallback;
import com.letv.jrspphoneclient.view.TimeLineListView;
import com.letv.jrspphoneclient.view.TimeScrollBar;
import com.markupartist.android.widget.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * The friends' video posts of the logged-in account, through its provider's timeline
 * (timeLine). Pulling down or the menu's refresh item loads the newest; the "more" row, or
 * scrolling to the end, loads the next page (nextPage). The scroll bar's clock shows the time of
 * the post under it; a tap on a post's video opens it in the web player. Without a login, the page
 * asks the user to log in.
 */
public class FriendActivity extends BaseActivity implements TimeLineListener,
        ScrollTimeCallback, AbsListView.OnScrollListener, PullToRefreshListView.OnRefreshListener {

    /** The posts asked for at a time. */
    static final int PAGE_SIZE = 10;

    /** The timeline of the account logged in, null while logged out. */
    LoginProvider timeLine;
    /** The provider timeLine asks, and the page last asked for. */
    private LoginProvider provider;
    private int requested;
    /** The timeline page loaded next: CODE_REFRESH (1) is the newest. */
    int nextPage = CODE_REFRESH;

    private TimeLineListView listView;
    private FriendTrendAdapter adapter;
    private TextView moreView;
    private View statusView;
    private TextView statusText;
    private View loginButton;
    private boolean loading;
    private boolean noMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        listView = (TimeLineListView) findViewById(R.id.friend_list);
        listView.setScrollBar((TimeScrollBar) findViewById(R.id.friend_scroll_bar));
        listView.setPositionChangedListener(this);
        listView.setScrollListener(this);
        listView.setOnRefreshListener(this);
        moreView = (TextView) LayoutInflater.from(this).inflate(R.layout.friends_more, listView, false);
        moreView.setOnClickListener(new FriendActionClickListener(this));
        listView.addFooterView(moreView);
        adapter = new FriendTrendAdapter(this);
        listView.setAdapter(adapter);

        statusView = findViewById(R.id.friend_status);
        statusText = (TextView) findViewById(R.id.friend_status_text);
        loginButton = findViewById(R.id.friend_login);
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(FriendActivity.this, CommentLoginActivity.class));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A login or logout made elsewhere shows here on return.
        LoginProvider current = LoginManager.getInstance().isLoggedIn()
                ? LoginFactory.getInstance(this).getProvider(LoginStats.getLoginType()) : null;
        if (current == null) {
            timeLine = null;
            provider = null;
            adapter.setItems(new ArrayList<Link>());
            showStatus(R.string.friend_no_login, true);
        } else if (current != provider) {
            provider = current;
            timeLine = new TimeLine(current);
            listView.prepareForRefresh();
            onRefresh();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.friend, menu);
        MenuItem refresh = menu.findItem(R.id.friend_refresh);
        if (refresh.getActionView() != null) {
            refresh.getActionView().setOnClickListener(new FriendMenuClickListener(this, refresh));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.friend_refresh) {
            if (timeLine != null) {
                listView.setSelection(0);
                listView.prepareForRefresh();
                onRefresh();
            }
            return true;
        } else if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Pull to refresh: the newest posts. */
    @Override
    public void onRefresh() {
        if (timeLine == null) {
            listView.onRefreshComplete();
            return;
        }
        nextPage = CODE_REFRESH;
        noMore = false;
        timeLine.loadTimeLine(this, nextPage, PAGE_SIZE);
    }

    @Override
    public void onLoaded(List<Link> links) {
        loading = false;
        if (nextPage == CODE_REFRESH) {
            listView.onRefreshComplete();
            adapter.setItems(new ArrayList<Link>(links));
        } else {
            adapter.addItems(links);
        }
        // Each provider pages its own way (Tencent Weibo asks for 8): an empty page is the end.
        noMore = links.isEmpty();
        nextPage++;
        moreView.setVisibility(noMore ? View.GONE : View.VISIBLE);
        if (adapter.getCount() == 0) {
            showStatus(R.string.friend_empty, false);
        } else {
            statusView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(int code, String error) {
        loading = false;
        listView.onRefreshComplete();
        if (code == CODE_LOGIN_ERROR) {
            showStatus(R.string.friend_login_expired, true);
        } else {
            UiUtil.showToastRes(R.string.friend_load_error);
        }
    }

    private void showStatus(int text, boolean showLogin) {
        statusText.setText(text);
        loginButton.setVisibility(showLogin ? View.VISIBLE : View.GONE);
        moreView.setVisibility(View.GONE);
        statusView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onScrollTimeChanged(AbsListView view, int firstVisibleItem, TimeScrollBar scrollBar) {
        int index = firstVisibleItem - listView.getHeaderViewsCount();
        if (index >= 0 && index < adapter.getCount()) {
            scrollBar.setTime(((Link) adapter.getItem(index)).getTimestamp());
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // At the end of the list the next page follows, as the "more" row does.
        if (timeLine != null && !loading && !noMore && adapter.getCount() > 0
                && firstVisibleItem + visibleItemCount >= totalItemCount) {
            moreView.performClick();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    /**
     * Asks the provider for a page only when that page is not already on its way: the "more" row
     * and scrolling to the end can both ask for the same page.
     */
    private class TimeLine implements LoginProvider {
        private final LoginProvider provider;

        TimeLine(LoginProvider provider) {
            this.provider = provider;
        }

        @Override
        public void loadTimeLine(TimeLineListener callback, int page, int count) {
            if (loading && page == requested) {
                return;
            }
            loading = true;
            requested = page;
            provider.loadTimeLine(callback, page, count);
        }

        @Override
        public void login(LoginCallback callback) {
            provider.login(callback);
        }

        @Override
        public void onResume() {
            provider.onResume();
        }

        @Override
        public void release() {
            provider.release();
        }
    }
}
