/*
 * Backs a reorderable grid of category tags: each item is cast to Tag and drawn as a centered
 * TextView built in code. Adding, removing and reordering all pass straight to
 * BaseDynamicGridAdapter, which holds the item list and the column count.
 */
package com.letv.jrspphoneclient.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.letv.jrspphoneclient.R;
import com.letv.jrspphoneclient.data.Tag;
import com.letv.jrspphoneclient.util.UiUtil;

import java.util.List;

import org.askerov.dynamicgrid.BaseDynamicGridAdapter;

public class CategoryGridAdapter extends BaseDynamicGridAdapter {

	private Context context;

	public CategoryGridAdapter(Context context, int columnCount,
			List<?> objects) {
		super(context, objects, columnCount);
		this.context = context;
	}

	public void addItem(Object item) {
		super.add(item);
	}
	
	@Override
	public void add(int location, Object item) {
		super.add(location, item);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Every item in the list must be a Tag, or this cast throws ClassCastException.
		Tag model = (Tag) getItem(position);
		TextView textView = null;
		if (convertView == null) {
			// No layout is inflated, and a recycled view is reused as is, so these style settings
			// run only once for each new view.
			textView = new TextView(context);
			textView.setBackgroundResource(R.drawable.selector_tag);
			textView.setLayoutParams(new AbsListView.LayoutParams(
					AbsListView.LayoutParams.MATCH_PARENT, UiUtil.dpToPx(34)));
			textView.setTextColor(context.getResources().getColorStateList(
					R.drawable.category_text_color));
			textView.setGravity(Gravity.CENTER);
		} else {
			textView = (TextView) convertView;
		}
		// The first cell is always disabled so its color state list can show it apart. Other cells
		// are set enabled again because a recycled view may have been cell 0 before.
		if 	(position == 0) {
			textView.setEnabled(false);
		} else {
			textView.setEnabled(true);
		}
		textView.setText(model.getLabel());
		return textView;
	}

	@Override
	public void remove(Object item) {
		super.remove(item);
	}

	@Override
	public void reorderItems(int originalPosition, int newPosition) {
		super.reorderItems(originalPosition, newPosition);
	}

}
