/*
 * Small working replacement of the maker's upgrade library: keeps the download configuration and
 * downloads a file over HTTP into its directory on a background thread, then broadcasts the
 * configured action with the file's path ("path", absent when the download failed) and "url".
 * It also keeps the screen in front, on which the upgrade check asks about a forced upgrade.
 */
package com.letv.android.client.upgrade.core.service;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.content.Intent;

import com.letv.android.client.upgrade.core.AppDownloadConfiguration;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class DownLoadFunction {

    private static final int TIMEOUT = 15 * 1000;
    private static DownLoadFunction instance;

    private AppDownloadConfiguration config;
    private ThreadPoolExecutor executor;
    private Activity foreground;

    private DownLoadFunction() {
    }

    /**
     * The one instance; the context is read from the configuration, so null may be given.
     */
    public static synchronized DownLoadFunction getInstance(Context context) {
        if (instance == null) {
            instance = new DownLoadFunction();
        }
        return instance;
    }

    public synchronized void initDownLoadConfig(AppDownloadConfiguration configuration) {
        config = configuration;
        int tasks = Math.max(1, configuration.getDownloadTaskNum());
        executor = new ThreadPoolExecutor(tasks, tasks, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        executor.allowCoreThreadTimeOut(true);
        ((Application) configuration.getContext().getApplicationContext()).registerActivityLifecycleCallbacks(
                new Application.ActivityLifecycleCallbacks() {
                    public void onActivityResumed(Activity activity) { foreground = activity; }
                    public void onActivityPaused(Activity activity) { if (foreground == activity) foreground = null; }
                    public void onActivityCreated(Activity activity, Bundle state) { }
                    public void onActivityStarted(Activity activity) { }
                    public void onActivityStopped(Activity activity) { }
                    public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
                    public void onActivityDestroyed(Activity activity) { }
                });
    }

    /** The resumed screen, or null. */
    public Activity getForegroundActivity() {
        return foreground;
    }

    /**
     * Downloads url into the configured directory as fileName. Does nothing before
     * initDownLoadConfig.
     */
    public synchronized void download(final String url, final String fileName) {
        if (config == null) {
            return;
        }
        final AppDownloadConfiguration conf = config;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                File file = fetch(url, new File(conf.getPathDownload(), fileName), conf.getLimitSdcardSize());
                Intent intent = new Intent(conf.getNotifyIntentAction());
                intent.setPackage(conf.getContext().getPackageName());
                intent.putExtra("url", url);
                if (file != null) {
                    intent.putExtra("path", file.getPath());
                }
                conf.getContext().sendBroadcast(intent);
            }
        });
    }

    /**
     * Returns the written file, or null when the directory lacks the free space asked for or the
     * download fails. The file appears only once complete.
     */
    static File fetch(String url, File target, long freeSpace) {
        File part = new File(target.getPath() + ".part");
        HttpURLConnection conn = null;
        try {
            target.getParentFile().mkdirs();
            if (target.getParentFile().getUsableSpace() < freeSpace) {
                return null;
            }
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(TIMEOUT);
            conn.setReadTimeout(TIMEOUT);
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = conn.getInputStream();
            OutputStream out = new FileOutputStream(part);
            try {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0;) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
                in.close();
            }
            return part.renameTo(target) ? target : null;
        } catch (IOException e) {
            return null;
        } finally {
            part.delete();
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
