/*
 * Sets up process-wide services when the application starts: the update download service,
 * Universal Image Loader, the database manager, the IWXAPI client, the IRVideo tracker and the
 * statistics modules. onCreate also stores the application in a static field, so getInstance
 * returns null until the platform has run onCreate. The IWXAPI object is built once in onCreate
 * and handed out through getWxApi, and setWxApi can replace it.
 */
package com.letv.jrspphoneclient.application;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Handler;

import cn.com.iresearch.mvideotracker.IRVideo;

import com.letv.core.ConfigInitializer;
import com.letv.android.client.upgrade.core.AppDownloadConfiguration;
import com.letv.android.client.upgrade.core.AppDownloadConfiguration.DBSaveManage;
import com.letv.android.client.upgrade.core.AppDownloadConfiguration.DataCallbackCategory;
import com.letv.android.client.upgrade.core.AppDownloadConfiguration.DownloadServiceManage;
import com.letv.android.client.upgrade.core.service.DownLoadFunction;
import com.letv.android.client.upgrade.utils.AppUpgradeConstants;
import com.letv.jrspphoneclient.R;
import com.letv.jrspphoneclient.bigdatastats.BigDataInfo;
import com.letv.jrspphoneclient.bigdatastats.BigDataManager;
import com.letv.jrspphoneclient.bigdatastats.BigDataSettings;
import com.letv.jrspphoneclient.database.DatabaseHelper;
import com.letv.jrspphoneclient.database.DatabaseManager;
import com.letv.jrspphoneclient.statistics.StatsDispatcher;
import com.letv.jrspphoneclient.util.AppConfig;
import com.letv.jrspphoneclient.util.DeviceUtils;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.File;

public class MyApplication extends Application{
	
	private static MyApplication instance;
	public static MyApplication getInstance() {
		return instance;
	}
	public static void setInstance(MyApplication instance) {
		MyApplication.instance = instance;
	}

    public String updatePath;
    private AppDownloadConfiguration downloadConfig;
    /**
     * Creates the client with signature checking on and registers the same app id with it. Until
     * this has run, getWxApi returns null.
     */
    private void registerWxApi(){
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }
    /**
     * Picks the update folder. When external storage is not mounted, files go to an app-private
     * directory named "updata", which getDir creates if it is absent. Otherwise they go to the
     * upgrade library's download location.
     */
    private void initDownloadConfig(){

        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            updatePath = this.getDir("updata",   Context.MODE_PRIVATE).getPath();
        } else {
            updatePath = AppUpgradeConstants.DOWLOAD_LOCATION;
        }
        // Runs one download task at a time on one thread. 50 * 1024 * 1024 is 52,428,800 bytes,
        // the sdcard size limit given to the library. Progress is sent as broadcasts from a local
        // service, and each task is written to the database when it starts.
        downloadConfig=new AppDownloadConfiguration.ConfigurationBuild(getApplicationContext()).downloadTaskNum(1).downloadTaskThreadNum(1).limitSdcardSize(  50 * 1024 * 1024).notifyIntentAction("com.letv.android.client.appupgrade.download.list").pathDownload(updatePath).setCallbackCategoty(DataCallbackCategory.BROADCAST).downloadServiceType(DownloadServiceManage.LOCALSERVICE).isOnStartAddTaskToDB(DBSaveManage.START_ADD_TO_DB).build();
        // Installs the configuration on the download singleton, which then works with this path
        // and these limits.
        DownLoadFunction.getInstance(getApplicationContext()).initDownLoadConfig(downloadConfig);
    }

    private IWXAPI wxApi;
    public void setWxApi(IWXAPI wxApi) {
        this.wxApi = wxApi;
    }
    public IWXAPI getWxApi() {
        return wxApi;
    }
	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		// Core configuration is set up first, before every other module below.
		ConfigInitializer.init(AppConfig.config);
		//客户端检测升级下载配置
        initDownloadConfig();
        //创建默认的ImageLoader配置参数
        DisplayImageOptions options = new DisplayImageOptions.Builder()
            .showImageOnLoading(   R.drawable.bg_default_home_item )  //设置图片在下载期间显示的图片
            .showImageForEmptyUri( R.drawable.bg_default_home_item )//设置图片Uri为空或是错误的时候显示的图片
            .showImageOnFail(  R.drawable.bg_default_home_item )  //设置图片加载/解码过程中错误时候显示的图片
            .resetViewBeforeLoading(false)
            .cacheInMemory(true)  //设置下载的图片是否缓存在内存中
            .cacheOnDisc(true) //设置下载的图片是否缓存在SD卡中
            .considerExifParams(false)
            .imageScaleType(ImageScaleType.IN_SAMPLE_INT)//设置缩放比例
		    .bitmapConfig(Bitmap.Config.RGB_565)
            .displayer(new SimpleBitmapDisplayer())
		    .handler(new Handler())
            .build();
        //创建ImageLoader配置参数，并且设置到ImageLoader中
        File cacheDir = StorageUtils.getCacheDirectory(getApplicationContext());
        // Uses three loader threads at priority 4 (NORM_PRIORITY - 1) in FIFO order. The memory
        // cache is frequency-limited to 4 MB (4 * 1024 * 1024 bytes) and keeps one size per image.
        // The disc cache in the app cache directory has no size bound, and images saved there are
        // capped at 480x800 as JPEG quality 75.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext())
		.discCacheExtraOptions(480, 800, Bitmap.CompressFormat.JPEG, 75, null)
		.threadPoolSize(3)
		.threadPriority(Thread.NORM_PRIORITY - 1)
	    .tasksProcessingOrder(QueueProcessingType.FIFO)
		.denyCacheImageMultipleSizesInMemory()
		.memoryCache(new UsingFreqLimitedMemoryCache(4 * 1024 * 1024))	
		.discCache(new UnlimitedDiscCache(cacheDir))
		.defaultDisplayImageOptions(options)
                .build();//开始构建
        //Initialize ImageLoader with configuration.
        ImageLoader.getInstance().init(config);
        
        // DatabaseManager gets its helper once here, and database code elsewhere depends on this
        // having run.
        DatabaseHelper dbHelper=new DatabaseHelper(getApplicationContext());
        DatabaseManager.initialize(dbHelper);

        registerWxApi();
        IRVideo.getInstance(this).init("YOUR_IRVIDEO_UA_ID");
        StatsDispatcher.init(this);
        // The play, network, push and event reports: the settings' defaults, this client's id as
        // the channel.
        BigDataInfo bigDataInfo = new BigDataInfo().setApType(BigDataSettings.SWITCH)
                .setArea(BigDataSettings.HOST).setAcode(BigDataSettings.PENDING_URL);
        bigDataInfo.setExtra(AppConfig.CLIENT_ID);
        // The info object is passed here fully built, so setExtra has to come before this call.
        BigDataManager.init(this, bigDataInfo);
        DeviceUtils.init(this);
	}
}
