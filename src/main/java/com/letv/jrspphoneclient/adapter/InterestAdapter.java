/*
 * Shows interest Groups as rows. Each row has a title, a background cycled from four drawables,
 * and a NoScrollGridView of that group's Option tags served by a new InterestTagAdapter. Tapping a
 * tag reaches onItemClick, which reads the Option stored on the tag's label view, flips its
 * selected flag, restyles the cell in place and adds or removes the option id in selectedIds.
 * setInterests also seeds selectedIds from options that are already marked selected.
 */
package com.letv.jrspphoneclient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.letv.jrspphoneclient.R;
import com.letv.jrspphoneclient.data.Group;
import com.letv.jrspphoneclient.data.GroupList;
import com.letv.jrspphoneclient.data.Option;
import com.letv.jrspphoneclient.util.LogUtil;
import com.letv.jrspphoneclient.view.NoScrollGridView;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class InterestAdapter extends BaseAdapter implements
		AdapterView.OnItemClickListener {
	private static final int[] BACKGROUND_IDS = new int[] { R.drawable.ic_interest_a,
			R.drawable.ic_interest_b, R.drawable.ic_interest_c, R.drawable.ic_interest_d };
	private Context context;
	private LayoutInflater inflater;
	private GroupList interests;
	/**
	 * Holds the ids of selected options. Ids are only added or removed and the set is never
	 * cleared, so ids from an earlier list remain after setInterests.
	 */
	private Set<Integer> selectedIds = new HashSet<Integer>();

	public InterestAdapter(Context context, GroupList interests) {
		this.context = context;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.interests = interests;
	}

	/**
	 * Restyles the tapped cell in place without rebinding the grid, using the same background,
	 * color and check-mark choices as InterestTagAdapter.updateTagState, so the two must stay in
	 * sync. The new state is computed first and written back to the Option last.
	 */
	private void toggleSelection(View view) {
		// Relies on InterestTagAdapter.getView having stored the Option as the label view's tag.
		Option option = (Option) view.findViewById(R.id.interest_tag_label)
				.getTag();
		boolean newSelected = !option.isSelected();
		int bgId = newSelected ? R.drawable.interest_tag_selected : R.drawable.interest_tag_unselected;
		int textColorId = newSelected ? R.color.color_ff67ba1d : R.color.color_ff060606;
		((TextView) view.findViewById(R.id.interest_tag_label))
				.setTextColor(context.getResources().getColor(textColorId));
		view.findViewById(R.id.interest_tag_container).setBackgroundResource(bgId);
		view.findViewById(R.id.interest_tag_mark_checked).setVisibility(
				newSelected ? View.VISIBLE : View.GONE);
		if (newSelected) {
			selectedIds.add(option.getId());
		} else {
			selectedIds.remove(option.getId());
		}
		option.setSelected(newSelected);
	}

	public GroupList getInterests() {
		return interests;
	}

	public void setInterests(GroupList interests) {
		this.interests = interests;
		// Walks every option in every group. The constructor makes no such pass, so preselected
		// ids are counted only for lists passed in here.
		Iterator<Group> groupIter = interests.getGroups().iterator();
		while(groupIter.hasNext()) {
			Group group = groupIter.next();
			Iterator<Option> optionIter = group.iterator();
			while(optionIter.hasNext()) {
				Option option = optionIter.next();
				if(option.isSelected()) {
					selectedIds.add(option.getId());
				}
			}
		}
	}

	@Override
	public int getCount() {
		return interests.size();
	}

	@Override
	public Object getItem(int position) {
		return interests.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Group interest = interests.get(position);
		InterestRowHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.interest_row, parent, false);
			holder = new InterestRowHolder(this);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.interest_group_title);
			holder.gridView = (NoScrollGridView) convertView
					.findViewById(R.id.interest_group_tags); 
			holder.rowView = convertView.findViewById(R.id.interest_row_container);
			convertView.setTag(holder);
		} else {
			holder = (InterestRowHolder) convertView.getTag();
		}
		// Backgrounds repeat every four rows; for example, position 5 gives 5 % 4 = 1, the second
		// drawable.
		holder.rowView.setBackgroundResource(BACKGROUND_IDS[position % BACKGROUND_IDS.length]);
		holder.titleView.setText(interest.getName());
		// A new tag adapter is bound each time, so a recycled row always shows the current group's
		// options.
		holder.gridView.setAdapter(new InterestTagAdapter(context, interest));
		holder.gridView.setOnItemClickListener(this);
		return convertView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		toggleSelection(view);
		LogUtil.info("interest", selectedIds.toString());
	}
}
