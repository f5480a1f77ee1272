/*
 * A verify-code button for login that shows whether it can be pressed by its background colour:
 * the primary colour when the phone number is marked correct and no countdown runs, grey
 * otherwise. It keeps the base class's countdown unchanged.
 */
package com.telnoren.sdk.login.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.telnoren.sdk.login.R;

/**
 * 登录使用的验证码按钮，不可用状态是灰色，可用状态时主色
 */
public class LoginVerifyTextView extends VerifyCodeTextView {
    public LoginVerifyTextView(Context context) {
        super(context);
    }

    public LoginVerifyTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void changeVerifyState(boolean phoneNumCorrectFlag) {
        // This replaces the base version instead of calling it, so the text colour is no longer
        // set. The base timer and setPrimaryColor call this override, so they recolour the
        // background instead.
        this.phoneNumCorrectFlag = phoneNumCorrectFlag;
        boolean isClickable = phoneNumCorrectFlag && timerFinishFlag;
        if (isClickable) {
            setBackgroundColor(primaryColor);
        } else {
            setBackgroundColor(getResources().getColor(R.color.lib_prometheus_B3B3B3));
        }
    }
}
