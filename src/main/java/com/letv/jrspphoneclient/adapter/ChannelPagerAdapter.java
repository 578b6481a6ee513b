package com.letv.jrspphoneclient.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.letv.jrspphoneclient.data.ChannelManager;
import com.letv.jrspphoneclient.ui.fragment.MainFragment;

/**
 * One fragment per channel in the current ChannelManager; FragmentStatePagerAdapter destroys
 * off-screen fragments and keeps only their saved state.
 */
public class ChannelPagerAdapter extends FragmentStatePagerAdapter {

    private ChannelManager channelList = new ChannelManager();
    private Context context;

    public ChannelPagerAdapter(FragmentManager fragmentManager, Context context) {
        super(fragmentManager);
        this.context = context;
    }

    public ChannelManager getChannelList() {
        return channelList;
    }

    /**
     * Replacing the manager rebuilds every page, because getItemPosition returns POSITION_NONE.
     */
    public void setChannelList(ChannelManager manager) {
        // Set list of Channels and notify data set changed
        this.channelList = manager;
        this.notifyDataSetChanged();
    }

    public int getCount() {
        // Pager needs to known number of pages
        return channelList.getMyChannels().size();
    }

    public Fragment getItem(int position) {
        // Create an instance of the fragment and feed it with a new Bundle
        Bundle fragmentArgs = new Bundle();
        // Arguments go in a Bundle so the fragment can be recreated with the same values when the
        // pager restores its state.
        fragmentArgs.putInt("cid", channelList.getMyChannels().get(position).getId());
        fragmentArgs.putInt("position", position);
        return Fragment.instantiate(context,
                MainFragment.class.getName(), fragmentArgs);
    }

    public int getItemPosition(Object object) {
        // On data set changed the pager will try to re-use old fragments
        // Always return POSITION_NONE to force a re-creation instead
        return POSITION_NONE;
    }

    public CharSequence getPageTitle(int position) {
        // Set page title
        return channelList.getMyChannels().get(position).getLabel();
    }

    /**
     * Only delegates to the superclass.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

}
