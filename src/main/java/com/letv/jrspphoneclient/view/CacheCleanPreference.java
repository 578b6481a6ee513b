/*
 * Shows how much space the image loader's cache directory takes, as a settings row. Each time the
 * row is bound to its view, it looks up the right_text label, sizes the cache directory with
 * StorageUtil and writes the formatted size into the label.
 */
package com.letv.jrspphoneclient.view;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.letv.jrspphoneclient.R;
import com.letv.jrspphoneclient.util.StorageUtil;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;

public class CacheCleanPreference extends Preference {
	/**
	 * Assigned on every onBindView, so getCacheSizeView returns null until the row has been bound
	 * once.
	 */
	private TextView cacheSizeView;
	
	private void setCacheSizeView(TextView textview){
		cacheSizeView=textview;
	}
	public TextView getCacheSizeView(){
		return cacheSizeView;
	}
	public CacheCleanPreference(Context context) {
		super(context);
	}
	
	public CacheCleanPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public CacheCleanPreference(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onBindView(View view) {
		super.onBindView(view);

		setCacheSizeView((TextView) view.findViewById(R.id.right_text));
		// The size is measured again on each bind, so the label changes only when the row is bound
		// again.
		File file = StorageUtils.getCacheDirectory(getContext().getApplicationContext());
		StorageUtil dataSizeUtil = new StorageUtil();
		cacheSizeView.setText(StorageUtil.formatSize(dataSizeUtil.getDirectorySize(file)));
	}
	@Override
	protected View onCreateView(ViewGroup parent) {
		return super.onCreateView(parent);
		
	}
}
