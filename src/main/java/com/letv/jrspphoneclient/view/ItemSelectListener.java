package com.letv.jrspphoneclient.view;

/**
 * Notified when the item at a position becomes the selected one.
 */
public interface ItemSelectListener {

    /**
     * 
     * @param position
     *            选中状态的item位置
     * @param forceScrollTo
     *            是否强制滚动到该item位置
     */
    public abstract void onItemSelected(int position, boolean forceScrollTo);
}
