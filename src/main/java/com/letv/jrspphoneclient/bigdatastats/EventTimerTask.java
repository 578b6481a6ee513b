/*
 * Measures wall-clock time between markStart and reportDuration and sends it as one op report,
 * together with the values given to setAr and setAcode. The duration and type are packed into the
 * ap param.
 */
package com.letv.jrspphoneclient.bigdatastats;

import android.text.TextUtils;

import com.letv.network.bean.PlayEvent;
import com.letv.network.bean.ResponseBean;

/**
 * Times an event and sends it as an op report. Order: setAr and setAcode, setType, markStart,
 * reportDuration, then submit.
 */
public class EventTimerTask extends BigDataTask {

    @Override
    public boolean execute() {
        if (!isValid()) {
            return false;
        }

        // The ap, ar and acode params fill sendOpReport's type, name and def arguments, which
        // sendOpRequest writes back under the same keys.
        PlayEvent<ResponseBean> pEvent = BigDataRequests.sendOpReport(null,
                getParam("ap"), getParam("ar"), getParam("acode"));
        // success is true only for RESULT_SUCCESS; any other result leaves it false.
        return pEvent.getResultCode() == PlayEvent.RESULT_SUCCESS;
    }

    public EventTimerTask setAcode(String acode) {
        setParam("acode", acode);
        return this;
    }

    /**
     * Without a call here, startTime stays 0 and reportDuration yields the current epoch time in
     * milliseconds.
     */
    public void markStart() {
        startTime = System.currentTimeMillis();
    }

    public EventTimerTask setType(String type) {
        this.type = type;
        return this;
    }

    public void reportDuration() {
        // Example: markStart at 1000 ms, reportDuration at 4500 ms and setType("click") give
        // durationMs 3500 and ap "type=click&time=3500". A null type is appended as "null".
        durationMs = System.currentTimeMillis() - startTime;

        StringBuilder builder = new StringBuilder();
        builder.append("type").append("=").append(type).append("&")
                .append("time").append("=").append(durationMs);
        setParam("ap", builder.toString());
    }

    public EventTimerTask setAr(String ar) {
        setParam("ar", ar);
        return this;
    }

    /**
     * Checks ar, ap and acode in that order and logs only the first one missing. TextUtils.isEmpty
     * treats both null and zero-length values as missing.
     */
    public boolean isValid() {
        String msg = "";

        if (TextUtils.isEmpty(getParam("ar"))) {
            msg = "ar is null,  call setAR(ar) first.";
        } else if (TextUtils.isEmpty(getParam("ap"))) {
            msg = "ap is null, you should call following methods : setApType(ar) --> onEventStart() --> onEventStop()";
        } else if (TextUtils.isEmpty(getParam("acode"))) {
            msg = "acode is null, call setAcode(acode) first. ";
        }

        if (!TextUtils.isEmpty(msg)) {
            BigDataLog.warn(msg);
            return false;
        }
        return true;
    }

    private long startTime;
    private long durationMs;
    private String type;
}
