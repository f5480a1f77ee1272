/*
 * Robolectric tests of the user tab and account flows against the local server: settings with
 * profile and logout, cache clearing, the update offer, consumption rules, the trial request, a
 * refused login, the supplier library and photo picking. Most tests launch the main screen, with
 * or without the admin login, and reach a screen either by fromUserTab, which opens the user tab
 * and clicks a row, or by an ARouter route. tail reads the value shown at the end of a
 * settings-style row. Server data is changed through local.server.data to set up a case or read to
 * check what a request stored, and loaded values are awaited with LocalServer.await.
 */
package com.telnoren.talentcloud.index;

import static launcher.Screens.launch;
import static com.telnoren.talentcloud.index.IndexScreens.launchAsAdmin;
import static launcher.Screens.click;
import static launcher.Screens.started;
import static launcher.Screens.type;
import static launcher.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telnoren.talentcloud.cache.UserCache;
import com.telnoren.talentcloud.home.MainActivity;
import com.telnoren.talentcloud.index.shop.ShopActivity;
import com.telnoren.talentcloud.index.usercenter.activity.AboutActivity;
import com.telnoren.talentcloud.index.usercenter.activity.ProfileActivity;
import com.telnoren.talentcloud.index.usercenter.activity.SettingActivity;
import com.telnoren.talentcloud.index.usercenter.activity.SupplyActivity;
import com.telnoren.talentcloud.index.usercenter.activity.TrialActivity;
import com.telnoren.toolkit.ZbjFileManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import server.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class UserCenterTest {

    @Rule
    public LocalServer local = new LocalServer();

    /**
     * Selects the user tab by its label, clicks the view with the given id inside main_view and
     * returns the activity that click started; row is a view id, not a position.
     */
    private static Activity fromUserTab(MainActivity main, int row) {
        click(withText(main.findViewById(R.id.tabs), "我的"));
        click(main.findViewById(R.id.main_view).findViewById(row));
        return started(main);
    }

    /**
     * Reads a row's second child as its value text; a row that is not a ViewGroup, or whose second
     * child is not a TextView, throws ClassCastException.
     */
    private static String tail(View row) {
        return ((TextView) ((android.view.ViewGroup) row).getChildAt(1)).getText().toString();
    }

    @Test
    public void settingsShowTheAccountItsProfileAndLogOut() {
        MainActivity main = launchAsAdmin();
        Activity settings = fromUserTab(main, R.id.uivSetting);
        assertEquals(SettingActivity.class, settings.getClass());
        // The phone number shows with its middle four digits hidden; waiting on it also waits for
        // the account data to load.
        LocalServer.await(() -> "138****0001".equals(tail(settings.findViewById(R.id.uivPhone))));
        assertEquals("星河科技有限公司", ((TextView) settings.findViewById(R.id.tvCompany)).getText().toString());

        // The profile values below are read without an await, right after the settings data has
        // arrived.
        click(settings, R.id.layout_head);
        Activity profile = started(settings);
        assertEquals(ProfileActivity.class, profile.getClass());
        assertEquals("技术部", tail(profile.findViewById(R.id.uivDepartment)));
        assertEquals("张", ((TextView) profile.findViewById(R.id.tvFace)).getText().toString());

        // Logout asks for confirmation first; the OK button of that dialog, found by its text,
        // ends the session.
        click(settings, R.id.qrbLogout);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull(withText(confirm.getWindow().getDecorView(), "你确定要退出登录吗"));
        click(withText(confirm.getWindow().getDecorView(), settings.getString(R.string.bundle_index_ok)));
        // Settings finishes at once on OK, while the main screen's logged-out view can show later,
        // hence the await.
        assertTrue(settings.isFinishing());
        LocalServer.await(() -> main.findViewById(R.id.tvUnLogin).getVisibility() == View.VISIBLE);
        assertTrue(!UserCache.getInstance(main).isLogin());
    }

    @Test
    public void loggedOutSettingsKeepOnlyTheAccountFreeRowsAndClearTheCache() throws IOException {
        MainActivity main = launch();
        // The file goes in the file manager's directory, which the clear row measures and empties;
        // mkdirs creates that directory in case the fresh test environment lacks it.
        File cached = new File(ZbjFileManager.getInstance().getDir(), "picture.jpg");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // 1536 bytes is 1536 / 1024 = 1.5 KB, shown as 1.50KB.
            out.write(new byte[1536]);
        }
        Activity settings = fromUserTab(main, R.id.uivSetting);
        // Without a login the logout and phone rows are hidden.
        assertEquals(View.GONE, settings.findViewById(R.id.qrbLogout).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.uivPhone).getVisibility());
        assertEquals("1.50KB", tail(settings.findViewById(R.id.uivClear)));
        // Clearing runs on the click itself: the size reads 0.00B and the file is gone with no
        // wait.
        click(settings, R.id.uivClear);
        assertEquals("0.00B", tail(settings.findViewById(R.id.uivClear)));
        assertTrue(!cached.exists());
    }

    @Test
    public void updatesAreOfferedOnceADayUnlessAskedForInAbout() {
        // The server's version is raised before launch, so the start-up check finds a newer one
        // and offers it.
        local.server.data.getJSONObject("version").put("version", "1.2.0");
        MainActivity main = launch();
        LocalServer.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本", shadowOf(offer).getTitle().toString());
        // The message keeps the server's CRLF line break as it is.
        assertEquals("修复已知问题\r\n优化使用体验", shadowOf(offer).getMessage().toString());
        offer.dismiss();

        // the same day, a new start offers nothing
        ShadowAlertDialog.reset();
        MainActivity again = launch();
        Activity settings = fromUserTab(again, R.id.uivSetting);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        click(settings, R.id.uivHelp);
        Activity about = started(settings);
        assertEquals(AboutActivity.class, about.getClass());
        // The label carries the app's own version, 1.0.0, which the server's 1.2.0 exceeds.
        assertEquals("版本更新（当前1.0.0）", ((TextView) about.findViewById(R.id.tvUpgrade)).getText().toString());
        // Asking in About offers the update again even on the same day.
        click(about, R.id.tvUpgrade);
        LocalServer.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        // Once the server's version equals the current one, the check answers with a toast instead
        // of a dialog.
        local.server.data.getJSONObject("version").put("version", "1.0.0");
        click(about, R.id.tvUpgrade);
        LocalServer.await(() -> "已经是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        // a version of two parts compares as x.y.0
        ShadowToast.reset();
        local.server.data.getJSONObject("version").put("version", "1.0");
        click(about, R.id.tvUpgrade);
        LocalServer.await(() -> "已经是最新版本".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void rulesListTheConsumptionStandardsThatApply() {
        MainActivity main = launchAsAdmin();
        ARouter.getInstance().build("/index/rule").navigation(main);
        Activity rules = started(main);
        RecyclerView list = rules.findViewById(R.id.lvMain);
        // The list's child count is awaited, since its rows appear only once the rules arrive.
        LocalServer.await(() -> list.getAdapter() != null && list.getChildCount() == 2);
        View design = list.getChildAt(0);
        assertEquals("管理层标准", ((TextView) design.findViewById(R.id.tvContentTitle)).getText().toString());
        // The first standard shows both its tag and the approval tag, while the second hides its
        // tag and shows the no-approval tag.
        assertEquals(View.VISIBLE, design.findViewById(R.id.tvTag).getVisibility());
        assertEquals(View.VISIBLE, design.findViewById(R.id.tvTagApproval).getVisibility());
        assertEquals("提交费用审批", ((TextView) design.findViewById(R.id.tvContent)).getText().toString());
        View development = list.getChildAt(1);
        assertEquals(View.GONE, development.findViewById(R.id.tvTag).getVisibility());
        assertEquals(View.VISIBLE, development.findViewById(R.id.tvTagNoApproval).getVisibility());
        assertEquals("禁止下单", ((TextView) development.findViewById(R.id.tvContent)).getText().toString());
    }

    @Test
    public void aTrialIsAskedForFromTheLoginPageWithBothFields() {
        MainActivity main = launch();
        // While logged out, the top area of the main screen opens the login page.
        click(main.findViewById(R.id.layoutTop));
        Activity login = started(main);
        // The trial link's id comes from the login SDK's R class, not this module's.
        click(login, com.telnoren.sdk.login.R.id.login_tp_to_trial);
        Activity trial = started(login);
        assertEquals(TrialActivity.class, trial.getClass());

        // Empty fields are reported one at a time by toast, name before phone, so each submit
        // shows the next check.
        click(trial, R.id.qrbSubmit);
        assertEquals("请填写企业名称", ShadowToast.getTextOfLatestToast());
        type(trial, R.id.cetName, "晨光印务");
        click(trial, R.id.qrbSubmit);
        assertEquals("请填写企业联系电话", ShadowToast.getTextOfLatestToast());
        type(trial, R.id.cetPhone, "02312345678");
        click(trial, R.id.qrbSubmit);
        // The screen finishes only after the server accepts; the name the request sent is then
        // read back from the server's trials array.
        LocalServer.await(trial::isFinishing);
        assertEquals("申请提交成功，我们会尽快联系你", ShadowToast.getTextOfLatestToast());
        assertEquals("晨光印务", local.server.data.getJSONArray("trials").getJSONObject(0).getString("enterpriseName"));
    }

    @Test
    public void aRegionLineUserIsTurnedAwayAndStaysLoggedOut() {
        MainActivity main = launch();
        click(main.findViewById(R.id.layoutTop));
        Activity login = started(main);
        // Switches the login page to password login before its fields are filled.
        click(login, com.telnoren.sdk.login.R.id.password_login);
        type(login, com.telnoren.sdk.login.R.id.psd_login_username_et, "13800000003");
        type(login, com.telnoren.sdk.login.R.id.psd_login_password_et, "123456");
        click(login, com.telnoren.sdk.login.R.id.psd_login_button);
        // The server's answer for this account turns the login away with a toast, and the user
        // cache stays logged out.
        LocalServer.await(() -> "App暂不支持区域线用户使用，请在PC端使用".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!UserCache.getInstance(main).isLogin());
    }

    @Test
    public void theEnterprisesSupplierLibraryOpensItsShops() {
        MainActivity main = launchAsAdmin();
        Activity supply = fromUserTab(main, R.id.uivTalent);
        assertEquals(SupplyActivity.class, supply.getClass());
        RecyclerView list = supply.findViewById(R.id.personalTabList);
        // The enterprise's library holds one shop, whose row shows its name and deal count.
        LocalServer.await(() -> list.getChildCount() == 1);
        assertNotNull(withText(list, "云帆软件"));
        assertNotNull(withText(list, "成交58笔"));
        click(list.getChildAt(0));
        Activity shop = started(supply);
        assertEquals(ShopActivity.class, shop.getClass());
        // The shop id reaches the shop screen as a string extra.
        assertEquals("20002", shop.getIntent().getStringExtra("shopId"));
    }

    @Test
    public void photosPickedWithTheCameraAllowedAreListed() {
        MainActivity main = launch();
        ARouter.getInstance().build("/index/photoSelect").navigation(main);
        Activity photos = started(main);
        // Without the camera permission the button starts nothing for a result.
        click(photos, R.id.bt_test_matisse);
        assertNull(shadowOf(photos).getNextStartedActivityForResult());

        // Granting the permission through the application shadow lets the next click start the
        // picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(photos, R.id.bt_test_matisse);
        Intent picker = shadowOf(photos).getNextStartedActivityForResult().intent;
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // receiveResult hands the picked content Uri back as the picker's result.
        shadowOf(photos).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(picked));
        RecyclerView list = photos.findViewById(R.id.index_photo_recyclerview);
        LocalServer.await(() -> list.getChildCount() == 1);
        // Each row shows its index, a dot and the Uri, so the one picked photo reads "0. "
        // followed by its Uri.
        assertNotNull(withText(list, "0. " + picked));
    }
}
