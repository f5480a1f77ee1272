/*
 * Base bridge rule that keeps the Context it was built with for subclasses; it declares no methods
 * of its own, so page script reaches nothing through it until a subclass adds public methods
 * taking one String.
 */
package com.telnoren.talentcloud.base_web;

import android.content.Context;

import com.telnoren.talentcloud.base_web.core.BridgeRule;

public class BasicBridgeRule implements BridgeRule{
    protected Context mContext;
    public BasicBridgeRule(Context context){
        mContext =context;
    }
}
