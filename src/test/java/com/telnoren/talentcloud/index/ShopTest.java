/*
 * Robolectric tests that drive the shop screens against the local server rule: the shop page and
 * its four sections, the case list and case page, the supplier-library toggle, and the evaluation
 * screen with its tabs. Each test starts from a launched main screen. It reaches a shop either
 * through the banner or through the ARouter route in openShop, then moves on with follow, which
 * clicks a view and takes the activity that click started. Content arrives from the server
 * asynchronously, so reads of loaded data first wait with LocalServer.await on a condition that
 * holds only once that data is on screen.
 */
package com.telnoren.talentcloud.index;

import static launcher.Screens.passTime;
import static launcher.Screens.launch;
import static com.telnoren.talentcloud.index.IndexScreens.launchAsAdmin;
import static launcher.Screens.click;
import static launcher.Screens.started;
import static launcher.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telnoren.talentcloud.home.MainActivity;
import com.telnoren.talentcloud.im.activity.ViewPagerActivity;
import com.telnoren.talentcloud.index.shop.CaseActivity;
import com.telnoren.talentcloud.index.shop.EvaluteActivity;
import com.telnoren.talentcloud.index.shop.ExampleListActivity;
import com.telnoren.talentcloud.index.shop.ShopActivity;
import com.telnoren.talentcloud.index.youku.YoukuVideoPlayerActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import server.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    /**
     * JUnit builds a new test object, and so a new LocalServer rule, for each test method; tests
     * read and change its data, and one test stops it.
     */
    @Rule
    public LocalServer local = new LocalServer();

    /**
     * Routes to the shop with the given id from host and returns the started shop once its first
     * section has content; the wait covers only that first section.
     */
    private static Activity openShop(Activity host, String shopId) {
        ARouter.getInstance().build("/index/shop").withString("shopId", shopId).navigation(host);
        Activity shop = started(host);
        // The null check guards the cast, since the row is absent until the RecyclerView lays it
        // out; the child count then shows that the section's content has arrived.
        LocalServer.await(() -> section(shop, 0) != null && ((ViewGroup) section(shop, 0).findViewById(R.id.layoutMain)).getChildCount() > 0);
        return shop;
    }

    /**
     * getChildAt indexes the attached child views, which match adapter positions only while the
     * list is unscrolled; an index past the laid-out rows gives null.
     */
    private static View section(Activity shop, int row) {
        return ((RecyclerView) shop.findViewById(R.id.recyclerView)).getChildAt(row);
    }

    /** The shop's links follow each other: the "more" of a section, or a case of the list. */
    private static Activity follow(Activity from, View link) {
        click(link);
        return started(from);
    }

    @Test
    public void bannerOpensTheShopWithItsCasesIntroEvaluationsAndAptitudes() {
        MainActivity main = launch();
        click((View) main.findViewById(R.id.banner_ad_bg).getParent());
        Activity shop = started(main);
        assertEquals(ShopActivity.class, shop.getClass());
        // Waiting on the third section, the evaluations, rather than the first lets the section
        // checks below run after it has filled.
        LocalServer.await(() -> section(shop, 2) != null && ((ViewGroup) section(shop, 2).findViewById(R.id.layoutMain)).getChildCount() > 0);
        assertEquals("鼎新设计工作室", ((TextView) shop.findViewById(R.id.tvName)).getText().toString());
        assertEquals("浙江 杭州", ((TextView) shop.findViewById(R.id.tvAddress)).getText().toString());
        assertNotNull(withText(shop.findViewById(R.id.flTag), "VI设计"));
        // three of the shop's four cases, its intro, the evaluations' impressions, and its papers
        assertEquals(3, ((ViewGroup) section(shop, 0).findViewById(R.id.layoutMain)).getChildCount());
        assertNotNull(withText(section(shop, 0), "科技公司VI手册"));
        // A case name missing from this section shows that only part of the shop's cases appear
        // here, while the full list further down holds four.
        assertNull(withText(section(shop, 0), "咖啡店菜单设计"));
        assertNotNull(withText(section(shop, 1), "鼎新设计专注品牌视觉十年，为三百多家企业完成品牌升级。"));
        assertNotNull(withText(section(shop, 2), "专业 3"));
        assertNotNull(withText(section(shop, 2), "星河科技  好评"));
        assertNotNull(withText(section(shop, 3), "营业执照"));
        assertNotNull(withText(section(shop, 3), "设计师资格证"));

        // The section's more link opens the full case list, whose adapter is awaited until it
        // holds all four cases.
        Activity cases = follow(shop, section(shop, 0).findViewById(R.id.tvMore));
        assertEquals(ExampleListActivity.class, cases.getClass());
        RecyclerView list = cases.findViewById(R.id.recyclerView);
        LocalServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);

        // The first tile of the papers section opens the picture pager; its imageList extra is a
        // single bracketed string built from the server URL, hence the string comparison.
        Activity aptitude = follow(shop, ((ViewGroup) section(shop, 3).findViewById(R.id.layoutMain)).getChildAt(0));
        assertEquals(ViewPagerActivity.class, aptitude.getClass());
        assertEquals("[" + local.server.url() + "img/banner.png]", aptitude.getIntent().getStringExtra("imageList"));
    }

    @Test
    public void aCaseOfTheShopsCaseListOpensItsPage() {
        Activity shop = openShop(launch(), "20001");
        Activity cases = follow(shop, section(shop, 0).findViewById(R.id.tvMore));
        RecyclerView list = cases.findViewById(R.id.recyclerView);
        LocalServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        // Clicks the second row of the loaded list; the case page that opens is awaited until it
        // shows that case's name.
        Activity page = follow(cases, list.getChildAt(1));
        assertEquals(CaseActivity.class, page.getClass());
        LocalServer.await(() -> "科技公司VI手册".equals(((TextView) page.findViewById(R.id.case_name)).getText().toString()));
    }

    @Test
    public void addingTheShopToTheSupplierLibraryIsKeptAndUndone() {
        MainActivity main = launchAsAdmin();
        Activity shop = openShop(main, "20001");
        TextView add = shop.findViewById(R.id.tvAdd);
        // Waiting for the not-added label first makes sure the shop's library status has loaded
        // before the click toggles it.
        LocalServer.await(() -> "+加入供应库".equals(add.getText().toString()));
        click(add);
        LocalServer.await(() -> "已加入".equals(add.getText().toString()));

        // Opening the shop again from main shows that the added state comes back from the server
        // on a fresh page, not from the first page's view.
        Activity again = openShop(main, "20001");
        TextView added = again.findViewById(R.id.tvAdd);
        LocalServer.await(() -> "已加入".equals(added.getText().toString()));
        click(added);
        LocalServer.await(() -> "+加入供应库".equals(added.getText().toString()));
        // After the undo, the server's collections array holds exactly one entry.
        assertEquals(1, local.server.data.getJSONArray("collections").size());
    }

    @Test
    public void caseShowsItsAttributesPicturesVideoAndHires() {
        MainActivity main = launchAsAdmin();
        Activity shop = openShop(main, "20001");
        // The first case tile of the shop's first section opens that case's page.
        Activity page = follow(shop, ((ViewGroup) section(shop, 0).findViewById(R.id.layoutMain)).getChildAt(0));
        assertEquals(CaseActivity.class, page.getClass());
        LocalServer.await(() -> "连锁茶饮品牌LOGO".equals(((TextView) page.findViewById(R.id.case_name)).getText().toString()));
        ViewGroup attributes = page.findViewById(R.id.case_kv_flag_caontain);
        // the first attribute on its own row, the other two on the next
        assertEquals(2, attributes.getChildCount());
        assertEquals("餐饮", ((TextView) attributes.getChildAt(0).findViewById(R.id.case_attr_value1)).getText().toString());
        assertEquals("源文件", ((TextView) attributes.getChildAt(1).findViewById(R.id.case_attr_value2)).getText().toString());
        assertEquals("鼎新设计工作室", ((TextView) page.findViewById(R.id.case_shop_info_head_name)).getText().toString());

        ViewGroup body = page.findViewById(R.id.case_detail_info_contain);
        // The first picture sits at child 1 of the detail container, so the pager it opens starts
        // at position 0; the -1 default makes a missing extra fail.
        Activity picture = follow(page, body.getChildAt(1));
        assertEquals(ViewPagerActivity.class, picture.getClass());
        assertEquals(0, picture.getIntent().getIntExtra("postion", -1));
        Activity video = follow(page, page.findViewById(R.id.video_layout));
        assertEquals(YoukuVideoPlayerActivity.class, video.getClass());
        assertEquals("XMTIzNDU2", video.getIntent().getStringExtra("videoId"));
        // the recording plays once prepared, with its length shown
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(local.server.url() + "img/intro.mp3"), new ShadowMediaPlayer.MediaInfo(65_000, 0));
        click(page, R.id.example_audio_buttton);
        LocalServer.await(() -> "01:05".equals(((TextView) page.findViewById(R.id.example_audio_play_all_time_view)).getText().toString()));

        // hiring opens the order form
        click(page, R.id.case_hire);
        // The order screen is checked through the application's started-activity queue and
        // compared by class-name string; peek waits without consuming, then getNextStartedActivity
        // takes it.
        LocalServer.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent order = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.telnoren.talentcloud.order.OrderSubmitActivity", order.getComponent().getClassName());
        // The seller id arrives as an int extra, although the shop id was passed around as a
        // string.
        assertEquals(20001, order.getIntExtra("sellerId", 0));
        assertEquals("鼎新设计工作室", order.getStringExtra("sellerName"));
    }

    @Test
    public void aCaseWithoutAttributesShowsItsPriceAndHiringNeedsTheRightToOrder() {
        MainActivity main = launch();
        // Logs in with a second account instead of the admin, which changes what hiring does
        // below.
        IndexScreens.logIn(main, "13800000002", "654321");
        // The case route takes both the shop id and the case id, skipping the shop page.
        ARouter.getInstance().build("/index/case").withString("shopId", "20001").withString("caseId", "30002").navigation(main);
        Activity page = started(main);
        LocalServer.await(() -> "科技公司VI手册".equals(((TextView) page.findViewById(R.id.case_name)).getText().toString()));
        ViewGroup attributes = page.findViewById(R.id.case_kv_flag_caontain);
        // With no attributes, the price fills the first attribute slot.
        assertEquals("¥15000", ((TextView) attributes.getChildAt(0).findViewById(R.id.case_attr_value1)).getText().toString());
        assertEquals("完整的企业视觉识别手册。", ((TextView) page.findViewById(R.id.case_detail_info_introduce)).getText().toString());

        click(page, R.id.case_hire);
        // Hiring gives no on-screen sign to wait for, so the condition becomes true only after a
        // second of wall-clock time; then no started activity may be queued.
        long answered = System.currentTimeMillis() + 1000;
        LocalServer.await(() -> System.currentTimeMillis() > answered);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    @Test
    public void evaluationsCompareTheScoresAndListEachKind() {
        MainActivity main = launch();
        Activity shop = openShop(main, "20001");
        Activity evaluations = follow(shop, section(shop, 2).findViewById(R.id.tvMore));
        assertEquals(EvaluteActivity.class, evaluations.getClass());
        passTime(200);
        TextView total = evaluations.findViewById(R.id.tv_totalscore);
        LocalServer.await(() -> !total.getText().toString().isEmpty());
        // quality 4.2 against the trade's 4.5, speed 4 against 4.6, attitude 4.2 against 4.5
        assertEquals("4.13", total.getText().toString());
        // Quality lies (4.5 − 4.2) / 4.5 = 0.0667 below the trade, shown as 6.67%.
        assertEquals("6.67%", ((TextView) evaluations.findViewById(R.id.iv_quality)).getText().toString());
        // Because quality is below the trade's score, the lower-than-others string is shown.
        assertEquals(evaluations.getString(R.string.bundle_index_lower_than_others),
                ((TextView) evaluations.findViewById(R.id.tv_quality)).getText().toString());
        // Non-digits are stripped so only the count of good evaluations is compared, whatever
        // label surrounds it.
        assertEquals("3", ((TextView) evaluations.findViewById(R.id.tv_goodconment_num)).getText().toString().replaceAll("\\D", ""));

        // The fragment at index 0 holds the good evaluations, and three of them come from the
        // server.
        RecyclerView good = listOf(evaluations, 0);
        LocalServer.await(() -> good.getAdapter() != null && good.getAdapter().getItemCount() == 3);
        // The checkbox sits in the view two levels above the list; ticking it narrows the list
        // from three items to two.
        click(((View) good.getParent().getParent()).findViewById(R.id.checkbox));
        LocalServer.await(() -> good.getAdapter().getItemCount() == 2);

        // Switching to the bad-evaluations tab makes the fragment at index 2 load its single item.
        click(evaluations.findViewById(R.id.layout_badconment));
        RecyclerView bad = listOf(evaluations, 2);
        LocalServer.await(() -> bad.getAdapter() != null && bad.getAdapter().getItemCount() == 1);
        assertNotNull(withText(bad, "风格和要求不符。"));
    }

    @Test
    public void aFailedLoadOfMoreEvaluationsSaysSo() {
        MainActivity main = launch();
        // Shop 20002 is opened straight on the evaluations route, without the shop page.
        ARouter.getInstance().build("/index/evalute").withString("shopId", "20002").navigation(main);
        Activity evaluations = started(main);
        passTime(200);
        LocalServer.await(() -> !((TextView) evaluations.findViewById(R.id.tv_totalscore)).getText().toString().isEmpty());
        RecyclerView good = listOf(evaluations, 0);
        // The first load brings ten rows; the last of them is the one scrolled to below.
        LocalServer.await(() -> good.getAdapter() != null && good.getAdapter().getItemCount() == 10);

        // The server is stopped before the scroll, so the request for more evaluations fails.
        local.server.stop();
        good.scrollToPosition(9);
        // Idling the main looper lets the scroll be laid out; scrollToPosition reports no
        // scroll-state change, so the idle state is delivered by hand to start loading more.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        good.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        LocalServer.await(() -> evaluations.getString(R.string.bundle_index_load_data_fail).equals(ShadowToast.getTextOfLatestToast()));
        // The failed load leaves the ten rows already shown.
        assertEquals(10, good.getAdapter().getItemCount());
    }

    /**
     * Takes the fragment by its index in the support fragment manager; the assertion stops the
     * test early when that fragment is not added, since it would then have no view to search.
     */
    private static RecyclerView listOf(Activity evaluations, int tab) {
        android.support.v4.app.Fragment fragment = ((android.support.v4.app.FragmentActivity) evaluations)
                .getSupportFragmentManager().getFragments().get(tab);
        assertTrue(fragment.isAdded());
        return fragment.getView().findViewById(R.id.sticky_xrecycler);
    }
}
