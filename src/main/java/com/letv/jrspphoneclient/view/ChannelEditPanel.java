/*
 * Panel for viewing and reordering the user's channel list inside a given root view. A bottom bar
 * is shown and hidden alongside it. show() rebuilds both grids from ChannelManager's current
 * channels, clears edit mode and plays the enter animations; hide() plays the exit animations. The
 * listeners wired in initViews receive this panel, so the fields they read stay package-visible.
 * saveChannels() writes the reordered grid back only while edit mode is on, and needs show() to
 * have set channelAdapter first.
 */
package com.letv.jrspphoneclient.view;

import android.content.Context;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridView;

import com.letv.jrspphoneclient.R;
import com.letv.jrspphoneclient.adapter.CategoryGridAdapter;
import com.letv.jrspphoneclient.adapter.LabelListAdapter;
import com.letv.jrspphoneclient.data.ChannelManager;
import com.letv.jrspphoneclient.data.Tag;
import com.letv.jrspphoneclient.statistics.StatsDispatcher;

import java.util.ArrayList;
import java.util.List;

import org.askerov.dynamicgrid.DynamicGridView;

/**
 * 
 * 编辑频道
 */
public class ChannelEditPanel {
	View rootView;
	View bottomBar;
	DynamicGridView gridView;
	CategoryGridAdapter channelAdapter;
	LabelListAdapter secondGridAdapter;
	/**
	 * Set only through setEditMode; show() always resets it to false, so each opening starts
	 * outside edit mode.
	 */
	private boolean editMode = false;
	/**
	 * Flips as soon as show() or hide() starts its animation, not when the animation ends.
	 */
	private boolean visible = false;
	private FragmentStatePagerAdapter pagerAdapter;
	private Context context;
	private GridView secondGrid;

	public ChannelEditPanel(View rootView, View bottomBar) {
		this.rootView = rootView;
		this.bottomBar = bottomBar;
		context = rootView.getContext();
		initViews();
	}

	private void initViews() {
		gridView = (DynamicGridView) rootView.findViewById(R.id.channelsGrid);
		secondGrid = (GridView) rootView.findViewById(R.id.secondGrid);

		gridView.setFocusableInTouchMode(true);
		gridView.setWobbleInEditMode(false);
		gridView.setOnItemLongClickListener(new ChannelLongPressListener(this));
		gridView.setOnDropListener(new ChannelDropListener(this));
		gridView.setOnItemClickListener(new ChannelItemClickListener(this));
		secondGrid.setOnItemClickListener(new SecondGridItemClickListener(this));

	}

	@SuppressWarnings("unchecked")
	final void saveChannels() {
		// Outside edit mode nothing is stored, notified or reported.
		if (isEditMode()) {
			List<Object> dataObjects = channelAdapter.getItems();
			List<Tag> tags = new ArrayList<Tag>();
			// The double cast treats every adapter item as a Tag, and any other item type throws
			// ClassCastException here. The stored list holds what Tag.copy returns rather than the
			// adapter's own objects.
			for (Tag tag : (List<Tag>) (List) dataObjects) {
				tags.add(tag.copy());
			}
			ChannelManager.getInstance().setMyChannels(tags);
			// pagerAdapter is optional; without setPagerAdapter the pages are simply not
			// refreshed.
			if (pagerAdapter != null) {
				pagerAdapter.notifyDataSetChanged();
			}

			// Reported after setMyChannels, so the joined ids reflect the new order.
			StatsDispatcher.reportName(ChannelManager.getInstance().joinIds());
		}
	}


	/**
	 * 显示频道编辑
	 */
	public void show() {
		setEditMode(false);
		List<Tag> tags = ChannelManager.getInstance().getMyChannels();
		secondGridAdapter = new LabelListAdapter(context);
		secondGrid.setAdapter(secondGridAdapter);
		channelAdapter = new CategoryGridAdapter(context, 4, tags);
		gridView.setAdapter(channelAdapter);

		// The root view's pop-in and the bubble's fade run together, and the bottom bar is made
		// visible first so the fade can be seen.
		Animation animation = AnimationUtils.loadAnimation(context, R.anim.popshow_anim);
		bottomBar.setVisibility(View.VISIBLE);
		Animation alpha = AnimationUtils.loadAnimation(context, R.anim.menu_alpha);
		View channelBubble = bottomBar.findViewById(R.id.channelBubble);
		channelBubble.startAnimation(alpha);
		animation.setAnimationListener(new ShowAnimListener(this));
		rootView.startAnimation(animation);
		visible = true;
	}

	public void setPagerAdapter(FragmentStatePagerAdapter adapter) {
		this.pagerAdapter = adapter;
	}

	public void setEditMode(boolean editMode) {
		this.editMode = editMode;
	}

	
	/**
	 * 隐藏频道编辑
	 */
	public void hide() {
		Animation animation = AnimationUtils.loadAnimation(context, R.anim.popdis_anim);
		animation.setAnimationListener(new HideAnimListener(this));

		Animation alpha = AnimationUtils.loadAnimation(context, R.anim.menu_alpha_dis);
		alpha.setAnimationListener(new HideBottomAnimListener(this));

		View channelBubble = bottomBar.findViewById(R.id.channelBubble);
		channelBubble.startAnimation(alpha);

		rootView.startAnimation(animation);
		visible = false;
	}

	
	public boolean isVisible() {
		return visible;
	}

	public boolean isEditMode() {
		return editMode;
	}

	public FragmentStatePagerAdapter getPagerAdapter() {
		return pagerAdapter;
	}
}
