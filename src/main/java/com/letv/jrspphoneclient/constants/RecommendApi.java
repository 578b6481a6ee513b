/*
 * Builds the request URLs and form bodies for each server action and passes them to HttpTransport
 * with the caller's parser, returning whatever PlayEvent it gives back. Every action URL comes
 * from url(), which starts from baseUrl() and puts actiontype, pt and ver ahead of the caller's
 * name/value pairs. query() does the encoding for all of them. The report methods share one path
 * through report(), a GET with no parser. The WeChat calls take their base from weixinUrl()
 * instead and carry only their own query, without the common parameters.
 */
package com.letv.jrspphoneclient.constants;

import android.content.Context;
import android.text.TextUtils;

import com.letv.base.parser.AbstractResponseParser;
import com.letv.core.http.HttpTransport;
import com.letv.core.http.PlayEvent;
import com.letv.core.http.ResponseBean;
import com.letv.jrspphoneclient.config.JrspConfig;
import com.letv.jrspphoneclient.data.Category;
import com.letv.jrspphoneclient.data.ChannelManager;
import com.letv.jrspphoneclient.data.CommentList;
import com.letv.jrspphoneclient.data.Detail;
import com.letv.jrspphoneclient.data.Dict;
import com.letv.jrspphoneclient.data.GroupList;
import com.letv.jrspphoneclient.data.Program;
import com.letv.jrspphoneclient.data.Quality;
import com.letv.jrspphoneclient.data.Result;
import com.letv.jrspphoneclient.data.StringInfo;
import com.letv.jrspphoneclient.data.Video;
import com.letv.jrspphoneclient.login.LoginInfo;
import com.letv.jrspphoneclient.login.LoginManager;
import com.letv.jrspphoneclient.parser.ChannelListParser;
import com.letv.jrspphoneclient.parser.ChannelRecommendParser;
import com.letv.jrspphoneclient.parser.ChannelSetParser;
import com.letv.jrspphoneclient.parser.CommentListParser;
import com.letv.jrspphoneclient.parser.FilterGroupParser;
import com.letv.jrspphoneclient.parser.PopupParser;
import com.letv.jrspphoneclient.parser.PushMessageParser;
import com.letv.jrspphoneclient.parser.RecommendDetailParser;
import com.letv.jrspphoneclient.parser.RecommendListParser;
import com.letv.jrspphoneclient.parser.RecommendParser;
import com.letv.jrspphoneclient.parser.SimpleResultParser;
import com.letv.jrspphoneclient.parser.UpgradeParser;
import com.letv.jrspphoneclient.parser.WeixinTokenParser;
import com.letv.jrspphoneclient.parser.WeixinUserParser;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Requests to the recommendation server. Every call blocks until the answer is parsed and returns
 * the finished PlayEvent, so it runs on a worker (the tasks' pool or the stats thread). The
 * requests go to ServerUrls.REC_URL (TEST_URL in debug mode), or to the server that the
 * jrsp.server setting names (JrspConfig.getServerUrl).
 */
public class RecommendApi {

    /** Actions the server takes that ApiConstants does not name. */
    static final String ACTIVITY = "activity";
    /**
     * Passed to url() as the actiontype value, the same way the ApiConstants action names are.
     */
    static final String INSTALL = "install";
    static final String UPGRADE = "upgrade";

    /**
     * Default base used by weixinUrl(); a non-empty JrspConfig.getServerUrl() replaces it.
     */
    static final String WEIXIN_URL = "https://api.weixin.qq.com/";
    /**
     * Sent as the appid and secret values of getWeixinAccessToken's query.
     */
    static final String WEIXIN_APP_ID = "YOUR_WECHAT_APP_ID";
    static final String WEIXIN_SECRET = "YOUR_WECHAT_APP_SECRET";

    /**
     * Query names for channel and video ids, shared by most actions below.
     */
    static final String CID = "cid";
    static final String VID = "vid";

    /** 频道列表 */
    public static PlayEvent<ChannelManager> getChannelList(ChannelListParser parser) {
        return HttpTransport.get(url(ApiConstants.GET_CHANNEL), parser);
    }

    /** 我的频道: every channel, the user's ones in order and the others */
    public static PlayEvent<ChannelManager> getMyChannel(ChannelSetParser parser) {
        return HttpTransport.get(url(ApiConstants.GET_MY_CHANNEL), parser);
    }

    /** A channel's feed from its start. */
    public static PlayEvent<Category> getPullUp(RecommendParser parser, int cid) {
        // cid becomes its decimal string, so for cid 5 the query is
        // actiontype=<PULL_UP>&pt=…&ver=…&cid=5.
        return HttpTransport.get(url(ApiConstants.PULL_UP, CID, String.valueOf(cid)), parser);
    }

    /** The next page of a channel's feed; the server keeps the place. */
    public static PlayEvent<Category> getPullDown(ChannelRecommendParser parser, int cid) {
        // Differs from getPullUp only in the action and in the parser type.
        return HttpTransport.get(url(ApiConstants.PULL_DOWN, CID, String.valueOf(cid)), parser);
    }

    /** A video with its streams. */
    @SuppressWarnings("deprecation")
    public static PlayEvent<Video> getDetail(RecommendDetailParser parser, String vid, int index) {
        // index goes out as a decimal string next to vid; a null vid is sent as an empty value by
        // query().
        return HttpTransport.get(url(ApiConstants.GET_DETAIL, VID, vid, "index",
                String.valueOf(index)), parser);
    }

    /** An album's videos. */
    public static PlayEvent<Category> getZoneDetail(RecommendListParser parser, StringInfo album) {
        // zid and cid are taken as strings from the StringInfo, so album must not be null.
        return HttpTransport.get(url(ApiConstants.Z_DETAIL, "zid", album.getZid(), CID,
                album.getCid()), parser);
    }

    /** A video's comments, newest first, limit of them from offset, with the total. */
    public static PlayEvent<CommentList> getComments(CommentListParser parser, String vid,
            int offset, int limit, String keyword) {
        // A null keyword still produces "keyword=" with an empty value, so the parameter is always
        // present; offset 20 and limit 10 give "offset=20&limit=10".
        return HttpTransport.get(url(ApiConstants.GET_COMMENT, VID, vid, "offset",
                String.valueOf(offset), "limit", String.valueOf(limit), "keyword", keyword), parser);
    }

    /** Posts a comment on a video as the signed-in user. */
    public static PlayEvent<Result> submitComment(SimpleResultParser parser, Video video,
            String content) {
        // Read once so the nickname and avatar come from the same LoginInfo; with no one signed in
        // both are sent empty.
        LoginInfo user = LoginManager.getInstance().getLoginInfo();
        // uid and token come straight from LoginManager rather than from user, so they are sent
        // even when getLoginInfo returns null.
        String form = query(VID, video.getVid(), CID, String.valueOf(video.getCid()), "content",
                content, UserInfoKeys.UID, LoginManager.getInstance().getUserTag(),
                UserInfoKeys.TOKEN, LoginManager.getInstance().getAccessToken(),
                UserInfoKeys.UNAME, user == null ? null : user.getNickname(),
                UserInfoKeys.UPIC, user == null ? null : user.getAvatarUrl());
        // POST: the URL carries only actiontype, pt and ver, and the form string is the body.
        return HttpTransport.post(url(ApiConstants.COMMENT), form, parser);
    }

    /** The current lottery activity. */
    public static PlayEvent<Quality> getGeneralActivity(PopupParser parser) {
        return HttpTransport.get(url(ACTIVITY), parser);
    }

    /** Tells the server the app is installed on this device. */
    public static PlayEvent<Result> saveInstaller(SimpleResultParser parser) {
        // All values are ApiConstants fields; they are URL-encoded like any value, so a space in
        // the model name arrives as '+'.
        return HttpTransport.get(url(INSTALL, "clientcode", ApiConstants.CLIENT_CODE, "clientid",
                ApiConstants.CLIENT_ID, "clientname", ApiConstants.CLIENT_NAME, "model",
                ApiConstants.CLIENT_MODEL, "system", ApiConstants.CLIENT_SYSTEM), parser);
    }

    /** Trades a WeChat sign-in code for a token. */
    public static PlayEvent<Dict> getWeixinAccessToken(WeixinTokenParser parser, String code) {
        // weixinUrl already ends with '?', so query() output is appended directly; code is the
        // value the WeChat sign-in returned.
        return HttpTransport.get(weixinUrl("sns/oauth2/access_token") + query("appid",
                WEIXIN_APP_ID, "secret", WEIXIN_SECRET, "code", code, "grant_type",
                "authorization_code"), parser);
    }

    /**
     * Reads the WeChat profile of openId using the token from getWeixinAccessToken; the query
     * holds only access_token and openid.
     */
    public static PlayEvent<LoginInfo> getWeixinUserInfo(WeixinUserParser parser, String openId,
            String token) {
        return HttpTransport.get(weixinUrl("sns/userinfo") + query("access_token", token,
                "openid", openId), parser);
    }

    /** The push message due now. */
    public static PlayEvent<Program> getKuaikanPush(PushMessageParser parser) {
        return HttpTransport.get(url(ApiConstants.PUSH), parser);
    }

    /** The interest groups, with the options the user chose marked default. */
    public static PlayEvent<GroupList> getInterestSurvey(FilterGroupParser parser) {
        return HttpTransport.get(url(ApiConstants.INTEREST_SURVEY), parser);
    }

    /** A like (action 1) on a video. */
    public static PlayEvent<Result> like(SimpleResultParser parser, int action, Video video) {
        // action is sent as type with no range check; every value goes to the same FAVOR action.
        return HttpTransport.get(url(ApiConstants.FAVOR, "type", String.valueOf(action), VID,
                video.getVid(), CID, String.valueOf(video.getCid())), parser);
    }

    /** Asks whether a newer version than this one is out. */
    public static PlayEvent<Detail> checkUpgrade(UpgradeParser parser) {
        // ApiConstants.VERSION is also added as ver by url(), so the query holds the version
        // twice.
        return HttpTransport.get(url(UPGRADE, "version", ApiConstants.VERSION), parser);
    }

    /** Items shown in a channel: their ids joined by "-". */
    public static PlayEvent<ResponseBean> reportBatch(Context context, String cid,
            String[] items) {
        // TextUtils.join puts "-" between the ids, so {"a","b","c"} becomes "a-b-c" before query()
        // encodes it; an empty array sends "vids=".
        return report(ApiConstants.EXPOSURE, CID, cid, "vids", TextUtils.join("-", items));
    }

    /** A feed page received: the video ids joined by "-", with its reid and bucket. */
    public static PlayEvent<ResponseBean> reportFeedExposure(Context context, int cid, String vids,
            String reid, String bucket) {
        // vids is sent as given, already joined by the caller; a null reid or bucket goes out
        // empty.
        return report(ApiConstants.EXPOSURE, CID, String.valueOf(cid), "vids", vids, "reid", reid,
                "bucket", bucket);
    }

    /** A video started. */
    public static PlayEvent<ResponseBean> reportPlayStart(Context context, int duration,
            String vid, String cid, String title, int mode) {
        // Uses the same PLAY_INFO action as reportDuration and reportProgress; only the parameter
        // set differs.
        return report(ApiConstants.PLAY_INFO, "duration", String.valueOf(duration), VID, vid, CID,
                cid, "title", title, "mode", String.valueOf(mode));
    }

    /** Time watched (ms) against the video's length. */
    public static PlayEvent<ResponseBean> reportDuration(Context context, Video video,
            long watchTime, long totalTime) {
        // Both times are longs sent as decimal strings; nothing checks that watchTime is at most
        // totalTime.
        return report(ApiConstants.PLAY_INFO, VID, video.getVid(), CID,
                String.valueOf(video.getCid()), "watchtime", String.valueOf(watchTime),
                "totaltime", String.valueOf(totalTime));
    }

    /** Where a pushed video's playback stopped. */
    public static PlayEvent<ResponseBean> reportProgress(Context context, Video video,
            int playMode, int position) {
        return report(ApiConstants.PLAY_INFO, VID, video.getVid(), CID,
                String.valueOf(video.getCid()), "mode", String.valueOf(playMode), "position",
                String.valueOf(position));
    }

    /** A favourite added (state 1) or removed (2). */
    public static PlayEvent<ResponseBean> reportFavorite(Context context, long duration, int state,
            String vid, String key, String title, String extra) {
        // duration is a long and state is sent without checking it is 1 or 2.
        return report(ApiConstants.STORE, "duration", String.valueOf(duration), "state",
                String.valueOf(state), VID, vid, "key", key, "title", title, "extra", extra);
    }

    /** Whether a video is now a favourite (1) or not (0). */
    public static PlayEvent<ResponseBean> reportFavoriteState(Context context, int stored,
            Video video) {
        return report(ApiConstants.STORE, "stored", String.valueOf(stored), VID, video.getVid(),
                CID, String.valueOf(video.getCid()));
    }

    /** A like, with where the video was shown. */
    public static PlayEvent<ResponseBean> reportLike(Context context, int from, int page,
            String vid, String tag, String extra, int position) {
        // Goes to the same FAVOR action as like(), but through report(), so no answer is parsed.
        return report(ApiConstants.FAVOR, "from", String.valueOf(from), "page",
                String.valueOf(page), VID, vid, "tag", tag, "extra", extra, "pos",
                String.valueOf(position));
    }

    /** A share: type 1 Weibo, 2 WeChat, 3 Qzone. */
    public static PlayEvent<ResponseBean> reportShare(Context context, String type, Video video) {
        // type is already a string, so the caller passes the digit itself.
        return report(ApiConstants.SHARE, "type", type, VID, video.getVid(), CID,
                String.valueOf(video.getCid()));
    }

    /** The user's channels in their order, ids joined by "-". */
    public static PlayEvent<ResponseBean> reportMyChannels(Context context, String channels) {
        // channels is a pre-joined string, such as the form ChannelManager.joinIds() produces
        // ("3-17-24"), sent under ChannelKeys.MY_CHANNEL.
        return report(ApiConstants.SET_MY_CHANNEL, ChannelKeys.MY_CHANNEL, channels);
    }

    /** A sign-in: the user's token, provider, id, name and picture. */
    public static PlayEvent<ResponseBean> reportUserInfo(Context context, String token,
            String source, String uid, String name, String picture) {
        // Uses the same UserInfoKeys names as submitComment, but in a GET query.
        return report(ApiConstants.USER_INFO, UserInfoKeys.TOKEN, token, "source", source,
                UserInfoKeys.UID, uid, UserInfoKeys.UNAME, name, UserInfoKeys.UPIC, picture);
    }

    /** A playback failure. */
    public static PlayEvent<ResponseBean> reportPlayFailure(Context context, int code, String vid,
            int count) {
        return report(ApiConstants.PLAY_FAIL, "code", String.valueOf(code), VID, vid, "count",
                String.valueOf(count));
    }

    /** The user's interests, option ids joined by "-". */
    public static PlayEvent<ResponseBean> reportUserTags(Context context, String tags) {
        return report(ApiConstants.SET_USER_TAG, "tag", tags);
    }

    /**
     * The null parser is cast so the call resolves to the HttpTransport.get overload that takes a
     * parser.
     */
    private static PlayEvent<ResponseBean> report(String action, String... pairs) {
        return HttpTransport.get(url(action, pairs), (AbstractResponseParser<ResponseBean, ?>) null);
    }

    /**
     * A non-empty configured server always wins, even in debug mode; TextUtils.isEmpty treats null
     * and "" alike.
     */
    static String baseUrl() {
        String server = JrspConfig.getServerUrl();
        if (!TextUtils.isEmpty(server)) {
            return server;
        }
        return JrspConfig.isDebugMode() ? ServerUrls.TEST_URL : ServerUrls.REC_URL;
    }

    /**
     * The request URL of an action: the base URL with actiontype, platform, version and the given
     * name/value pairs as query.
     */
    static String url(String action, String... pairs) {
        String base = baseUrl();
        String query = query(ActionTypeKeys.ACTION_TYPE, action, "pt", ApiConstants.PLATFORM,
                "ver", ApiConstants.VERSION);
        // Skipped when no pairs are given, so the query never ends with a stray '&'.
        if (pairs.length > 0) {
            query = query + "&" + query(pairs);
        }
        // A base that already holds a '?' is joined with '&', so "…/api?x=1" becomes
        // "…/api?x=1&actiontype=…", while a plain base gets '?'.
        return base + (base.indexOf('?') < 0 ? "?" : "&") + query;
    }

    /** The WeChat sign-in API, or the same paths on the jrsp.server server. */
    static String weixinUrl(String path) {
        String server = JrspConfig.getServerUrl();
        String base = TextUtils.isEmpty(server) ? WEIXIN_URL : server;
        // Adds '/' only when the base lacks one, then the path and a trailing '?', so callers
        // append query() output straight after it.
        return base + (base.endsWith("/") ? "" : "/") + path + "?";
    }

    /** Name/value pairs as a form-encoded string; a null value is sent empty. */
    static String query(String... pairs) {
        StringBuilder builder = new StringBuilder();
        try {
            // Walks two at a time and drops a trailing name that has no value: ("a","1","b") gives
            // "a=1".
            for (int i = 0; i + 1 < pairs.length; i += 2) {
                if (builder.length() > 0) {
                    builder.append('&');
                }
                // Only values are encoded; names are appended raw, so they must already be
                // URL-safe. A null value becomes empty: ("k", null) gives "k=".
                builder.append(pairs[i]).append('=')
                        .append(URLEncoder.encode(pairs[i + 1] == null ? "" : pairs[i + 1], "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            // UTF-8 support is required of every JVM, so this only turns the checked exception
            // into an unchecked one.
            throw new IllegalStateException(e);
        }
        return builder.toString();
    }
}
