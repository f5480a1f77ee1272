/*
 * Server-time check for the intercepter chain, shaped like the device-id unit. It passes while
 * CoreConfig holds a nonzero system time, and otherwise requests the server time through
 * LoginSDKCore, then resumes SimpleCall on success or clears its units on failure.
 */
package com.telnoren.sdk.login.core.intercepter;

import com.telnoren.sdk.login.core.LoginSDKCore;
import com.telnoren.sdk.login.core.callback.SimpleBaseCallBack;
import com.telnoren.sdk.login.core.config.CoreConfig;
import com.telnoren.sdk.login.core.model.SDKTimeResponse;

public class TimeValidUnit extends ValidUnit {

    @Override
    public boolean passValid() {
        // Zero is read as unset, so a stored time of 0 always triggers another fetch.
        return CoreConfig.getSystemTime() != 0;
    }

    @Override
    public void doValid() {
        initTime();
    }

    private void initTime() {
        LoginSDKCore.getInstance().getSDKServerTime(new SimpleBaseCallBack<SDKTimeResponse>() {

            @Override
            public void onSuccess(SDKTimeResponse o) {
                SimpleCall.getInstance().doCall();
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                // Failure details are ignored; only clearCallUnit runs.
                SimpleCall.getInstance().clearCallUnit();
            }
        });
    }
}
