/*
 * Device-id check for the intercepter chain: passValid reports whether SDKDataManager already
 * holds a non-empty device id, and doValid asks LoginSDKCore to fetch one from the server. A
 * successful fetch resumes the queued work through SimpleCall's doCall, and a failure calls
 * clearCallUnit instead, so nothing pending runs.
 */
package com.telnoren.sdk.login.core.intercepter;

import android.text.TextUtils;

import com.telnoren.sdk.login.core.LoginSDKCore;
import com.telnoren.sdk.login.core.callback.SimpleBaseCallBack;
import com.telnoren.sdk.login.core.config.SDKDataManager;
import com.telnoren.sdk.login.core.model.SDKDeviceIdResponse;

public class DeviceValidUnit extends ValidUnit {

    /**
     * Both null and "" count as missing, because TextUtils.isEmpty treats them alike.
     */
    @Override
    public boolean passValid() {
        String uuid = SDKDataManager.getDeviceId();
        return !TextUtils.isEmpty(uuid);
    }

    @Override
    public void doValid() {
        initDeviceId();
    }

    private void initDeviceId() {
        LoginSDKCore.getInstance().getSDKDeviceId(new SimpleBaseCallBack<SDKDeviceIdResponse>() {
            @Override
            public void onSuccess(SDKDeviceIdResponse o) {
                SimpleCall.getInstance().doCall();
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                // The error code and message are dropped here; only clearCallUnit runs.
                SimpleCall.getInstance().clearCallUnit();
            }

        });
    }
}
