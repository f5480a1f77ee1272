/*
 * Package-private base giving callbacks empty onStart and onEnd hooks to override.
 */
package com.telnoren.sdk.login.core.callback;

abstract class BaseCallBack {

    public void onStart(){

    }

    public void onEnd(){

    }

}
