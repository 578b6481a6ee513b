package com.letv.jrspphoneclient.ui.activity;

/**
 * A screen that loads its content and loads it again when its retry view is tapped
 * (BaseLoadingClickListener).
 */
public abstract class BaseLoadingActivity extends BaseActivity {

    /** Puts the screen back in its loading state before the content loads again. */
    protected abstract void prepareReload();

    /** Starts loading the screen's content. */
    protected abstract void loadData();
}
