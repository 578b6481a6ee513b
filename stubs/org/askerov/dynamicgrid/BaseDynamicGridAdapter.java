/*
 * Small working replacement of the dynamic grid library (org.askerov.dynamicgrid), written from its
 * callers: the adapter of a DynamicGridView. It holds the items in their shown order; add, remove
 * and reorderItems change that order and redraw the grid.
 */
package org.askerov.dynamicgrid;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseDynamicGridAdapter extends BaseAdapter {

    private final List<Object> items = new ArrayList<Object>();
    /** The grid showing this adapter takes its column count from it. */
    final int columnCount;

    protected BaseDynamicGridAdapter(Context context, List<?> items, int columnCount) {
        this.items.addAll(items);
        this.columnCount = columnCount;
    }

    public void add(Object item) {
        items.add(item);
        notifyDataSetChanged();
    }

    public void add(int position, Object item) {
        items.add(position, item);
        notifyDataSetChanged();
    }

    public void remove(Object item) {
        items.remove(item);
        notifyDataSetChanged();
    }

    /**
     * Moves the item at originalPosition to newPosition; the items between shift by one.
     */
    public void reorderItems(int originalPosition, int newPosition) {
        items.add(newPosition, items.remove(originalPosition));
        notifyDataSetChanged();
    }

    public List<Object> getItems() {
        return items;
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
        // The position, so an item's id changes as it moves, where the library's adapter keeps one
        // stable id per item.
        return position;
    }
}
