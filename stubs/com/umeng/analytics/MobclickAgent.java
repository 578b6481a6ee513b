// Stand-in for the Umeng analytics SDK: keeps, in memory, the events it is told; sends nothing.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MobclickAgent {

    /** One onEvent call. */
    public static class Event {
        public final String id;
        public final Map<String, String> params;

        Event(String id, Map<String, String> params) {
            this.id = id;
            this.params = params;
        }
    }

    private static final List<Event> EVENTS = new ArrayList<Event>();

    private MobclickAgent() {
    }

    public static synchronized void onEvent(Context context, String eventId,
            Map<String, String> params) {
        EVENTS.add(new Event(eventId, Collections.unmodifiableMap(
                new HashMap<String, String>(params))));
    }

    /**
     * Empty, so no session is timed, where Umeng's agent starts one here and ends it in onPause.
     */
    public static synchronized void onResume(Context context) {
    }

    public static synchronized void onPause(Context context) {
    }

    /** The events so far, oldest first. */
    public static synchronized List<Event> getEvents() {
        return new ArrayList<Event>(EVENTS);
    }
}
