/*
 * Sends one op report for a received push, with ap set to "type=<type>&name=<name>", ar taken from
 * setAr and acode fixed at TYPE_33. setType, setName and setAr must each get a non-empty value
 * before submit; otherwise execute logs a warning and returns false.
 */
package com.letv.jrspphoneclient.bigdatastats;

import android.text.TextUtils;

import com.letv.network.bean.PlayEvent;
import com.letv.network.bean.ResponseBean;

public class PushRecvTask extends BigDataTask {

    @Override
    public boolean execute() {
        if (!isValid()) {
            return false;
        }

        // These params are stored on the task for getParam readers. The request itself rebuilds
        // the same string with a second buildParams call.
        setParam("ap", buildParams());
        setParam("acode", BigDataSettings.TYPE_33);

        PlayEvent<ResponseBean> pEvent = BigDataRequests.sendOpReport(null,
                buildParams(), getParam("ar"), BigDataSettings.TYPE_33);
        return pEvent.getResultCode() == PlayEvent.RESULT_SUCCESS;
    }

    public PushRecvTask setType(String type) {
        this.type = type;
        return this;
    }

    public boolean isValid() {
        String msg = "";

        // type and name are plain fields rather than params, so only ar is read through getParam.
        if (TextUtils.isEmpty(getParam("ar"))) {
            msg = "BigDataPushRecvTask: ar is null,  call setAR(ar) first.";
        } else if (TextUtils.isEmpty(type)) {
            msg = "BigDataPushRecvTask: ap is null, you should call following methods : setApType(ap)";
        } else if (TextUtils.isEmpty(name)) {
            msg = "BigDataPushRecvTask: name is null, call setApName(name) first. ";
        }

        if (!TextUtils.isEmpty(msg)) {
            BigDataLog.warn(msg);
            return false;
        }
        return true;
    }

    public PushRecvTask setName(String name) {
        this.name = name;
        return this;
    }

    public PushRecvTask setAr(String ar) {
        setParam("ar", ar);
        return this;
    }

    private String buildParams() {
        StringBuilder builder = new StringBuilder();
        // Example: type "recv" and name "news" give "type=recv&name=news". Values are appended
        // unescaped, so an & or = inside them adds extra separators to the string.
        builder.append(BigDataSettings.TYPE_KEY).append("=").append(type)
                .append("&").append(BigDataSettings.NAME_KEY).append("=")
                .append(name);
        return builder.toString();
    }

    private String type;
    private String name;
}
