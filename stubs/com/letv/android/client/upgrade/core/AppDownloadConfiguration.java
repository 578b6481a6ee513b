/*
 * Small working replacement of the maker's upgrade library: how DownLoadFunction downloads, built
 * by ConfigurationBuild. Written from MyApplication, the one caller.
 */
package com.letv.android.client.upgrade.core;

import android.content.Context;

public class AppDownloadConfiguration {

    /** How a finished download is told: a broadcast of notifyIntentAction. */
    public enum DataCallbackCategory {
        BROADCAST
    }

    /** Where downloads run: in this process. */
    public enum DownloadServiceManage {
        LOCALSERVICE
    }

    /** When a task is recorded: as it starts. */
    public enum DBSaveManage {
        START_ADD_TO_DB
    }

    private final Context context;
    private final int downloadTaskNum;
    private final long limitSdcardSize;
    private final String notifyIntentAction;
    private final String pathDownload;

    AppDownloadConfiguration(ConfigurationBuild build) {
        context = build.context;
        downloadTaskNum = build.downloadTaskNum;
        limitSdcardSize = build.limitSdcardSize;
        notifyIntentAction = build.notifyIntentAction;
        pathDownload = build.pathDownload;
    }

    public Context getContext() {
        return context;
    }

    /** How many files download at once. */
    public int getDownloadTaskNum() {
        return downloadTaskNum;
    }

    /** Free bytes the download directory must have before a download starts. */
    public long getLimitSdcardSize() {
        return limitSdcardSize;
    }

    public String getNotifyIntentAction() {
        return notifyIntentAction;
    }

    public String getPathDownload() {
        return pathDownload;
    }

    public static class ConfigurationBuild {
        private final Context context;
        private int downloadTaskNum = 1;
        private long limitSdcardSize;
        private String notifyIntentAction;
        private String pathDownload;

        public ConfigurationBuild(Context context) {
            this.context = context;
        }

        public ConfigurationBuild downloadTaskNum(int num) {
            downloadTaskNum = num;
            return this;
        }

        /**
         * Each file comes over one connection here, whatever the number asked.
         */
        public ConfigurationBuild downloadTaskThreadNum(int num) {
            return this;
        }

        public ConfigurationBuild limitSdcardSize(long bytes) {
            limitSdcardSize = bytes;
            return this;
        }

        public ConfigurationBuild notifyIntentAction(String action) {
            notifyIntentAction = action;
            return this;
        }

        public ConfigurationBuild pathDownload(String path) {
            pathDownload = path;
            return this;
        }

        /**
         * Broadcast is the only way there is.
         */
        public ConfigurationBuild setCallbackCategoty(DataCallbackCategory category) {
            return this;
        }

        /**
         * Downloads always run in this process.
         */
        public ConfigurationBuild downloadServiceType(DownloadServiceManage type) {
            return this;
        }

        /**
         * Tasks are not kept in a database here: a download does not outlive the process.
         */
        public ConfigurationBuild isOnStartAddTaskToDB(DBSaveManage save) {
            return this;
        }

        public AppDownloadConfiguration build() {
            return new AppDownloadConfiguration(this);
        }
    }
}
