/*
 * Drawer toggle for MainActivity that rebuilds the options menu whenever the drawer finishes
 * opening or closing. The host Activity, the layout and the drawer resources pass straight to
 * ActionBarDrawerToggle. mainActivity is kept separately for the supportInvalidateOptionsMenu
 * calls.
 */
package com.letv.jrspphoneclient.ui.activity;

import android.app.Activity;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

class MainDrawerToggle extends ActionBarDrawerToggle {
    final MainActivity mainActivity;
    
    MainDrawerToggle(MainActivity activity, Activity hostActivity,
        DrawerLayout layout, int drawerImageRes, int openDrawerContentDescRes,
        int closeDrawerContentDescRes) {
        super(hostActivity, layout, drawerImageRes, openDrawerContentDescRes, closeDrawerContentDescRes);
        mainActivity = activity;
    }
    
    @Override
    public void onDrawerClosed(View view) {
        mainActivity.supportInvalidateOptionsMenu();
    }
    
    @Override
    public void onDrawerOpened(View drawerView) {
        mainActivity.supportInvalidateOptionsMenu();
    }
}
