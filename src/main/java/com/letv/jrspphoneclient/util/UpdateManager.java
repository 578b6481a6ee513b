/*
 * Drives the app update check and its dialogs. One shared instance is kept, and getInstance swaps
 * its context to the latest caller, so dialogs are built on that context. checkUpdate starts a
 * VersionCheckTask unless the static updating flag shows a check is already running. Each dialog
 * button uses a listener class built with this manager, and startDownloadService passes the
 * versionInfo upgrade link to UpdateService.
 */
package com.letv.jrspphoneclient.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.letv.jrspphoneclient.data.Detail;
import com.letv.jrspphoneclient.service.UpdateService;

@Deprecated
public class UpdateManager {
    public static final int UPDATE_TYPE_NORMAL = 2;
    public static final int UPDATE_TYPE_FORCE = 3;
    public static final int UPDATE_TYPE_LATEST = 4;
    protected static final int UPDATE_TYPE_ERROR = 5;

    private static final int MSG_NONE = 0;
    private static final int MSG_DOWNLOAD_ERROR = 1;

    private static UpdateManager instance;

    /**
     * Created in the field initializer, so the manager must be constructed on a thread with a
     * Looper, and the handler delivers its messages on that thread.
     */
    Handler handler = new UpdateHandler(this);

    Context context;
    Detail versionInfo;

    private VersionCheckTask checkTask;

    /**
     * Optional; when it is null, the handler falls back to a toast for the up-to-date case.
     */
    UpdateCallback listener;

    /**
     * Static, so it guards checks across all instances. checkUpdate sets it true, and within this
     * class only setUpdating clears it.
     */
    static boolean updating = false;

    public UpdateManager(Context context) {
        this.context = context;
    }

    public static UpdateManager getInstance(Context context) {
        // Created lazily; on later calls the existing instance is kept and only its context is
        // replaced, so it no longer refers to an older Activity.
        if (instance == null) {
            instance = new UpdateManager(context);
        } else {
            instance.setContext(context);
        }
        return instance;
    }

    public static void setInstance(UpdateManager instance) {
        UpdateManager.instance = instance;
    }

    final void showErrorDialog(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message);
        builder.setTitle(title);
        builder.setPositiveButton("重试", new UpdateConfirmListener(this));
        builder.setNegativeButton("取消", new UpdateActionListener(this));
        // Not cancelable, so the user must choose retry or cancel.
        builder.setCancelable(false);
        builder.create().show();
    }

    public static void setUpdating(boolean updating) {
        UpdateManager.updating = updating;
    }

    private void setContext(Context context) {
        this.context = context;
    }

    final void showUpgradeDialog(Detail result) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(String.format("检测到新版本v%s,建议您立即升级", result.getVersion()));
        builder.setTitle("提示");
        builder.setPositiveButton("升级", new SuggestUpdateConfirmListener(this));
        builder.setNegativeButton("取消", new SuggestUpdateCancelListener(this));
        builder.setCancelable(false);
        builder.create().show();
    }

    public static boolean isUpdating() {
        return updating;
    }

    final void startDownloadService() {
        // 启动下载服务
        Intent service = new Intent(context, UpdateService.class);
        // versionInfo must be set before this call, because its upgrade link is passed to the
        // service under the key url.
        service.putExtra("url", versionInfo.getUpgradeLink());
        context.startService(service);
    }

    final void showForceUpgradeDialog(Detail result) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(String.format("当前版本过低，为保证使用，请立即升级至v%s", result.getVersion()));
        builder.setTitle("提示");
        builder.setPositiveButton("升级", new UpdateRetryListener(this));
        builder.setNegativeButton("退出", new UpdateLaterListener(this));
        // A forced upgrade offers only upgrade or exit and cannot be dismissed with back.
        builder.setCancelable(false);
        builder.create().show();
    }

    public void checkUpdate() {
        // A second call while a check is in progress is ignored.
        if (!updating) {
            updating = true;
            // Any earlier task is cancelled before it is replaced, so at most one check task is
            // referenced at a time.
            if (checkTask != null) {
                checkTask.cancel();
            }
            checkTask = new VersionCheckTask(this, context);
            checkTask.start();
        }
    }

    public void showLatestDialog(Detail result) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("已经是最新版！");
        builder.setTitle("提示");
        builder.setPositiveButton("确定", new UpdateCancelListener(this));
        // Unlike the other dialogs, this one can be dismissed with back.
        builder.setCancelable(true);
        builder.create().show();
    }

    public void setListener(UpdateCallback callback) {
        listener = callback;
    }
}
