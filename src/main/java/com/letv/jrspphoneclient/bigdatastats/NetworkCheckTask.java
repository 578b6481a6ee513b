/*
 * Reads the current network name through DeviceUtils and sends it in an env report, so
 * BigDataManager.init must have stored a context first. The name is also kept in params under
 * NETWORK, and success is set only for RESULT_SUCCESS.
 */
package com.letv.jrspphoneclient.bigdatastats;

import com.letv.network.bean.PlayEvent;
import com.letv.network.bean.ResponseBean;

public class NetworkCheckTask extends BigDataTask {

    @Override
    public boolean execute() {
        String nType = DeviceUtils.getNetworkName(BigDataManager.getContext());
        setParam(BigDataRequests.NETWORK, nType);
        PlayEvent<ResponseBean> pEvent = BigDataRequests.sendEnvReport(null,
                nType);
        return pEvent.getResultCode() == PlayEvent.RESULT_SUCCESS;
    }

}
