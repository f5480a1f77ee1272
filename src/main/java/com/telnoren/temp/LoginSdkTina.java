/*
 * Builds a Tina client with code 10009 and the LoginSdk config.
 */
package com.telnoren.temp;

import com.tianpeng.client.tina.Tina;

public class LoginSdkTina {

    public static Tina build(){
        return Tina.build(10009).config("LoginSdk");
    }
}
