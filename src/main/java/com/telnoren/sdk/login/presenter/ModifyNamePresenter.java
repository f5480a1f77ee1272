/*
 * p_modifyBrandName takes a name alone; p_doModifyBrandName adds the reason that ModifyNameRequest
 * sends.
 */
package com.telnoren.sdk.login.presenter;

public interface ModifyNamePresenter {

    void p_modifyBrandName(String brandName);

    void p_doModifyBrandName(String brandName, String reason);
}
