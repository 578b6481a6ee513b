/*
 * Serves the Options of one Group as grid cells inflated from interest_tag. updateTagState picks
 * each cell's background, text color and check mark from the option's selected flag. Each cell
 * also stores its Option on the label view, so InterestAdapter can find it when the cell is
 * tapped.
 */
package com.letv.jrspphoneclient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.letv.jrspphoneclient.R;
import com.letv.jrspphoneclient.data.Group;
import com.letv.jrspphoneclient.data.Option;

public class InterestTagAdapter extends BaseAdapter {
	private Context context;
	private Group interest;
	private LayoutInflater inflater;

	public InterestTagAdapter(Context context, Group interest) {
		this.context = context;
		this.interest = interest;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * All three parts are set every time, because a recycled cell may still show the previous
	 * option's state.
	 */
	private void updateTagState(TagViewHolder holder, boolean isSelected) {
		int bgId = isSelected ? R.drawable.interest_tag_selected : R.drawable.interest_tag_unselected;
		int textColorId = isSelected ? R.color.color_ff67ba1d : R.color.color_ff060606;
		holder.container.setBackgroundResource(bgId);
		holder.labelView.setTextColor(context.getResources().getColor(textColorId));
		holder.checkView.setVisibility(isSelected ? View.VISIBLE : View.GONE);
	}

	@Override
	public int getCount() {
		return interest.size();
	}

	@Override
	public Object getItem(int position) {
		return interest.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Option tag = interest.get(position);
		TagViewHolder holder;
		if (convertView == null) {
			holder = new TagViewHolder(this);
			convertView = inflater.inflate(R.layout.interest_tag, parent, false);
			holder.container = (LinearLayout) convertView
					.findViewById(R.id.interest_tag_container);
			holder.labelView = (TextView) convertView
					.findViewById(R.id.interest_tag_label);
			holder.checkView = (ImageView) convertView
					.findViewById(R.id.interest_tag_mark_checked);
			convertView.setTag(holder);
		} else {
			holder = (TagViewHolder) convertView.getTag();
		}
		// The tag is rewritten on every bind, so a recycled cell gives InterestAdapter the option
		// it shows now.
		holder.labelView.setTag(tag);
		holder.labelView.setText(tag.getName());
		updateTagState(holder, tag.isSelected());
		// The container is marked selected for every cell, whatever the option's state; that state
		// is shown only through updateTagState.
		holder.container.setSelected(true);
		convertView.findViewById(R.id.interest_tag_container).setSelected(true);
		return convertView;
	}
}
