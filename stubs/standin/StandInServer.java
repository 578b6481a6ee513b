// Stand-in of the app's server (the recommendation server, its stats paths and the WeChat sign-in
// API), not the real service. It answers every request RecommendApi and the stats reports send,
// from data.json beside it, and keeps what the app sends so later answers follow from it.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Run on its own: {@code java stubs/standin/StandInServer.java [port]} (default 8080), then point
 * the app at it with the jrsp.server setting. From tests: {@code String url = start(0)} binds a
 * free port on 127.0.0.1 and returns the base URL for jrsp.server; {@code stop()} ends it;
 * {@code received()} and {@code requests(action)} tell what the app sent.
 */
public class StandInServer {

    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk"
            + "+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==";

    private static HttpServer server;
    private static ExecutorService executor;
    private static Map<String, Object> data;
    private static final List<String> received = new ArrayList<String>();

    // What the app has sent so far.
    private static final Map<String, Integer> cursors = new HashMap<String, Integer>();
    private static final Map<String, List<Object>> posted = new HashMap<String, List<Object>>();
    private static final Map<String, Integer> likes = new HashMap<String, Integer>();
    private static final Set<String> tokens = new HashSet<String>();
    private static String myChannel;
    private static String userTags;
    private static int commentCount;

    public static void main(String[] args) throws IOException {
        String url = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in server at " + url + " (run the app with -Djrsp.server=" + url
                + " or jrsp.server=" + url + " in jrsp.properties)");
    }

    /**
     * Starts the server on 127.0.0.1 with fresh state from the data file (port 0 takes a free
     * one) and returns its base URL, e.g. http://127.0.0.1:8080/.
     */
    public static synchronized String start(int port) throws IOException {
        stop();
        data = asMap(Json.parse(readData()));
        received.clear();
        cursors.clear();
        posted.clear();
        likes.clear();
        tokens.clear();
        myChannel = string(data.get("mychannel"));
        userTags = null;
        commentCount = 0;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
        executor = Executors.newSingleThreadExecutor();
        server.setExecutor(executor);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /**
     * Publishes a release: from now on the upgrade answer offers this version ("suggest" or
     * "force") to clients older than it.
     */
    public static synchronized void release(String version, String upgradeType) {
        Map<String, Object> upgrade = asMap(data.get("upgrade"));
        upgrade.put("version", version);
        upgrade.put("upgradetype", upgradeType);
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdown();
            server = null;
        }
    }

    /** Every request received so far, as path?query (a posted form joined to the query). */
    public static synchronized List<String> received() {
        return new ArrayList<String>(received);
    }

    /** The parameters of every request received so far with the given actiontype. */
    public static synchronized List<Map<String, String>> requests(String action) {
        List<Map<String, String>> result = new ArrayList<Map<String, String>>();
        for (String line : received) {
            int q = line.indexOf('?');
            Map<String, String> params = decode(q < 0 ? "" : line.substring(q + 1));
            if (action.equals(params.get("actiontype"))) {
                result.add(params);
            }
        }
        return result;
    }

    private static String readData() throws IOException {
        InputStream in = StandInServer.class.getResourceAsStream("data.json");
        if (in == null) {
            in = new FileInputStream(new File("stubs/standin/data.json"));
        }
        return new String(readAll(in), "UTF-8");
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    private static void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath();
        String query = exchange.getRequestURI().getRawQuery();
        String form = new String(readAll(exchange.getRequestBody()), "UTF-8");
        String all = query == null ? form : form.isEmpty() ? query : query + "&" + form;
        String host = exchange.getRequestHeaders().getFirst("Host");
        String base = "http://" + (host != null ? host : "127.0.0.1:" + server.getAddress().getPort()) + "/";
        int status = 200;
        String type = "application/json; charset=UTF-8";
        byte[] body;
        synchronized (StandInServer.class) {
            received.add(path + (all.isEmpty() ? "" : "?" + all));
            Map<String, String> params = decode(all);
            if (path.startsWith("/media/")) {
                body = media(path.substring(7), base);
                type = path.endsWith(".m3u8") ? "application/vnd.apple.mpegurl" : "video/mp4";
                Map<String, Object> video = video(path.substring(7).replaceAll("(_hd)?\\.(mp4|m3u8)$", ""));
                if (body != null && video != null) {
                    // The stream's own length, in seconds, where a player looks for it.
                    exchange.getResponseHeaders().set("X-Content-Duration", String.valueOf(video.get("duration")));
                }
            } else if (path.startsWith("/img/")) {
                // Every /img/ path gets these same bytes, whatever the name, so every thumbnail,
                // album cover and avatar served here is the same image.
                body = Base64.getDecoder().decode(PNG);
                type = "image/png";
            } else if (path.startsWith("/page/")) {
                String page = string(asMap(data.get("pages")).get(path.substring(6)));
                Map<String, Object> source = video(path.substring(6).replaceAll("\\.html$", ""));
                if (page == null && source != null) {
                    // A video's source page: its title and its stream in an HTML5 player.
                    page = "<html><body><h1>" + source.get("title") + "</h1><video src=\"" + base + "media/"
                            + source.get("vid") + ".mp4\" controls></video></body></html>";
                }
                body = page == null ? null : page.getBytes("UTF-8");
                type = "text/html; charset=UTF-8";
            } else if (path.startsWith("/pl/") || path.startsWith("/env/") || path.startsWith("/op/")) {
                body = new byte[0];
            } else if (path.startsWith("/sns/")) {
                body = Json.write(weixin(path.substring(5), params, base)).getBytes("UTF-8");
            } else {
                Object answer = answer(string(params.get("actiontype")), params, base);
                if (answer == null) {
                    status = 400;
                    answer = result(400, "unknown action");
                }
                body = Json.write(answer).getBytes("UTF-8");
            }
        }
        if (body == null) {
            status = 404;
            body = new byte[0];
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    /** The answer to one actiontype, or null for an action the server does not know. */
    private static Object answer(String action, Map<String, String> params, String base) {
        String cid = params.get("cid");
        String vid = params.get("vid");
        if ("getchannel".equals(action)) {
            return channelList();
        } else if ("getmychannel".equals(action)) {
            Map<String, Object> answer = new LinkedHashMap<String, Object>();
            answer.put("allchannel", channelList());
            answer.put("mychannel", myChannel);
            List<String> more = new ArrayList<String>();
            List<String> mine = Arrays.asList(myChannel.split("-"));
            for (Object channel : list(data.get("channels"))) {
                String id = string(asMap(channel).get("cid"));
                if (!mine.contains(id)) {
                    more.add(id);
                }
            }
            answer.put("morechannel", join(more));
            return answer;
        } else if ("setmychannel".equals(action)) {
            String order = string(params.get("mychannel"));
            for (String id : order.split("-")) {
                if (channel(id) == null) {
                    return result(400, "unknown channel " + id);
                }
            }
            myChannel = order;
            return result(200, "OK");
        } else if ("pullup".equals(action) || "pulldown".equals(action)) {
            Map<String, Object> channel = channel(cid);
            if (channel == null) {
                return result(404, "unknown channel");
            }
            // pullup starts the feed over; each pulldown then gives the page after the last one.
            int page = "pullup".equals(action) ? 0 : cursors.containsKey(cid) ? cursors.get(cid) : 1;
            cursors.put(cid, page + 1);
            int size = number(data.get("pageSize"));
            List<Object> items = list(channel.get("items"));
            List<Object> rec = new ArrayList<Object>();
            for (int i = page * size; i < Math.min(items.size(), (page + 1) * size); i++) {
                String id = string(items.get(i));
                Map<String, Object> album = album(id);
                rec.add(album != null ? albumItem(album, base) : videoItem(video(id), base));
            }
            return feed(cid + "-" + page, rec);
        } else if ("getdetail".equals(action)) {
            Map<String, Object> video = video(vid);
            return video == null ? result(404, "unknown video")
                    : feed("detail-" + vid, listOf(videoItem(video, base)));
        } else if ("zdetail".equals(action)) {
            Map<String, Object> album = album(params.get("zid"));
            if (album == null) {
                return result(404, "unknown album");
            }
            List<Object> rec = new ArrayList<Object>();
            for (Object id : list(album.get("videos"))) {
                rec.add(videoItem(video(string(id)), base));
            }
            return feed("album-" + album.get("zid"), rec);
        } else if ("getcomment".equals(action)) {
            if (video(vid) == null) {
                return result(404, "unknown video");
            }
            List<Object> comments = comments(vid, base);
            int offset = params.containsKey("offset") ? Integer.parseInt(params.get("offset")) : 0;
            int limit = params.containsKey("limit") ? Integer.parseInt(params.get("limit")) : 10;
            Map<String, Object> answer = new LinkedHashMap<String, Object>();
            answer.put("total", comments.size());
            answer.put("comments", comments.subList(Math.min(Math.max(offset, 0), comments.size()),
                    Math.min(Math.max(offset, 0) + Math.max(limit, 0), comments.size())));
            return answer;
        } else if ("comment".equals(action)) {
            String content = params.get("content");
            if (video(vid) == null || content == null || content.trim().isEmpty()) {
                return result(400, "rejected");
            }
            Map<String, Object> comment = new LinkedHashMap<String, Object>();
            comment.put("commentid", "posted-" + (++commentCount));
            comment.put("content", content);
            comment.put("uid", params.containsKey("uid") ? params.get("uid") : "");
            comment.put("uname", params.containsKey("uname") ? params.get("uname") : "");
            comment.put("upic", params.containsKey("upic") ? params.get("upic") : "");
            comment.put("ctime", System.currentTimeMillis() / 1000);
            if (!posted.containsKey(vid)) {
                posted.put(vid, new ArrayList<Object>());
            }
            posted.get(vid).add(0, comment);
            return result(200, "OK");
        } else if ("favor".equals(action)) {
            if ("1".equals(params.get("type")) && video(vid) != null) {
                likes.put(vid, likes(vid) + 1);
            }
            return result(200, "OK");
        } else if ("interestsurvey".equals(action)) {
            List<String> chosen = userTags == null ? null : Arrays.asList(userTags.split("-"));
            List<Object> groups = new ArrayList<Object>();
            for (Object group : list(data.get("interests"))) {
                Map<String, Object> copy = new LinkedHashMap<String, Object>(asMap(group));
                List<Object> options = new ArrayList<Object>();
                for (Object option : list(copy.get("value"))) {
                    Map<String, Object> o = new LinkedHashMap<String, Object>(asMap(option));
                    if (chosen != null) {
                        o.put("default", chosen.contains(string(o.get("id"))) ? 1 : 0);
                    }
                    options.add(o);
                }
                copy.put("value", options);
                groups.add(copy);
            }
            return groups;
        } else if ("setusertag".equals(action)) {
            userTags = params.get("tag");
            return result(200, "OK");
        } else if ("push".equals(action)) {
            Map<String, Object> push = new LinkedHashMap<String, Object>(asMap(data.get("push")));
            push.put("picUrl", absolute(string(push.get("picUrl")), base));
            Map<String, Object> answer = result(200, "OK");
            answer.put("data", Json.write(push));
            return answer;
        } else if ("activity".equals(action)) {
            Map<String, Object> activity = new LinkedHashMap<String, Object>(asMap(data.get("activity")));
            activity.put("url", absolute(string(activity.get("url")), base));
            Map<String, Object> answer = result(200, "OK");
            answer.put("data", activity);
            return answer;
        } else if ("upgrade".equals(action)) {
            Map<String, Object> upgrade = asMap(data.get("upgrade"));
            Map<String, Object> answer = new LinkedHashMap<String, Object>();
            answer.put("status", 1);
            boolean newer = compareVersions(string(upgrade.get("version")), params.get("version")) > 0;
            answer.put("upgrade", newer ? "1" : "0");
            if (newer) {
                answer.put("description", upgrade.get("description"));
                answer.put("upgradetype", upgrade.get("upgradetype"));
                answer.put("upgradelink", absolute(string(upgrade.get("upgradelink")), base));
                answer.put("version", upgrade.get("version"));
            }
            return answer;
        } else if ("install".equals(action) || "exposure".equals(action)
                || "playinfo".equals(action) || "store".equals(action) || "share".equals(action)
                || "userinfo".equals(action) || "playfail".equals(action)) {
            // Reports: kept in received() only.
            return result(200, "OK");
        }
        return null;
    }

    /** The WeChat sign-in API: a code buys a token, a token issued here buys the user. */
    private static Object weixin(String path, Map<String, String> params, String base) {
        Map<String, Object> user = asMap(data.get("wechat"));
        Map<String, Object> answer = new LinkedHashMap<String, Object>();
        String code = params.get("code");
        // Any non-empty code is accepted, and accepted again, and appid, secret and grant_type are
        // not read, where WeChat takes each code once and checks the app's credentials.
        if ("oauth2/access_token".equals(path) && code != null && !code.isEmpty()) {
            tokens.add("token-" + code);
            answer.put("access_token", "token-" + code);
            answer.put("refresh_token", "refresh-" + code);
            answer.put("openid", user.get("openid"));
            // Tokens issued here never lapse: userinfo accepts them for the server's whole run,
            // where WeChat expires them after these 7200 seconds.
            answer.put("expires_in", 7200);
        } else if ("userinfo".equals(path) && tokens.contains(params.get("access_token"))
                && string(user.get("openid")).equals(params.get("openid"))) {
            // Only three fields are given, where WeChat's user info also carries sex, province,
            // city, country and privilege.
            answer.put("openid", user.get("openid"));
            answer.put("nickname", user.get("nickname"));
            answer.put("headimgurl", absolute(string(user.get("headimgurl")), base));
        } else {
            // Every failure, including an unknown path such as oauth2/refresh_token, gets this one
            // error, where WeChat has a refresh path and a distinct code for each failure.
            answer.put("errcode", 40001);
            answer.put("errmsg", "invalid credential");
        }
        return answer;
    }

    /** Bytes of a stream (vid.mp4, vid_hd.mp4, vid.m3u8) or of the upgrade file; null if none. */
    private static byte[] media(String name, String base) throws UnsupportedEncodingException {
        String link = String.valueOf(asMap(data.get("upgrade")).get("upgradelink"));
        String vid = name.replaceAll("(_hd)?\\.(mp4|m3u8)$", "");
        if (!name.equals(link.substring(link.lastIndexOf('/') + 1)) && (video(vid) == null || vid.equals(name)
                || Boolean.TRUE.equals(video(vid).get("gone")))) {
            // A video marked "gone" in the data file keeps its entry, but its streams are missing.
            return null;
        }
        if (name.endsWith(".m3u8")) {
            int duration = number(video(vid).get("duration"));
            return ("#EXTM3U\n#EXT-X-TARGETDURATION:" + duration + "\n#EXTINF:" + duration + ",\n"
                    + base + "media/" + vid + ".mp4\n#EXT-X-ENDLIST\n").getBytes("UTF-8");
        }
        // These bytes are filler, not video: a text head naming the file, then patterned bytes,
        // 4096 in all for any name, the upgrade file included, so no player can decode them as it
        // would a real MP4 stream.
        byte[] bytes = new byte[4096];
        byte[] head = ("stand-in media " + name + "\n").getBytes("UTF-8");
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = i < head.length ? head[i] : (byte) (i * 31 + name.hashCode());
        }
        return bytes;
    }

    private static List<Object> channelList() {
        List<Object> channels = new ArrayList<Object>();
        for (Object channel : list(data.get("channels"))) {
            Map<String, Object> entry = new LinkedHashMap<String, Object>();
            entry.put("cid", asMap(channel).get("cid"));
            entry.put("name", asMap(channel).get("name"));
            channels.add(entry);
        }
        return channels;
    }

    private static Map<String, Object> feed(String reid, List<Object> rec) {
        Map<String, Object> answer = new LinkedHashMap<String, Object>();
        answer.put("reid", reid);
        answer.put("bucket", data.get("bucket"));
        answer.put("rec", rec);
        return answer;
    }

    private static Map<String, Object> videoItem(Map<String, Object> video, String base) {
        Map<String, Object> item = new LinkedHashMap<String, Object>(video);
        String vid = string(video.get("vid"));
        item.put("picurl", base + "img/" + vid + ".png");
        item.put("playurl", base + "media/" + vid + ".mp4");
        item.put("srcurl", base + "page/" + vid + ".html");
        item.remove("gone");
        item.put("up_num", number(video.get("up_num")) + likes(vid));
        item.put("comment_num", comments(vid, base).size());
        Map<String, Object> playurls = new LinkedHashMap<String, Object>();
        playurls.put("m3u8", listOf(stream(base + "media/" + vid + ".m3u8", 1)));
        playurls.put("mp4", listOf(stream(base + "media/" + vid + ".mp4", 1),
                stream(base + "media/" + vid + "_hd.mp4", 2)));
        item.put("playurls", playurls);
        return item;
    }

    private static Map<String, Object> albumItem(Map<String, Object> album, String base) {
        Map<String, Object> item = new LinkedHashMap<String, Object>(album);
        item.remove("videos");
        item.put("picurl", base + "img/" + album.get("zid") + ".png");
        return item;
    }

    private static Map<String, Object> stream(String url, int clearness) {
        Map<String, Object> stream = new LinkedHashMap<String, Object>();
        stream.put("url", url);
        stream.put("clearness", clearness);
        return stream;
    }

    /** Posted comments, newest first, then the data file's. */
    private static List<Object> comments(String vid, String base) {
        List<Object> comments = new ArrayList<Object>();
        if (posted.containsKey(vid)) {
            comments.addAll(posted.get(vid));
        }
        for (Object comment : list(asMap(data.get("comments")).get(vid))) {
            Map<String, Object> copy = new LinkedHashMap<String, Object>(asMap(comment));
            copy.put("upic", absolute(string(copy.get("upic")), base));
            comments.add(copy);
        }
        return comments;
    }

    private static Map<String, Object> result(int status, String message) {
        Map<String, Object> answer = new LinkedHashMap<String, Object>();
        answer.put("status", status);
        answer.put("message", message);
        return answer;
    }

    private static Map<String, Object> channel(String cid) {
        return find("channels", "cid", cid);
    }

    private static Map<String, Object> video(String vid) {
        return find("videos", "vid", vid);
    }

    private static Map<String, Object> album(String zid) {
        return find("albums", "zid", zid);
    }

    private static Map<String, Object> find(String table, String key, String value) {
        for (Object entry : list(data.get(table))) {
            if (string(asMap(entry).get(key)).equals(value)) {
                return asMap(entry);
            }
        }
        return null;
    }

    private static int likes(String vid) {
        return likes.containsKey(vid) ? likes.get(vid) : 0;
    }

    private static String absolute(String url, String base) {
        return url == null || url.isEmpty() || url.startsWith("http") ? url : base + url;
    }

    private static int compareVersions(String a, String b) {
        String[] x = (a == null ? "" : a).split("\\.");
        String[] y = (b == null ? "" : b).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int m = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0;
            int n = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
            if (m != n) {
                return m < n ? -1 : 1;
            }
        }
        return 0;
    }

    private static String join(List<String> ids) {
        StringBuilder builder = new StringBuilder();
        for (String id : ids) {
            builder.append(builder.length() > 0 ? "-" : "").append(id);
        }
        return builder.toString();
    }

    private static Map<String, String> decode(String query) {
        Map<String, String> params = new LinkedHashMap<String, String>();
        try {
            for (String pair : query.split("&")) {
                if (!pair.isEmpty()) {
                    int eq = pair.indexOf('=');
                    params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                            eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return params;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> asMap(Object value) {
        return value instanceof Map ? (Map<String, Object>) value : new HashMap<String, Object>();
    }

    @SuppressWarnings("unchecked")
    private static List<Object> list(Object value) {
        return value instanceof List ? (List<Object>) value : new ArrayList<Object>();
    }

    private static List<Object> listOf(Object... values) {
        return new ArrayList<Object>(Arrays.asList(values));
    }

    private static String string(Object value) {
        if (value instanceof Double && ((Double) value) == Math.rint((Double) value)) {
            return String.valueOf(((Double) value).longValue());
        }
        return value == null ? null : String.valueOf(value);
    }

    private static int number(Object value) {
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    /** Just enough JSON for the data file and the answers. Numbers read as Double. */
    static class Json {
        private final String text;
        private int pos;

        private Json(String text) {
            this.text = text;
        }

        static Object parse(String text) {
            Json json = new Json(text);
            Object value = json.value();
            json.skip();
            if (json.pos != text.length()) {
                throw json.error();
            }
            return value;
        }

        private Object value() {
            skip();
            char c = text.charAt(pos);
            if (c == '{') {
                Map<String, Object> map = new LinkedHashMap<String, Object>();
                pos++;
                skip();
                if (text.charAt(pos) == '}') {
                    pos++;
                    return map;
                }
                do {
                    skip();
                    String key = (String) value();
                    skip();
                    expect(':');
                    map.put(key, value());
                    skip();
                } while (text.charAt(pos++) == ',');
                if (text.charAt(pos - 1) != '}') {
                    throw error();
                }
                return map;
            } else if (c == '[') {
                List<Object> list = new ArrayList<Object>();
                pos++;
                skip();
                if (text.charAt(pos) == ']') {
                    pos++;
                    return list;
                }
                do {
                    list.add(value());
                    skip();
                } while (text.charAt(pos++) == ',');
                if (text.charAt(pos - 1) != ']') {
                    throw error();
                }
                return list;
            } else if (c == '"') {
                StringBuilder builder = new StringBuilder();
                pos++;
                while ((c = text.charAt(pos++)) != '"') {
                    if (c == '\\') {
                        c = text.charAt(pos++);
                        if (c == 'u') {
                            c = (char) Integer.parseInt(text.substring(pos, pos + 4), 16);
                            pos += 4;
                        } else if (c == 'n') {
                            c = '\n';
                        } else if (c == 't') {
                            c = '\t';
                        }
                    }
                    builder.append(c);
                }
                return builder.toString();
            } else if (text.startsWith("true", pos)) {
                pos += 4;
                return Boolean.TRUE;
            } else if (text.startsWith("false", pos)) {
                pos += 5;
                return Boolean.FALSE;
            } else if (text.startsWith("null", pos)) {
                pos += 4;
                return null;
            }
            int start = pos;
            while (pos < text.length() && "+-.eE0123456789".indexOf(text.charAt(pos)) >= 0) {
                pos++;
            }
            if (start == pos) {
                throw error();
            }
            return Double.valueOf(text.substring(start, pos));
        }

        private void skip() {
            while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) {
                pos++;
            }
        }

        private void expect(char c) {
            if (text.charAt(pos++) != c) {
                throw error();
            }
        }

        private IllegalArgumentException error() {
            return new IllegalArgumentException("bad JSON at " + pos);
        }

        static String write(Object value) {
            StringBuilder builder = new StringBuilder();
            write(builder, value);
            return builder.toString();
        }

        private static void write(StringBuilder out, Object value) {
            if (value instanceof Map) {
                out.append('{');
                boolean first = true;
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                    out.append(first ? "" : ",");
                    write(out, String.valueOf(entry.getKey()));
                    out.append(':');
                    write(out, entry.getValue());
                    first = false;
                }
                out.append('}');
            } else if (value instanceof List) {
                out.append('[');
                boolean first = true;
                for (Object item : (List<?>) value) {
                    out.append(first ? "" : ",");
                    write(out, item);
                    first = false;
                }
                out.append(']');
            } else if (value instanceof String) {
                out.append('"');
                for (char c : ((String) value).toCharArray()) {
                    if (c == '"' || c == '\\') {
                        out.append('\\').append(c);
                    } else if (c < 0x20) {
                        out.append(String.format("\\u%04x", (int) c));
                    } else {
                        out.append(c);
                    }
                }
                out.append('"');
            } else if (value instanceof Number || value instanceof Boolean) {
                out.append(string(value));
            } else {
                out.append("null");
            }
        }
    }
}
