/*
 * A text view that runs a 60-second resend countdown for a verification code and colours its text
 * to show when it may be used. Two flags hold the state: phoneNumCorrectFlag, set by callers
 * through changeVerifyState, and timerFinishFlag, set by the countdown. Only when both are true is
 * the primary colour used; otherwise the text is grey. startTimer posts one-second steps on a
 * Handler, and each step posts the next, while cancelTimer removes the pending step.
 */
package com.telnoren.sdk.login.view;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.telnoren.sdk.login.R;

public class VerifyCodeTextView extends AppCompatTextView {
    protected boolean phoneNumCorrectFlag = false;
    /**
     * Starts true, so before the first countdown only the phone flag decides the colour.
     */
    protected boolean timerFinishFlag = true;
    /**
     * Read from resources while fields are initialised, before the constructor body runs.
     * setPrimaryColor replaces it and recolours at once.
     */
    protected int primaryColor = getResources().getColor(R.color.lib_prometheus_colorPrimary);
    private Handler handler;
    private Runnable runnable;

    public VerifyCodeTextView(Context context) {
        super(context);
    }

    public VerifyCodeTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPrimaryColor(int primaryColor) {
        this.primaryColor = primaryColor;
        changeVerifyState();
    }

    public void changeVerifyState(boolean phoneNumCorrectFlag) {
        this.phoneNumCorrectFlag = phoneNumCorrectFlag;
        boolean isClickable = phoneNumCorrectFlag && timerFinishFlag;
        if (isClickable) {
            setTextColor(primaryColor);
        } else {
            setTextColor(getResources().getColor(R.color.lib_prometheus_B3B3B3));
        }
    }

    private void changeVerifyState() {
        changeVerifyState(phoneNumCorrectFlag);
    }

    public void startTimer() {
        // Removing the pending step first keeps two countdowns from running side by side and
        // overwriting each other's text.
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }
        startTimer(60);
    }

    private void startTimer(final int seconds) {
        if (handler == null) {
            handler = new Handler();
        }
        // runnable is replaced on every step, so cancelTimer and startTimer always remove the step
        // that is currently pending.
        runnable = new Runnable() {
            @Override
            public void run() {
                // Trace: startTimer(60) shows 60, and one second later this shows 59 and calls
                // startTimer(59). When seconds is 1, sTemp is 0, the re-acquisition text appears
                // and the flag turns true, about 60 seconds after the start.
                int sTemp = seconds - 1;
                if (sTemp <= 0) {
                    setText(getContext().getString(R.string.lib_prometheus_re_acquisition));
                    timerFinishFlag = true;
                    changeVerifyState();
                } else {
                    setText(getContext().getString(R.string.lib_prometheus_verify_code_re_request, String.valueOf(sTemp)));
                    timerFinishFlag = false;
                    changeVerifyState();
                    startTimer(sTemp);
                }
            }
        };
        setText(getContext().getString(R.string.lib_prometheus_verify_code_re_request, String.valueOf(seconds)));
        timerFinishFlag = false;
        changeVerifyState();
        handler.postDelayed(runnable, 1000);
    }

    /**
     * Only stops further steps. timerFinishFlag stays false and the last countdown text stays
     * shown.
     */
    public void cancelTimer() {
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }
    }

    public boolean isTimerFinished() {
        return timerFinishFlag;
    }
}
