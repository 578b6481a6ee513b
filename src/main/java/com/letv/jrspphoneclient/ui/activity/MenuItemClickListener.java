/*
 * Lets a plain view act as a menu entry: a click on it runs SpreadActivity's onOptionsItemSelected
 * with the MenuItem given at construction.
 */
package com.letv.jrspphoneclient.ui.activity;

import android.view.MenuItem;
import android.view.View;

class MenuItemClickListener implements View.OnClickListener {
        final SpreadActivity spreadActivity;
        final MenuItem menuItem;

        MenuItemClickListener(SpreadActivity spreadActivity, MenuItem menuItem) {
            this.spreadActivity = spreadActivity;
            this.menuItem = menuItem;
        }

        @Override
        public void onClick(View view) {
            spreadActivity.onOptionsItemSelected(menuItem);
        }
    }
