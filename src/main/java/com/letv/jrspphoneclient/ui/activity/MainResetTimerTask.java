/*
 * Timer task that sets MainActivity's backPressCount back to zero when it fires, so the next back
 * press counts from zero again.
 */
package com.letv.jrspphoneclient.ui.activity;

import java.util.TimerTask;

class MainResetTimerTask extends TimerTask {
    final MainActivity mainActivity;
    
    MainResetTimerTask(MainActivity activity) {
        super();
        mainActivity = activity;
    }
    
    @Override
    public void run() {
        mainActivity.backPressCount = 0;
    }
}
