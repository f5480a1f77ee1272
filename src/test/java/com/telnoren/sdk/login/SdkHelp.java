package com.telnoren.sdk.login;

import com.telnoren.sdk.login.callbacks.ILoginCallback;

import server.LocalServer;

/**
 * What the SDK's tests share: the verify code the server issued, and a login callback that keeps
 * what the login hands its caller.
 */
final class SdkHelp {

    private SdkHelp() {
    }

    static String issuedCode(LocalServer local, String purpose, String phone) {
        // the screen takes the code once it has the server's answer to its request for one
        LocalServer.await(() -> local.server.codes.containsKey(purpose + ":" + phone) && local.server.quiet(100));
        return local.server.codes.get(purpose + ":" + phone);
    }

    static class LoginResult implements ILoginCallback {

        /** phone, sessionId, userId and type of the login; null until one succeeds */
        String[] loggedIn;

        @Override
        public void onLoginSuccess(String phone, String sessionId, String userId, int type, boolean isNewUser) {
            loggedIn = new String[]{phone, sessionId, userId, String.valueOf(type)};
        }

        @Override
        public void onUnLoginExit() {
        }

        @Override
        public void onTrail() {
        }

        @Override
        public void onTpPrivilege() {
        }

        @Override
        public void onUnRegister(String telephone) {
        }
    }
}
