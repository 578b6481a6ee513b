// Stand-in support, not part of any SDK: the one registration point of the sign-in and share
// stand-ins (WeChat, QQ, Sina Weibo, Tencent Weibo). A test or the start command registers the
// account each SDK answers with, and the posts its friends wrote; with none registered for an SDK,
// that SDK's stand-in answers as the SDK does when the user cancels, and reports its app as absent.
package standin;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Accounts {

    public static final String WECHAT = "wechat";
    public static final String QQ = "qq";
    public static final String SINA_WEIBO = "sinaweibo";
    public static final String TENCENT_WEIBO = "tencentweibo";

    /** How long a granted token stays valid, in seconds. */
    public static final long EXPIRES_IN = 7L * 24 * 3600;

    private static final Map<String, Account> ACCOUNTS = new HashMap<String, Account>();

    private Accounts() {
    }

    /** Registers the account the given SDK's stand-in signs in with; null removes it. */
    public static synchronized void register(String sdk, Account account) {
        if (account == null) {
            ACCOUNTS.remove(sdk);
        } else {
            ACCOUNTS.put(sdk, account);
        }
    }

    public static synchronized Account get(String sdk) {
        return ACCOUNTS.get(sdk);
    }

    /** The registered account of the SDK when its token is the given one, else null. */
    public static synchronized Account byToken(String sdk, String token) {
        Account account = ACCOUNTS.get(sdk);
        return account != null && account.token.equals(token) ? account : null;
    }

    public static synchronized void clear() {
        ACCOUNTS.clear();
    }

    /** SDK callbacks arrive later on the main thread, as the SDKs deliver them. */
    public static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    /** A signed-in user: id is the open id (for Sina Weibo a numeric uid), token its access token. */
    public static class Account {
        public final String id;
        public final String token;
        public final String name;
        public final String avatarUrl;
        /** Friends' posts for the timelines, newest first once added through addPost. */
        public final List<Post> posts = new ArrayList<Post>();

        public Account(String id, String token, String name, String avatarUrl) {
            this.id = id;
            this.token = token;
            this.name = name;
            this.avatarUrl = avatarUrl;
        }

        public Account addPost(Post post) {
            int i = 0;
            while (i < posts.size() && posts.get(i).time >= post.time) {
                i++;
            }
            posts.add(i, post);
            return this;
        }
    }

    /** A friend's post with a video: time in seconds. */
    public static class Post {
        public final long time;
        public final String author;
        public final String authorAvatar;
        public final String text;
        public final String imageUrl;
        public final String videoUrl;

        public Post(long time, String author, String authorAvatar, String text, String imageUrl,
                String videoUrl) {
            this.time = time;
            this.author = author;
            this.authorAvatar = authorAvatar;
            this.text = text;
            this.imageUrl = imageUrl;
            this.videoUrl = videoUrl;
        }
    }
}
