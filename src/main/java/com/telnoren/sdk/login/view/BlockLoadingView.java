/*
 * A full-screen loading overlay that must fetch the server time and then, if LoginSDKUtils has no
 * stored device id, fetch a device id. Once both are done it runs SimpleCall.doCall and hides
 * itself. start() begins this chain. If either step fails, the view shows an error image and a
 * retry button, and the two flags record which step failed so that retry resumes from that step.
 * destroy() clears SimpleCall's call units, and the back control finishes the host activity when
 * it is a BaseActivity.
 */
package com.telnoren.sdk.login.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnoren.sdk.login.R;
import com.telnoren.sdk.login.base.BaseActivity;
import com.telnoren.sdk.login.core.LoginSDKCore;
import com.telnoren.sdk.login.core.LoginSDKUtils;
import com.telnoren.sdk.login.core.callback.SimpleBaseCallBack;
import com.telnoren.sdk.login.core.intercepter.SimpleCall;
import com.telnoren.sdk.login.core.model.SDKDeviceIdResponse;
import com.telnoren.sdk.login.core.model.SDKTimeResponse;

public class BlockLoadingView extends LinearLayout {

    /**
     * Each flag is set by its step's failure and cleared only by that same step's success.
     */
    private boolean timeError = false;
    private boolean deviceError = false;

    @BindView(R.id.loading_info)
    TextView loadingInfo;
    @BindView(R.id.retry_button)
    TextView retryButton;
    @BindView(R.id.error_image)
    ImageView errorImage;

    public BlockLoadingView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.lib_prometheus_activity_loading, this);
        // swallow clicks so they don't reach views underneath
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Binding must come after inflation, because it looks up loading_info, retry_button,
        // error_image and loading_back among the children that inflation just attached to this
        // layout.
        ButterKnife.bind(this);
    }

    public void start() {
        initTime();
    }

    public void destroy() {
        SimpleCall.getInstance().clearCallUnit();
    }

    public void finishLoading() {
        this.setVisibility(GONE);
    }

    private void initDeviceId() {
        LoginSDKCore.getInstance().getSDKDeviceId(new SimpleBaseCallBack<SDKDeviceIdResponse>() {
            @Override
            public void onStart() {
                super.onStart();
                loadingInfo.setText(getContext().getString(R.string.lib_prometheus_loading));
                errorImage.setVisibility(GONE);
            }

            @Override
            public void onSuccess(SDKDeviceIdResponse response) {
                deviceError = false;
                // The call units run only after the device id request succeeds, and then the
                // overlay is hidden.
                SimpleCall.getInstance().doCall();
                finishLoading();
            }

            @Override
            public void onFailure(int errCode, String errMessage) {
                deviceError = true;
                loadingInfo.setText(getContext().getString(R.string.lib_prometheus_loading_error));
                retryButton.setVisibility(VISIBLE);
                errorImage.setVisibility(VISIBLE);
            }
        });
    }

    private void initTime() {
        LoginSDKCore.getInstance().getSDKServerTime(new SimpleBaseCallBack<SDKTimeResponse>() {
            @Override
            public void onStart() {
                super.onStart();
                loadingInfo.setText(getContext().getString(R.string.lib_prometheus_loading));
                errorImage.setVisibility(GONE);
            }

            @Override
            public void onSuccess(SDKTimeResponse response) {
                timeError = false;
                // The time step succeeded; a device id is requested only when none is stored,
                // otherwise loading finishes right away.
                String uuid = LoginSDKUtils.getDeviceId();
                if (TextUtils.isEmpty(uuid)) {
                    initDeviceId();
                } else {
                    SimpleCall.getInstance().doCall();
                    finishLoading();
                }
            }

            @Override
            public void onFailure(int errCode, String errMessage) {
                timeError = true;
                loadingInfo.setText(getContext().getString(R.string.lib_prometheus_loading_error));
                retryButton.setVisibility(VISIBLE);
                errorImage.setVisibility(VISIBLE);

            }
        });
    }

    @OnClick(R.id.retry_button)
    public void onRetryViewClicked() {
        // Time is checked first because the device id step is reached only after the time step
        // succeeds, so a pending time failure has to be cleared before the device id step can run.
        if (timeError) {
            initTime();
        } else if (deviceError) {
            initDeviceId();
        }
    }

    @OnClick(R.id.loading_back)
    public void onBackViewClicked() {
        Context context = getContext();
        // Any other host context leaves the back click with no effect.
        if(context instanceof BaseActivity){
            ((BaseActivity)context).finish();
        }
    }
}
