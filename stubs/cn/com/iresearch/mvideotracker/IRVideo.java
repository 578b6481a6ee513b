// Stand-in for the iResearch video tracker: keeps, in memory, the calls it is told; sends nothing.
package cn.com.iresearch.mvideotracker;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class IRVideo {

    private static final IRVideo INSTANCE = new IRVideo();

    private final List<String> calls = new ArrayList<String>();

    private IRVideo() {
    }

    public static IRVideo getInstance(Context context) {
        return INSTANCE;
    }

    public synchronized void init(String uaId) {
        calls.add("init " + uaId);
    }

    public synchronized void newVideoPlay(String videoId, long size, boolean live) {
        calls.add("newVideoPlay " + videoId + " " + size + " " + live);
    }

    public synchronized void videoPlay() {
        calls.add("videoPlay");
    }

    public synchronized void videoPause() {
        calls.add("videoPause");
    }

    public synchronized void videoEnd() {
        calls.add("videoEnd");
    }
}
