/*
 * Writes one fixed info line to the log when run; SplashActivity posts it to the database thread
 * at start-up.
 */
package com.letv.jrspphoneclient.ui.activity;

import com.letv.jrspphoneclient.util.LogUtil;

class ClipsLogRunnable implements Runnable {
        final SplashActivity activity;

        ClipsLogRunnable(SplashActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            LogUtil.info("from ClipsToday:", "Yo, how's going! ");
        }
    }
