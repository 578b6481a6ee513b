/*
 * Lists the Tag objects that ChannelManager.getInstance().getMoreChannels() returns when the
 * adapter is created, each shown in a TextView inflated from tag_layout. removeItem, insertItem
 * and addItem change that same list object directly and then refresh the view.
 */
package com.letv.jrspphoneclient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.letv.jrspphoneclient.R;
import com.letv.jrspphoneclient.data.ChannelManager;
import com.letv.jrspphoneclient.data.Tag;

import java.util.List;

public class LabelListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<Tag> items = ChannelManager.getInstance().getMoreChannels();
	private Context context;

	public LabelListAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(this.context);
	}

	public Tag removeItem(int which) {
		Tag item = items.remove(which);
		notifyDataSetChanged();
		return item;
	}

	public void insertItem(int which, Tag item) {
		items.add(which, item);
		notifyDataSetChanged();
	}
	
	public void addItem(Tag item) {
		items.add(item);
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
		// Every item reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Tag category = (Tag) getItem(position);
		TextView textView = null;
		if (convertView == null) {
			// The root of tag_layout must be a TextView, since both branches cast the row to one.
			convertView = inflater.inflate(R.layout.tag_layout, parent, false);
			textView = (TextView) convertView;
		} else {
			textView = (TextView) convertView;
		}
		textView.setText(category.getLabel());
		return textView;
	}
}
