/*
 * Checks shared building blocks of the app after launchAsAdmin has signed in an admin. A web
 * banner ad must open BridgeWebActivity with the session's user id and identity key set as cookies
 * for the ad's URL. A RichTextView must turn tel tags and links into clickable spans that dial,
 * open outside, or open in-app. QiniuUtils must return a key shaped by the server for a real file
 * and report failure for a missing one. The tests also check that the device key equals the stored
 * device fingerprint and that the image viewer opens on the chosen picture and closes when tapped.
 */
package com.telnoren.talentcloud;

import static com.telnoren.talentcloud.index.IndexScreens.launchAsAdmin;
import static launcher.Screens.click;
import static launcher.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telnoren.talentcloud.base_web.BridgeWebActivity;
import com.telnoren.talentcloud.cache.UserCache;
import com.telnoren.talentcloud.home.MainActivity;
import com.telnoren.talentcloud.network.BuyerDeviceKey;
import com.telnoren.talentcloud.index.R;
import com.telnoren.talentcloud.utils.QiniuUtils;
import com.telnoren.talentcloud.widget.RichTextView;
import com.tencent.smtt.sdk.CookieManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import cn.com.dorrario.dfp.android.client.feature.deviceid.DeviceIdentity;
import server.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class CoreScreensTest {

    @Rule
    public LocalServer local = new LocalServer();

    @Test
    public void aWebAdOpensTheInAppPageWithTheSessionInItsCookies() {
        MainActivity main = launchAsAdmin();
        // The banner container is reached two parents up from the ad background; its child 1 is
        // the web ad.
        ViewGroup banner = (ViewGroup) main.findViewById(R.id.banner_ad_bg).getParent().getParent();
        click(banner.getChildAt(1));
        Activity web = started(main);
        assertEquals(BridgeWebActivity.class, web.getClass());
        String url = "https://m.portal.example/activity/spring";
        assertEquals(url, web.getIntent().getStringExtra("url"));
        String cookies = CookieManager.getInstance().getCookie(url);
        // The admin is user 10001, and identityKey must equal the IDENTITY value cached at login.
        assertTrue(cookies, cookies.contains("userid=10001"));
        assertTrue(cookies, cookies.contains("identityKey=" + UserCache.getInstance(main).getString("IDENTITY")));
    }

    @Test
    public void richTextDialsItsNumbersAndOpensItsLinks() {
        MainActivity main = launchAsAdmin();
        RichTextView text = new RichTextView(main);
        // Phone and link spans are both switched on before the text is set and rendered by
        // showText.
        text.setTelPhone();
        text.setTurnUrl();
        text.setRichText("请致电<tel>02312345678</tel>，详见 https://m.portal.example/help 或 https://other.example/a");
        text.showText();
        ClickableSpan[] spans = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        // Three spans are expected: one phone number and two links; the test uses index 0 as the
        // phone, 1 as the in-app link and 2 as the outside link.
        assertEquals(3, spans.length);
        // The tel tags are removed from the shown text, leaving only the number.
        assertTrue(text.getText().toString().startsWith("请致电02312345678，"));

        spans[0].onClick(text);
        // The phone span starts an activity from the application whose data is the number as a
        // tel: URI.
        assertEquals("tel:02312345678", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        spans[2].onClick(text);
        // A link on another host goes to an outside ACTION_VIEW intent carrying that URL.
        Intent outside = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals("https://other.example/a", outside.getDataString());
        spans[1].onClick(text);
        // A link on the portal's own host instead opens BridgeWebActivity with the URL as its
        // "url" extra.
        Activity web = started(main);
        assertEquals(BridgeWebActivity.class, web.getClass());
        assertEquals("https://m.portal.example/help", web.getIntent().getStringExtra("url"));
    }

    @Test
    public void anUploadTakesAKeyFromTheServerAndAnswersIt() throws IOException {
        launchAsAdmin();
        File file = File.createTempFile("receipt", ".jpg");
        // A 2048-byte zero-filled temp file; the expected key ends with its name, e.g.
        // "receipt123.jpg" gives "mobile/buyer/…/receipt123.jpg".
        Files.write(file.toPath(), new byte[2048]);
        String[] result = new String[1];
        QiniuUtils.UploadCallBack callBack = new QiniuUtils.UploadCallBack() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String key) {
                result[0] = key;
            }

            @Override
            public void onFail() {
                result[0] = "failed";
            }

            @Override
            public void onEnd() {
            }
        };
        QiniuUtils.upLoadFile(file.getPath(), callBack);
        LocalServer.await(() -> result[0] != null);
        assertTrue(result[0], result[0].startsWith("mobile/buyer/") && result[0].endsWith("/" + file.getName()));

        // The slot is reset so the second wait only sees this upload's outcome; a missing path
        // must end in onFail.
        result[0] = null;
        QiniuUtils.upLoadFile(file.getPath() + ".missing", callBack);
        LocalServer.await(() -> result[0] != null);
        assertEquals("failed", result[0]);
    }

    @Test
    public void theDeviceKeyIsTheFingerprintKeptOnTheDevice() {
        String key = BuyerDeviceKey.getInstance().getDevice_key();
        // The key handed out is 24 characters long.
        assertEquals(24, key.length());
        // a later start reads the fingerprint back from the device's store
        assertEquals(key, new DeviceIdentity().getIdentity(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void theImageViewerShowsEachPictureFromTheOneTapped() {
        MainActivity main = launchAsAdmin();
        // The image list is a bracketed, comma-separated string of two server images, and
        // "postion" (spelled as the route expects) 1 picks the second.
        ARouter.getInstance().build("/base_im/viewpager").withString("imageList", "[" + local.server.url() + "img/banner.png, "
                + local.server.url() + "img/banner2.png]").withInt("postion", 1).navigation(main);
        Activity viewer = started(main);
        // The pager is the first child of the content view; it holds both images and starts on
        // position 1.
        ViewPager pager = (ViewPager) ((ViewGroup) viewer.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        View shown = pager.getChildAt(0);
        // Tapping the shown picture closes the viewer.
        click(shown);
        assertTrue(viewer.isFinishing());
    }
}
