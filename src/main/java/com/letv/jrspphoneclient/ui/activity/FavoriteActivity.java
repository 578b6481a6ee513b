package com.letv.jrspphoneclient.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;

import com.letv.core.http.PlayEvent;
import com.letv.jrspphoneclient.R;
import com.letv.jrspphoneclient.adapter.VideoListAdapter;
import com.letv.jrspphoneclient.constants.RecommendApi;
import com.letv.jrspphoneclient.data.Category;
import com.letv.jrspphoneclient.data.ListItem;
import com.letv.jrspphoneclient.data.PagedList;
import com.letv.jrspphoneclient.data.Video;
import com.letv.jrspphoneclient.media.PlayMediaController;
import com.letv.jrspphoneclient.model.ListenerTask;
import com.letv.jrspphoneclient.parser.RecommendDetailParser;
import com.letv.jrspphoneclient.share.FavoriteCallback;
import com.letv.jrspphoneclient.view.NonRefreshVideoListView;

import java.util.ArrayList;
import java.util.List;

/**
 * The favourites, newest first, a page at a time, shown with the feed's rows and inline player.
 * FavoriteLoadThread reads the stored ids, FavoriteHandler hands the first page to the adapter,
 * which fetches those videos; scrolling to the end adds the next page. A row's share dialog can
 * remove a favourite (FavoriteCallback), and the menu clears them all after a confirm.
 */
public class FavoriteActivity extends BaseActivity implements FavoriteCallback,
        AbsListView.OnScrollListener {

    /** The stored favourite ids; FavoriteLoadThread replaces it on each load. */
    PagedList favorites = new PagedList();
    Handler handler = new FavoriteHandler(this);
    /** The last page handed to the adapter, from 1. */
    int currentPage = 1;
    FavoriteListAdapter adapter;
    /** The videos shown: favoriteList is favoriteData's item list itself. */
    Category favoriteData;
    List<ListItem> favoriteList;
    PlayMediaController playerController;
    LoadTask loadTask = new LoadTask();

    private NonRefreshVideoListView listView;
    private View emptyView;
    private AlertDialog clearDialog;

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, FavoriteActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        listView = (NonRefreshVideoListView) findViewById(R.id.favorite_list);
        emptyView = findViewById(R.id.favorite_empty);
        findViewById(R.id.favorite_reload).setOnClickListener(new FavoriteButtonClickListener(this));

        playerController = new PlayMediaController(this);
        adapter = new FavoriteListAdapter(this);
        adapter.setPlayerController(playerController);
        adapter.setViewCallback(playerController);
        adapter.getShareHelper().setCallback(this);
        favoriteData = adapter.getFeed();
        favoriteList = favoriteData.getItems();
        adapter.registerDataSetObserver(new FavoriteDataObserver(this));

        listView.getFooterView().setVisibility(View.GONE);
        listView.setOnVideoStartListener(playerController);
        listView.setScrollListener(this);
        listView.setAdapter(adapter);

        clearDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.favorite_clear_title)
                .setMessage(R.string.favorite_clear_message)
                .setPositiveButton(R.string.favorite_clear_confirm, new FavoriteClearConfirmListener(this))
                .setNegativeButton(R.string.favorite_clear_cancel, new FavoriteCancelListener(this))
                .create();
        loadTask.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        playerController.stopPlayback();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.favorite, menu);
        MenuItem clear = menu.findItem(R.id.favorite_clear);
        if (clear.getActionView() != null) {
            clear.getActionView().setOnClickListener(new FavoriteMenuClickListener(this, clear));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.favorite_clear) {
            if (!favoriteList.isEmpty()) {
                clearDialog.show();
            }
            return true;
        } else if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The empty view in place of the list, unless a page is still being fetched.
     */
    void showEmptyView() {
        if (adapter.loading == 0 && favoriteList.isEmpty()) {
            listView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    void showList() {
        emptyView.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFavoriteAdded(Video data) {
        if (!favoriteList.contains(data)) {
            favoriteList.add(0, data);
            showList();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFavoriteRemoved(Video data, View view) {
        if (favoriteList.remove(data)) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // At the end of the list, the next page of favourites follows, if there is one.
        if (adapter != null && adapter.loading == 0 && !favoriteList.isEmpty()
                && firstVisibleItem + visibleItemCount >= totalItemCount
                && !TextUtils.isEmpty(favorites.get(currentPage + 1))) {
            currentPage++;
            adapter.add(favorites.get(currentPage), -1);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    /**
     * Reads the favourites again from the start: each start runs a new FavoriteLoadThread.
     */
    class LoadTask {
        void start() {
            favoriteList.clear();
            adapter.notifyDataSetChanged();
            new FavoriteLoadThread(FavoriteActivity.this).start();
        }
    }

    /**
     * The feed's adapter over the favourite videos; add fetches the videos of a page of ids.
     */
    static class FavoriteListAdapter extends VideoListAdapter {
        private final FavoriteActivity activity;
        /** Pages being fetched. */
        int loading;

        FavoriteListAdapter(FavoriteActivity activity) {
            super(activity, 0);
            this.activity = activity;
        }

        /**
         * Fetches the videos of the ids (joined by "-") and puts them at position, or at the end
         * for -1.
         */
        void add(String vids, int position) {
            if (TextUtils.isEmpty(vids)) {
                return;
            }
            loading++;
            new FavoritePageTask(activity, this, vids.split("-"), position).start();
        }

        void onPageLoaded(List<ListItem> videos, int position) {
            loading--;
            List<ListItem> items = getFeed().getItems();
            items.addAll(position < 0 || position > items.size() ? items.size() : position, videos);
            if (!items.isEmpty()) {
                activity.showList();
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Fetches the videos of a page of favourite ids one by one, in order; ids the server no longer
     * knows are left out.
     */
    static class FavoritePageTask extends ListenerTask<Category> {
        private final FavoriteListAdapter adapter;
        private final String[] vids;
        private final int position;

        FavoritePageTask(Context context, FavoriteListAdapter adapter, String[] vids, int position) {
            super(context);
            this.adapter = adapter;
            this.vids = vids;
            this.position = position;
        }

        @Override
        @SuppressWarnings("deprecation")
        protected PlayEvent<Category> createRequest() {
            List<ListItem> videos = new ArrayList<ListItem>();
            for (String vid : vids) {
                PlayEvent<Video> event = RecommendApi.getDetail(new RecommendDetailParser(), vid, 0);
                if (event != null && event.getType() == PlayEvent.TYPE_RESULT && event.getResult() != null) {
                    videos.add(event.getResult());
                }
            }
            Category page = new Category();
            page.addItems(videos);
            return new PlayEvent<Category>(PlayEvent.TYPE_RESULT, 200, "OK", page);
        }

        @Override
        public void onResult(int type, Category result) {
            adapter.onPageLoaded(result.getItems(), position);
        }

        @Override
        public void onError(int code, String message) {
            adapter.onPageLoaded(new ArrayList<ListItem>(), position);
        }

        @Override
        public void onNoNetwork() {
            adapter.onPageLoaded(new ArrayList<ListItem>(), position);
        }
    }
}
