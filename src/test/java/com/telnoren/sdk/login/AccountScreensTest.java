/*
 * Drives the login SDK's account pages (password recovery, password change, bound-phone change and
 * brand-name change) inside Robolectric against the local server rule, typing into fields and
 * clicking buttons through the launcher.Screens helpers. Each test opens a page from the host
 * activity with a callback that writes into the shared one-slot result array. It then waits for
 * that callback or for a tip, and checks both what the callback received and the record the server
 * now holds. Pages that need a signed-in user must be opened after signedIn, which seeds the
 * server session and the LoginSDK singleton.
 */
package com.telnoren.sdk.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.telnoren.sdk.login.callbacks.IFindBackPsdCallBack;
import com.telnoren.sdk.login.callbacks.IModifyBindPhoneCallback;
import com.telnoren.sdk.login.callbacks.IModifyNameCallBack;
import com.telnoren.sdk.login.callbacks.IModifyPsdCallBack;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import server.LocalServer;

import static launcher.Screens.click;
import static launcher.Screens.lastTip;
import static launcher.Screens.started;
import static launcher.Screens.type;

@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    /**
     * As a JUnit rule field on a fresh test instance, each test method gets its own local server
     * and its own seeded users, sessions and codes.
     */
    @Rule
    public LocalServer local = new LocalServer();

    /**
     * Every SDK page in this class is opened from this bare activity, and started(host) then picks
     * up the page it launched.
     */
    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Null means no success callback has run yet; tests both wait on it becoming non-null and
     * assert it stayed null after a refusal.
     */
    private final String[] result = new String[1];

    /** A signed-in user, as a login leaves the SDK. */
    private void signedIn(long userId) {
        // The session key and the SDK state must agree: signedIn(10001) maps "session-10001" to
        // 10001 on the server and gives the SDK session "session-10001" and user id "10001".
        local.server.sessions.put("session-" + userId, userId);
        LoginSDK.getInstance().setSessionId("session-" + userId);
        LoginSDK.getInstance().setUserId(String.valueOf(userId));
    }

    @Test
    public void foundBackPasswordLogsIn() {
        // Only success is recorded; leaving the page without finishing changes nothing the test
        // checks.
        LoginSDK.getInstance().openForgetPasswordPage(host, new IFindBackPsdCallBack() {
            @Override
            public void onUnFindBackExit() {
            }

            @Override
            public void onFindBackSuccess() {
                result[0] = "found back";
            }
        });
        Activity findBack = started(host);
        type(findBack, R.id.forget_psd_phone_num, "13800000002");
        // Asking for a code makes the server store one under "findback:13800000002"; issuedCode
        // waits for that entry before it is typed.
        click(findBack, R.id.forget_psd_verify_text);
        type(findBack, R.id.forget_psd_verify_code, SdkHelp.issuedCode(local, "findback", "13800000002"));
        type(findBack, R.id.forget_psd_password, "newpass88");
        type(findBack, R.id.forget_psd_password_confirm, "newpass88");
        // On success the callback sets result[0] to "found back", which the following wait depends
        // on.
        click(findBack, R.id.forget_psd_sure_button);
        LocalServer.await(() -> result[0] != null);

        // A fresh password login with the new password proves that recovery changed what the
        // server checks.
        SdkHelp.LoginResult callback = new SdkHelp.LoginResult();
        LoginSDK.getInstance().openLoginPage(host, callback);
        Activity login = started(host);
        click(login, R.id.password_login);
        type(login, R.id.psd_login_username_et, "13800000002");
        type(login, R.id.psd_login_password_et, "newpass88");
        click(login, R.id.psd_login_button);
        LocalServer.await(() -> callback.loggedIn != null);
        // loggedIn holds phone, session, user id and type, so index 2 is the user id; phone
        // 13800000002 belongs to user 10002.
        assertEquals("10002", callback.loggedIn[2]);
    }

    @Test
    public void wrongOldPasswordIsRefusedAndKept() {
        // User 10001's seeded password is "123456", which the assertions below read straight from
        // the server's users record.
        signedIn(10001);
        LoginSDK.getInstance().openModifyPasswordPage(host, new IModifyPsdCallBack() {
            @Override
            public void onUnModifyExit() {
            }

            @Override
            public void onModifySuccess() {
                result[0] = "changed";
            }
        }, "13800000001");
        Activity modify = started(host);
        type(modify, R.id.modify_old_psd, "not-the-password");
        type(modify, R.id.modify_new_psd, "abcdef12");
        type(modify, R.id.modify_new_psd_confirm, "abcdef12");
        click(modify, R.id.modify_submit_button);
        // The server's refusal ("account or password wrong") reaches the screen as a tip rather
        // than through the callback.
        LocalServer.await(() -> "账号或密码错误".equals(lastTip()));
        assertNull(result[0]);
        // The refused attempt must leave the stored password exactly as seeded.
        assertEquals("123456", local.server.find("users", "userId", 10001).getString("password"));

        // Only the old password is retyped; both new-password fields still hold "abcdef12" from
        // the refused attempt.
        type(modify, R.id.modify_old_psd, "123456");
        click(modify, R.id.modify_submit_button);
        LocalServer.await(() -> result[0] != null);
        assertEquals("abcdef12", local.server.find("users", "userId", 10001).getString("password"));
    }

    @Test
    public void boundPhoneChangesThroughBothCodes() {
        signedIn(10001);
        LoginSDK.getInstance().openModifyBindPhonePage(host, new IModifyBindPhoneCallback() {
            @Override
            public void onUnModifyExit() {
            }

            @Override
            public void onModifySuccess(String number) {
                result[0] = number;
            }
        }, "13800000001");
        // The first screen proves the current phone with a "phone" code and only then starts a
        // second screen for a result.
        Activity oldPhone = started(host);
        click(oldPhone, R.id.modify_phone_verify_text);
        type(oldPhone, R.id.modify_phone_verify_code, SdkHelp.issuedCode(local, "phone", "13800000001"));
        click(oldPhone, R.id.modify_phone_button);
        // The verification request is asynchronous, so the test waits until a for-result start has
        // been recorded.
        LocalServer.await(() -> shadowOf(oldPhone).peekNextStartedActivityForResult() != null);

        // The request is kept so its intent can be handed back together with the second screen's
        // result.
        ShadowActivity.IntentForResult request = shadowOf(oldPhone).peekNextStartedActivityForResult();
        Activity newPhone = started(oldPhone);
        type(newPhone, R.id.bind_phone_num, "13700000001");
        click(newPhone, R.id.bind_phone_verify_text);
        type(newPhone, R.id.bind_phone_verify_code, SdkHelp.issuedCode(local, "phone", "13700000001"));
        click(newPhone, R.id.bind_phone_button);
        // Once the new-number screen is finishing, its result code and intent are delivered to the
        // first screen by hand, which lets it report the new number to the callback.
        LocalServer.await(newPhone::isFinishing);
        shadowOf(oldPhone).receiveResult(request.intent, shadowOf(newPhone).getResultCode(), shadowOf(newPhone).getResultIntent());

        assertEquals("13700000001", result[0]);
        // The server's mobile field for user 10001 must now be the new number, not just the
        // callback's value.
        assertEquals("13700000001", local.server.find("users", "userId", 10001).getString("mobile"));
    }

    @Test
    public void nameChangeIsWhatTheServerThenHolds() {
        // User 10002 is signed in, so the brand name is written to that user's record.
        signedIn(10002);
        LoginSDK.getInstance().openModifyBrandNamePage(host, new IModifyNameCallBack() {
            @Override
            public void onUnModifyExit() {
            }

            @Override
            public void onModifySuccess(String brandName) {
                result[0] = brandName;
            }
        });
        Activity name = started(host);
        type(name, R.id.modify_name_edit, "李娜采购");
        click(name, R.id.modify_name_submit_button);
        LocalServer.await(() -> result[0] != null);
        // The stored brandName must match the text typed, showing that the callback value is what
        // the server holds.
        assertEquals("李娜采购", local.server.find("users", "userId", 10002).getString("brandName"));
    }

    @Test
    public void changingPhoneWithoutOneOnlyTells() {
        // With an empty current phone the SDK only toasts the bind-phone prompt; no page starts,
        // so the null callback is never reached here.
        LoginSDK.getInstance().openModifyBindPhonePage(host, null, "");
        assertEquals(host.getString(R.string.lib_prometheus_please__bind_phone), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
