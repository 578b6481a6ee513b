/*
 * Closes every drawer of MainActivity's shared drawerLayout each time it is run.
 */
package com.letv.jrspphoneclient.ui.activity;

class MainCloseDrawerRunnable implements Runnable {
    final MainActivity mainActivity;
    
    MainCloseDrawerRunnable(MainActivity activity) {
        super();
        mainActivity = activity;
    }
    
    @Override
    public void run() {
        mainActivity.drawerLayout.closeDrawers();
    }
}
