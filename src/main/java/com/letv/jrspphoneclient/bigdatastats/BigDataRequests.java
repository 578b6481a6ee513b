/*
 * Builds the three report requests, play (/pl/), env (/env/) and op (/op/), each as a URL plus a
 * Bundle of query parameters, and runs them through RequestExecutor. Every method reads
 * process-wide values from BigDataSettings at send time, and those values are null or defaults
 * until BigDataSettings.init runs. It mixes these with per-call arguments and fills keys that have
 * no value with BigDataConstants.EMPTY. The tasks call these methods on the stats thread and
 * either ignore the returned PlayEvent or check its result code. The String constants at the end
 * are the parameter names sent on the wire.
 */
package com.letv.jrspphoneclient.bigdatastats;

import android.os.Bundle;
import android.text.TextUtils;

import com.letv.jrspphoneclient.config.JrspConfig;
import com.letv.jrspphoneclient.constants.ServerUrls;

import com.letv.network.bean.PlayEvent;
import com.letv.network.bean.ResponseBean;
import com.letv.network.listener.ResponseListener;
import com.letv.network.request.HttpRequest;
import com.letv.network.request.RequestExecutor;
import com.letv.network.request.RequestSpec;

public class BigDataRequests {
    /**
     * The single place where a spec is handed to a new RequestExecutor; the executor's PlayEvent
     * is returned to the caller as is.
     */
    private static <T extends ResponseBean, D> PlayEvent<T> submitRequest(
            RequestSpec<T, D, ?> requestSpec) {
        return new RequestExecutor<T, D>().execute(requestSpec);
    }

    /**
     * Sends one play-report row, and state selects its kind: PlayTask passes PLAY, EndTask passes
     * END and TimeTask passes TIME_EVENT. Numeric arguments become decimal strings, e.g.
     * videoLength 3600 becomes "3600" and useTime 0 becomes "0".
     */
    public static <T extends ResponseBean, D> PlayEvent<T> sendPlayReport(
            ResponseListener<T, D> listener, int videoLength, long useTime,
            String state, String cid, String url, String type, String uuid,
            String vid, int retryCount, String videoType, int progress,
            String error, String pid, long playTime, String referer, String pv) {
        // getBaseUrl drops a trailing slash, so the join has exactly one slash, e.g. base
        // "host/stats" yields "host/stats/pl/".
        StringBuilder builder = new StringBuilder();
        builder.append(getBaseUrl()).append("/pl/");
        String targetUrl = builder.toString();

        // A Bundle keeps one value per key, so a second putString with the same key would replace
        // the first.
        Bundle params = new Bundle();

        // PARAM3, PARAM1 and PARAM2 carry the acode, apType and area that BigDataInfo passed to
        // init. Before init they hold BigDataSettings' defaults.
        params.putString(PARAM3, BigDataSettings.PENDING_URL);
        params.putString(PARAM1, BigDataSettings.SWITCH);
        params.putString(PARAM2, BigDataSettings.HOST);
        params.putString(LC, BigDataSettings.DEVICE_ID);
        params.putString(AUID, BigDataSettings.AUID);
        // DeviceUtils.randomNumber and getLoginFlag are called once per request, at build time.
        params.putString(RANDOM, DeviceUtils.randomNumber());
        params.putString(VERSION, BigDataSettings.API_VERSION);
        params.putString(ILU, DeviceUtils.getLoginFlag());
        params.putString(CHANNEL, BigDataSettings.CHANNEL);
        // Converted with String.valueOf, e.g. retryCount 2 gives "2" and playTime 15 gives "15".
        params.putString(VIDEO_LENGTH, String.valueOf(videoLength));
        params.putString(USE_TIME, String.valueOf(useTime));
        params.putString(ACTION, state);
        params.putString(URL, url);
        params.putString(CID, cid);
        params.putString(TYPE, type);
        params.putString(UUID, uuid);
        params.putString(VID, vid);
        params.putString(RETRY, String.valueOf(retryCount));
        params.putString(VIDEO_TYPE, videoType);
        params.putString(PROGRESS, String.valueOf(progress));
        params.putString(ERROR, error);
        params.putString(PID, pid);
        params.putString(PLAY_TIME, String.valueOf(playTime));
        params.putString(REFERER, referer);
        params.putString(PV, pv);

        // These keys are always sent with the shared EMPTY value rather than left out of
        // the request.
        params.putString(LID, BigDataConstants.EMPTY);
        params.putString(ZID, BigDataConstants.EMPTY);
        params.putString(AP_TYPE, BigDataConstants.EMPTY);
        params.putString(WEB_ID, BigDataConstants.EMPTY);
        params.putString(PCODE, BigDataConstants.EMPTY);
        params.putString(STATE, BigDataConstants.EMPTY);
        params.putString(PINYIN, BigDataConstants.EMPTY);
        params.putString(UID, BigDataConstants.EMPTY);

        // All three reports pass the same 8194 and -1 arguments, and the null listener the tasks
        // supply is passed through unchanged.
        HttpRequest<T, D> spec = new HttpRequest<T, D>(targetUrl, params, 8194, listener, -1);
        return submitRequest(spec);
    }

    /**
     * Sends device environment data. Resolution, platform, model, OS version, app version, brand,
     * device id and MAC come from BigDataSettings, and nType is the network name the caller
     * measured.
     */
    public static <T extends ResponseBean, D> PlayEvent<T> sendEnvReport(
            ResponseListener<T, D> listener, String nType) {
        StringBuilder builder = new StringBuilder();
        builder.append(getBaseUrl()).append("/env/");
        String targetUrl = builder.toString();

        Bundle params = new Bundle();

        params.putString(PARAM3, BigDataSettings.PENDING_URL);
        params.putString(ROM, BigDataSettings.SCREEN_RESOLUTION);
        params.putString(OS, BigDataSettings.PLATFORM);
        params.putString(XH_CODE, BigDataSettings.MODEL);
        params.putString(PARAM1, BigDataSettings.SWITCH);
        params.putString(OS_VERSION, BigDataSettings.OS_VERSION);
        params.putString(PARAM2, BigDataSettings.HOST);
        params.putString(APP, BigDataSettings.APP_VERSION);
        params.putString(BRAND, BigDataSettings.BRAND);
        params.putString(LC, BigDataSettings.DEVICE_ID);
        params.putString(MAC, BigDataSettings.MAC_ADDRESS);
        params.putString(RANDOM, DeviceUtils.randomNumber());
        // NetworkCheckTask passes the result of DeviceUtils.getNetworkName here.
        params.putString(NETWORK, nType);

        // These keys are always sent with EMPTY.
        params.putString(UUID, BigDataConstants.EMPTY);
        params.putString(SRC, BigDataConstants.EMPTY);
        params.putString(EPISODE, BigDataConstants.EMPTY);
        params.putString(ZID, BigDataConstants.EMPTY);
        params.putString(BROWSER, BigDataConstants.EMPTY);

        HttpRequest<T, D> spec = new HttpRequest<T, D>(targetUrl, params, 8194, listener, -1);
        return submitRequest(spec);
    }

    /**
     * Short form of the op report: cid, vid and pid are sent as EMPTY.
     */
    public static <T extends ResponseBean, D> PlayEvent<T> sendOpReport(
            ResponseListener<T, D> listener, String type, String name, String def) {
        return sendOpRequest(listener, type, name, def, BigDataConstants.EMPTY,
                BigDataConstants.EMPTY, BigDataConstants.EMPTY);
    }

    /**
     * Full form for callers that know the content ids. This form and the short form both delegate
     * to sendOpRequest with arguments in the same order.
     */
    public static <T extends ResponseBean, D> PlayEvent<T> sendOpReport(
            ResponseListener<T, D> listener, String type, String name, String def,
            String cid, String vid, String pid) {
        return sendOpRequest(listener, type, name, def, cid, vid, pid);
    }

    /**
     * Returns dcUrl() whether or not debugEnabled is set.
     */
    private static String getBaseUrl() {
        if (BigDataManager.debugEnabled) {
            return dcUrl();
        }
        return dcUrl();
    }

    /**
     * ServerUrls.DC_URL, or the server the jrsp.server setting names; without its last "/", since
     * each report appends its own path.
     */
    private static String dcUrl() {
        // Called on every report and not cached here.
        String server = JrspConfig.getServerUrl();
        // TextUtils.isEmpty treats null and zero-length alike, so either one falls back to
        // ServerUrls.DC_URL.
        String base = TextUtils.isEmpty(server) ? ServerUrls.DC_URL : server;
        // Only one trailing slash is cut, e.g. "host/stats/" becomes "host/stats", so the op URL
        // is "host/stats/op/". A base ending in two slashes would keep one of them.
        return base.endsWith("/") ? base.substring(0, base.length() - 1) : base;
    }

    /**
     * Shared body of both sendOpReport forms. Arguments map to keys this way: type goes to ap,
     * name to ar and def to acode. That is why the packed "type=...&..." strings built by
     * EventTimerTask and PushRecvTask end up under ap.
     */
    private static <T extends ResponseBean, D> PlayEvent<T> sendOpRequest(
            ResponseListener<T, D> listener, String type, String name, String def,
            String cid, String vid, String pid) {
        StringBuilder builder = new StringBuilder();
        builder.append(getBaseUrl()).append("/op/");
        String targetUrl = builder.toString();

        Bundle params = new Bundle();

        params.putString(PARAM3, BigDataSettings.PENDING_URL);
        params.putString(PARAM1, BigDataSettings.SWITCH);
        params.putString(PARAM2, BigDataSettings.HOST);
        params.putString(LC, BigDataSettings.DEVICE_ID);
        params.putString(AUID, BigDataSettings.AUID);
        params.putString(RANDOM, DeviceUtils.randomNumber());
        params.putString(VERSION, BigDataSettings.API_VERSION);
        params.putString(ILU, DeviceUtils.getLoginFlag());

        // cid, vid and pid arrive as EMPTY when the short sendOpReport form was used.
        params.putString(CID, cid);
        params.putString(CHANNEL, BigDataSettings.CHANNEL);
        params.putString(ACODE, def);
        params.putString(VID, vid);
        params.putString(PID, pid);
        params.putString(AP_TYPE, type);
        params.putString(AR, name);

        // These keys are always sent with EMPTY.
        params.putString(UUID, BigDataConstants.EMPTY);
        params.putString(UID, BigDataConstants.EMPTY);
        params.putString(CURRENT_URL, BigDataConstants.EMPTY);
        params.putString(PCODE, BigDataConstants.EMPTY);
        params.putString(LID, BigDataConstants.EMPTY);
        params.putString(TARGET_URL, BigDataConstants.EMPTY);
        params.putString(ZID, BigDataConstants.EMPTY);
        params.putString(RANK, BigDataConstants.EMPTY);
        params.putString(BUCKET, BigDataConstants.EMPTY);
        // AREA is blanked here. The area from BigDataInfo still reaches the server as PARAM2
        // through BigDataSettings.HOST.
        params.putString(AREA, BigDataConstants.EMPTY);
        params.putString(RE_ID, BigDataConstants.EMPTY);

        HttpRequest<T, D> spec = new HttpRequest<T, D>(targetUrl, params, 8194, listener, -1);
        return submitRequest(spec);
    }

    /**
     * Wire names of the query parameters; changing a value changes what the server receives.
     * EventTimerTask and PushRecvTask use the literals "ap", "ar" and "acode" as task param keys,
     * matching AP_TYPE, AR and ACODE, and NetworkCheckTask stores its result under NETWORK.
     */
    public static final String PARAM1 = "p1";
    public static final String PARAM2 = "p2";
    public static final String LC = "lc";
    public static final String AUID = "auid";
    public static final String RANDOM = "r";
    public static final String VERSION = "ver";
    public static final String ILU = "ilu";
    public static final String CHANNEL = "ch";
    public static final String VIDEO_LENGTH = "vlen";
    public static final String USE_TIME = "ut";
    public static final String EPISODE = "ep";
    public static final String RETRY = "ry";
    public static final String VIDEO_TYPE = "vt";
    public static final String PROGRESS = "prg";
    public static final String ERROR = "err";
    public static final String STATE = "st";
    public static final String PINYIN = "py";
    public static final String UUID = "uuid";
    public static final String UID = "uid";
    public static final String PID = "pid";
    public static final String PCODE = "pcode";
    public static final String LID = "lid";
    public static final String ZID = "zid";
    public static final String PLAY_TIME = "pt";
    public static final String REFERER = "ref";
    public static final String APP = "app";
    public static final String BRAND = "bd";
    public static final String ROM = "ro";
    public static final String XH_CODE = "xh";
    public static final String OS = "os";
    public static final String OS_VERSION = "osv";
    public static final String MAC = "mac";
    public static final String NETWORK = "nt";

    public static final String SRC = "src";
    public static final String BROWSER = "br";
    public static final String VID = "vid";
    public static final String URL = "url";
    public static final String CID = "cid";
    public static final String TYPE = "ty";
    public static final String AP_TYPE = "ap";
    public static final String WEB_ID = "weid";
    public static final String PARAM3 = "p3";
    public static final String ACTION = "ac";
    public static final String ACODE = "acode";
    public static final String AREA = "area";
    public static final String AR = "ar";
    public static final String CURRENT_URL = "cur_url";
    public static final String TARGET_URL = "targeturl";
    public static final String RANK = "rank";
    public static final String RE_ID = "reid";
    public static final String BUCKET = "bucket";
    public static final String PV = "pv";
}
