/*
 * Base for units of work run on the stats thread. The final run calls execute and stores its
 * boolean in success, and params is a per-task Bundle that subclasses use for their report
 * arguments.
 */
package com.letv.jrspphoneclient.bigdatastats;

import android.os.Bundle;

public abstract class BigDataTask implements Runnable {

    protected Bundle params = new Bundle();
    public boolean success = false;
    public int retryCount = 0;

    public String getParam(String key) {
        return params.getString(key);
    }

    public void setParam(String key, String value) {
        params.putString(key, value);
    }

    public abstract boolean execute();

    @Override
    public final void run() {
        success = execute();
    }

}
