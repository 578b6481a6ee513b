/*
 * Shows a CommentList as rows with avatar, user name, summary, formatted time and a reply button.
 * getView passes each entry to bindView, which reuses a cached CommentViewHolder and loads the
 * avatar through the shared ImageLoader with rounded corners. A reply tap goes to a
 * CommentClickListener, which opens the input dialog held here. prependEntry and appendEntries
 * change the held list and refresh the view, while setEntries only swaps the reference.
 */
package com.letv.jrspphoneclient.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.letv.jrspphoneclient.R;
import com.letv.jrspphoneclient.comments.CommentInputDialog;
import com.letv.jrspphoneclient.data.Comment;
import com.letv.jrspphoneclient.data.CommentList;
import com.letv.jrspphoneclient.util.DeviceUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

public class CommentAdapter extends BaseAdapter {
	private Context context;
	private DisplayImageOptions displayOptions;
	private CommentList entries;
	private CommentInputDialog inputDialog;

	public CommentAdapter(Context context, CommentList entries) {
		super();
		this.entries = entries;
		this.context = context;
		// The options are built once and shared by every row. Images are cached in memory and on
		// disk and stretched to the view size, and the corner radius comes from the
		// comment_avatar_corner dimension.
		displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisc(true)
				.displayer(
						new RoundedBitmapDisplayer(context.getResources()
								.getDimensionPixelSize(R.dimen.comment_avatar_corner)))
				.bitmapConfig(Bitmap.Config.ARGB_8888)
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED).build();
	}

	public View bindView(Comment comment, View convertView, ViewGroup parent) {
		CommentViewHolder holder;
		// The row is inflated and its children are looked up only once; a recycled row gets its
		// holder back from its tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.comment_item, parent, false);
			holder = new CommentViewHolder(this);
			holder.avatarView = (ImageView) convertView
					.findViewById(R.id.avatar);
			holder.titleView = (TextView) convertView.findViewById(R.id.title);
			holder.replyView = (TextView) convertView.findViewById(R.id.reply);
			holder.summaryView = (TextView) convertView
					.findViewById(R.id.summary);
			holder.timeView = (TextView) convertView.findViewById(R.id.time);
			convertView.setTag(holder);
		} else {
			holder = (CommentViewHolder) convertView.getTag();
		}
		holder.summaryView.setText(comment.getSummary(this.context));
		holder.titleView.setText(comment.getUserName());
		holder.timeView.setText(DeviceUtils.formatTime(context,
				comment.getTime()));
		// A new listener is attached on every bind, so a recycled row replies to the comment it
		// shows now and not to the one it showed before.
		holder.replyView.setOnClickListener(new CommentClickListener(this,
				comment));
		ImageLoader.getInstance().displayImage(comment.getAvatarUrl(),
				holder.avatarView, displayOptions);
		return convertView;
	}

	public CommentInputDialog getInputDialog() {
		return inputDialog;
	}

	/**
	 * Must be called before any reply tap, because CommentClickListener calls getInputDialog() without a
	 * null check.
	 */
	public void setInputDialog(CommentInputDialog inputDialog) {
		this.inputDialog = inputDialog;
	}

	public void prependEntry(Comment newCommentEntry) {
		// Inserting at index 0 puts the new comment at the top of the list.
		entries.add(0, newCommentEntry);
		notifyDataSetChanged();
	}

	public void setEntries(CommentList entries) {
		// Only replaces the reference. Unlike the other mutators it does not call
		// notifyDataSetChanged, so the caller must refresh the list.
		this.entries = entries;
	}

	public CommentList getEntries() {
		return entries;
	}

	public void appendEntries(CommentList entries) {
		// The given entries are added to the end of the held list, which is changed in place.
		this.entries.addAll(entries);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return entries.size();
	}

	@Override
	public Object getItem(int position) {
		return entries.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an item's id shifts after prependEntry.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return bindView(entries.get(position), convertView, parent);
	}

}
