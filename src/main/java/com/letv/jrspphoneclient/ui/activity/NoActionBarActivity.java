/*
 * Removes the title bar from every activity that extends it, as each one is created.
 */
package com.letv.jrspphoneclient.ui.activity;

import android.os.Bundle;
import android.view.Window;

/**
 * A full-screen page without the action bar, such as the login screen.
 */
public class NoActionBarActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Requested first, because a window feature asked for after content is set throws.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
    }
}
