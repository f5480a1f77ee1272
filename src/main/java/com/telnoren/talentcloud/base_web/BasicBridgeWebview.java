/*
 * Concrete BridgeWebview whose three constructors pass straight to the base class and whose bridge
 * is a BasicBridgeRule built on the view's context.
 */
package com.telnoren.talentcloud.base_web;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;

import com.telnoren.talentcloud.base_web.core.BridgeRule;
import com.telnoren.talentcloud.base_web.core.BridgeWebview;

public class BasicBridgeWebview extends BridgeWebview {
    public BasicBridgeWebview(Context context) {
        super(context);
    }

    public BasicBridgeWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BasicBridgeWebview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @NonNull
    @Override
    public BridgeRule getBridgeInterface() {
        // Runs inside the base constructor; getContext() is already set by then, and each call
        // makes a new rule.
        return new BasicBridgeRule(getContext());
    }
}
