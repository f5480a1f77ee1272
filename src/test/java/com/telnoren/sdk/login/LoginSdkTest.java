/*
 * Drives the login SDK's login and register pages inside Robolectric against the local server
 * rule, from a bare host activity. Login tests hand the page a shared SdkHelp.LoginResult, whose
 * loggedIn array stays null until onLoginSuccess fills it with phone, session, user id and type.
 * The tests wait on that array or on a tip, then check it against LoginSDKUtils' stored state and
 * the server's sessions. They cover SMS-code login with an empty-phone guard, password login after
 * a refusal, a login that needs a protection code from a dialog, and registration followed by
 * logout clearing the stored ids.
 */
package com.telnoren.sdk.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.telnoren.sdk.login.callbacks.ILogoutCallback;
import com.telnoren.sdk.login.callbacks.IRegisterCallBack;
import com.telnoren.sdk.login.core.LoginSDKUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.LocalServer;

import static launcher.Screens.click;
import static launcher.Screens.lastTip;
import static launcher.Screens.started;
import static launcher.Screens.type;

@RunWith(RobolectricTestRunner.class)
public class LoginSdkTest {

    @Rule
    public LocalServer local = new LocalServer();

    /**
     * A new callback per test method, so a null loggedIn really means no login has succeeded yet
     * in this test.
     */
    private final SdkHelp.LoginResult callback = new SdkHelp.LoginResult();

    /** The app's screen that calls the SDK. */
    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void smsCodeLogsInAndEmptyPhoneSendsNothing() {
        LoginSDK.getInstance().openLoginPage(host, callback);
        Activity login = started(host);
        // With the phone field empty, asking for a code only shows the phone-null tip; the
        // server's codes map stays empty, so no request was made.
        type(login, R.id.fast_login_phone_num, "");
        click(login, R.id.fast_login_get_verify);

        assertEquals(login.getString(R.string.lib_prometheus_phone_number_null), lastTip());
        assertTrue(local.server.codes.isEmpty());

        type(login, R.id.fast_login_phone_num, "13800000001");
        click(login, R.id.fast_login_get_verify);
        // The code is read before the "sent" tip is awaited; issuedCode waits until the server has
        // stored a "login:13800000001" code and reports quiet(100).
        String code = SdkHelp.issuedCode(local, "login", "13800000001");
        LocalServer.await(() -> login.getString(R.string.lib_prometheus_verification_code_has_been_sent).equals(lastTip()));

        type(login, R.id.fast_login_verify_code, code);
        click(login, R.id.fast_login_button);
        LocalServer.await(() -> callback.loggedIn != null);
        // Phone 13800000001 is user 10001; the session handed to the app must equal the one
        // LoginSDKUtils kept and the one the server maps to 10001.
        assertEquals("13800000001", callback.loggedIn[0]);
        assertEquals("10001", callback.loggedIn[2]);
        assertEquals(LoginSDKUtils.getSessionId(), callback.loggedIn[1]);
        assertEquals((Long) 10001L, local.server.sessions.get(callback.loggedIn[1]));
    }

    @Test
    public void passwordLogsInAndWrongPasswordShowsTheError() {
        LoginSDK.getInstance().openLoginPage(host, callback);
        Activity login = started(host);
        // Switching to password login must make the password form visible before its fields are
        // typed.
        click(login, R.id.password_login);
        assertEquals(View.VISIBLE, login.findViewById(R.id.psd_login_view).getVisibility());

        type(login, R.id.psd_login_username_et, "13800000002");
        type(login, R.id.psd_login_password_et, "wrong-password");
        click(login, R.id.psd_login_button);
        // A wrong password surfaces as the server's "account or password wrong" tip, and the
        // callback stays untouched.
        LocalServer.await(() -> "账号或密码错误".equals(lastTip()));
        assertNull(callback.loggedIn);

        // Only the password is retyped; the username field keeps 13800000002.
        type(login, R.id.psd_login_password_et, "654321");
        click(login, R.id.psd_login_button);
        LocalServer.await(() -> callback.loggedIn != null);
        assertEquals("10002", callback.loggedIn[2]);
        // loggedIn[3] is the login type turned into a string, "2" for this password login.
        assertEquals("2", callback.loggedIn[3]);
        // A successful password login records the username as the last one used.
        assertEquals("13800000002", LoginSDKUtils.getLastUserName());
    }

    @Test
    public void protectedAccountLogsInWithTheProtectionCode() {
        LoginSDK.getInstance().openLoginPage(host, callback);
        Activity login = started(host);
        click(login, R.id.password_login);
        type(login, R.id.psd_login_username_et, "13800000005");
        type(login, R.id.psd_login_password_et, "123456");
        click(login, R.id.psd_login_button);
        // For this account the password step makes the server issue a "protect" code and shows a
        // dialog asking for it.
        String code = SdkHelp.issuedCode(local, "protect", "13800000005");
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.login_protect_edit)).setText(code);
        // Confirming the dialog with the issued code completes the login for user 10005.
        dialog.findViewById(R.id.login_protect_ok).performClick();
        LocalServer.await(() -> callback.loggedIn != null);
        assertEquals("10005", callback.loggedIn[2]);
    }

    @Test
    public void registerThenLogout() {
        // Slot 0 takes the session id and slot 1 the user id from the register callback.
        String[] registered = new String[2];
        LoginSDK.getInstance().openRegisterPage(host, new IRegisterCallBack() {
            @Override
            public void onUnRegisterExit() {
            }

            @Override
            public void onRegisterSuccess(String sessionId, String userId) {
                registered[0] = sessionId;
                registered[1] = userId;
            }
        });
        Activity register = started(host);
        type(register, R.id.register_phone_num, "13900000009");
        click(register, R.id.register_verify_text);
        String code = SdkHelp.issuedCode(local, "register", "13900000009");
        type(register, R.id.register_verify_code, code);
        type(register, R.id.register_password, "abc12345");
        click(register, R.id.register_sure_button);
        LocalServer.await(() -> registered[0] != null);
        assertNotNull(local.server.find("users", "mobile", "13900000009"));
        // The new user exists on the server, and the SDK's stored user id is the one handed to the
        // app.
        assertEquals(LoginSDKUtils.getUserId(), registered[1]);

        boolean[] out = new boolean[1];
        LoginSDK.getInstance().doLoginOut(host, new ILogoutCallback() {
            @Override
            public void onLogoutSuccess() {
                out[0] = true;
            }

            @Override
            public void onLogoutError(int code, String message) {
            }
        });
        LocalServer.await(() -> out[0]);
        // Logout removes the session on the server and clears the SDK's stored session and user id
        // to empty strings.
        assertFalse(local.server.sessions.containsKey(registered[0]));
        assertEquals("", LoginSDKUtils.getSessionId());
        assertEquals("", LoginSDKUtils.getUserId());
    }
}
