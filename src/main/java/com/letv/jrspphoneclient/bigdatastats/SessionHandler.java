/*
 * Timer Handler for one PlaybackSession. On each message it stamps lastEventTime, queues a
 * TimeTask and schedules the next message, moving the session from stage 1 to 2 to 3 and then
 * repeating stage 3.
 */
package com.letv.jrspphoneclient.bigdatastats;

import android.os.Handler;
import android.os.Message;

class SessionHandler extends Handler {

    final PlaybackSession owner;

    SessionHandler(PlaybackSession owner) {
        this.owner = owner;
    }

    // Reports play time after 15s, then 60s, then every 180s.
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Stamped before the submit, so scheduleNextTick and finish measure from this tick.
        owner.lastEventTime = System.currentTimeMillis();
        switch (msg.what) {
            case 1: {
                // playDuration is set to the nominal interval, 15, 60 or 180. The TimeTask reads
                // it only when it runs on the stats thread, so a later write by finish can change
                // what it sends.
                owner.playDuration = 15;
                BigDataManager.submit(new TimeTask(owner));
                sendEmptyMessageDelayed(2, 60 * 1000);
                // The stage is updated so that a pause followed by scheduleNextTick resumes with
                // the right interval and message code.
                owner.stage = 2;
                break;
            }
            case 2: {
                owner.playDuration = 60;
                BigDataManager.submit(new TimeTask(owner));
                sendEmptyMessageDelayed(3, 180 * 1000);
                owner.stage = 3;
                break;
            }
            case 3: {
                owner.playDuration = 180;
                BigDataManager.submit(new TimeTask(owner));
                sendEmptyMessageDelayed(3, 180 * 1000);
                owner.stage = 3;
                break;
            }
        }
    }
}
