/*
 * Lists friend-activity Links. Each row shows the author's avatar and nickname, the post text, an
 * image and a video area. getView inflates friends_trends once per row, keeps the row's views in a
 * FriendTrendViewHolder and fills them from the Link at that position. The video area is shown
 * only when the Link has a video URL. Tapping it hands the Link to FriendTrendClickListener, which
 * starts playback through this adapter's context.
 */
package com.letv.jrspphoneclient.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.letv.jrspphoneclient.R;
import com.letv.jrspphoneclient.data.Link;
import com.letv.jrspphoneclient.util.LogUtil;
import com.letv.jrspphoneclient.util.UiUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class FriendTrendAdapter extends BaseAdapter implements
		View.OnClickListener {
	private static final String TAG = "FriendTrendAdapter";
	private List<Link> items = new ArrayList<Link>();
	/**
	 * Package-private because FriendTrendClickListener starts its activity through
	 * adapter.context.
	 */
	Context context;
	private LayoutInflater inflater;

	public FriendTrendAdapter(Context context) {
		this.context = context;
		inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public List<Link> getItems() {
		// Returns the live list, so changes the caller makes appear after the next
		// notifyDataSetChanged.
		return items;
	}

	public void setItems(List<Link> items) {
		// Keeps the caller's list object itself, and later addItems calls append to that same
		// object.
		this.items = items;
		notifyDataSetChanged();
	}

	public void addItems(List<Link> items) {
		this.items.addAll(items);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LogUtil.info(TAG, "getView " + position);
		Link link = items.get(position);
		FriendTrendViewHolder viewHolder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.friends_trends, parent,
					false);
			viewHolder = new FriendTrendViewHolder(this);
			viewHolder.avatarView = (ImageView) convertView
					.findViewById(R.id.trend_avatar_image_view);
			viewHolder.nameView = (TextView) convertView
					.findViewById(R.id.trend_name_text_view);
			viewHolder.contentView = (TextView) convertView
					.findViewById(R.id.trend_content_text_view);
			viewHolder.imageView = (ImageView) convertView
					.findViewById(R.id.trend_image_view);
			viewHolder.container = (RelativeLayout) convertView
					.findViewById(R.id.trend_container);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (FriendTrendViewHolder) convertView.getTag();
		}
		ImageLoader.getInstance().displayImage(link.getImageUrl(),
				viewHolder.imageView);
		// link.getAuthInfo() must not be null, because it is used for both the avatar and the
		// nickname.
		ImageLoader.getInstance().displayImage(link.getAuthInfo().getAvatarUrl(),
				viewHolder.avatarView);
		viewHolder.contentView.setText(link.getText());
		viewHolder.nameView.setText(link.getAuthInfo().getNickname());
		// A null or empty video URL hides the container. Otherwise the container is shown and gets
		// a listener for this Link, which replaces any listener left from a recycled row.
		if (TextUtils.isEmpty(link.getVideoUrl())) {
			UiUtil.hideView(viewHolder.container);
		} else {
			UiUtil.showView(viewHolder.container);
			viewHolder.container.setOnClickListener(new FriendTrendClickListener(
					this, link));
		}
		return convertView;
	}

	@Override
	public void onClick(View v) {
		v.getId();
	}
}
