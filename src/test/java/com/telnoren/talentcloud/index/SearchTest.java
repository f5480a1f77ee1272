/*
 * Robolectric tests of supplier search. They cover results from a home category or a routed search
 * word, typed keywords and their history, the sort, region and category pop-ups, paging, the empty
 * view before and after login, and the second tab of the enterprise's own suppliers. Rows are read
 * from each tab's SearchResultAdapter by brand name. awaitRows waits until those names match the
 * expected ones exactly and in order. Each gesture or pop-up choice is checked only after the list
 * has reloaded.
 */
package com.telnoren.talentcloud.index;

import static launcher.Screens.passTime;
import static launcher.Screens.launch;
import static launcher.Screens.click;
import static launcher.Screens.started;
import static launcher.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telnoren.talentcloud.home.MainActivity;
import com.telnoren.talentcloud.index.search.activity.SearchResultActivity;
import com.telnoren.talentcloud.index.search.adapter.SearchResultAdapter;
import com.telnoren.talentcloud.index.search.model.Suppliers;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import server.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Rule
    public LocalServer local = new LocalServer();

    /**
     * Child 0 of the pager is the search tab and child 1 is the supplier library. This depends on
     * child order, not on which page is selected.
     */
    private static View searchTab(Activity search) {
        return ((android.view.ViewGroup) search.findViewById(R.id.pager)).getChildAt(0);
    }

    /** The brand names of the rows shown, once a load has answered. */
    private static List<String> rows(View tab) {
        RecyclerView list = tab.findViewById(R.id.personalTabList);
        List<String> names = new ArrayList<>();
        // A hidden list, or one without an adapter, yields no names. So awaitRows with no names
        // passes both for an empty result and for a hidden list.
        if (list.getVisibility() == View.VISIBLE && list.getAdapter() != null) {
            SearchResultAdapter adapter = (SearchResultAdapter) list.getAdapter();
            for (int i = 0; i < adapter.getItemCount(); i++) {
                names.add(((Suppliers) adapter.getItem(i)).getBrandName());
            }
        }
        return names;
    }

    private static void awaitRows(View tab, String... names) {
        List<String> expected = java.util.Arrays.asList(names);
        // List equality requires the same count and order. For example, a sort is checked as the
        // same five names in a new order.
        LocalServer.await(() -> rows(tab).equals(expected));
    }

    private static Activity openSearch(Activity host, String content) {
        ARouter.getInstance().build("/index/search_result").withString("content", content).navigation(host);
        return started(host);
    }

    /**
     * Focus is set first, then the text, and then only an ENTER key-down is sent. The search must
     * therefore start on the down event.
     */
    private static void search(View tab, String word) {
        EditText field = tab.findViewById(R.id.etSearch);
        field.requestFocus();
        field.setText(word);
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    /** A finger drawn upwards over the list: load more. */
    private static void pullUp(SmartRefreshLayout layout) {
        // All three events share the same downTime. The finger moves 300 pixels up, from y 400 to
        // 100, over 20 ms, which the refresh layout takes as a load-more drag.
        long now = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 400, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 100, 100, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    /** A finger drawn downwards over the list at its top: refresh. */
    private static void pullDown(SmartRefreshLayout layout) {
        // The mirror of pullUp: y goes from 100 to 400, a 300-pixel downward drag.
        long now = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 100, 400, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 100, 400, 0));
    }

    /** The item of the pop-up last shown whose text is the given one. */
    private static void choose(String item) {
        // The main looper is idled after the pop-up is fetched, so work posted for its content
        // runs before the text is searched.
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View found = withText(content, item);
        assertNotNull(item, found);
        // The matched text may not be clickable itself, so the loop climbs to the first clickable
        // ancestor. If there is none, it clicks the highest view it reached.
        while (!found.isClickable() && found.getParent() instanceof View) {
            found = (View) found.getParent();
        }
        click(found);
    }

    @Test
    public void aHomeCategorySearchesItsSuppliersAndKeywordsAreRemembered() {
        MainActivity main = launch();
        click(withText(main.findViewById(R.id.indexTabMain), "品牌设计"));
        Activity search = started(main);
        assertEquals(SearchResultActivity.class, search.getClass());
        View tab = searchTab(search);
        awaitRows(tab, "鼎新设计", "青禾设计", "墨点设计", "方圆设计", "拾光设计");
        RecyclerView list = tab.findViewById(R.id.personalTabList);
        assertNotNull(withText(list, "浙江 杭州"));
        assertNotNull(withText(list, "好评率60%"));
        assertNotNull(withText(list, "等4个案例"));

        search(tab, "软件");
        awaitRows(tab, "云帆软件", "启明软件", "蓝桥网络", "极客工坊");
        search(tab, "成都");
        awaitRows(tab);
        // the keywords, newest first; one tapped searches again
        EditText field = tab.findViewById(R.id.etSearch);
        // Clearing the field shows the history panel again with the latest keyword first. 成都 comes
        // first because it was searched last.
        field.setText("");
        assertEquals(View.VISIBLE, tab.findViewById(R.id.layoutHistory).getVisibility());
        View history = tab.findViewById(R.id.flHistory);
        assertEquals("成都", ((TextView) ((android.view.ViewGroup) history).getChildAt(0)).getText().toString());
        click(withText(history, "软件"));
        awaitRows(tab, "云帆软件", "启明软件", "蓝桥网络", "极客工坊");

        click(tab.findViewById(R.id.ivClear));
        field.requestFocus();
        field.setText("");
        assertNull(withText(tab.findViewById(R.id.flHistory), "软件"));
    }

    @Test
    public void filtersSortNarrowByCategoryAndRegion() {
        MainActivity main = launch();
        View tab = searchTab(openSearch(main, "设计"));
        awaitRows(tab, "鼎新设计", "青禾设计", "墨点设计", "方圆设计", "拾光设计");

        click(tab.findViewById(R.id.layoutSort));
        // Sorting by sales keeps the five rows in a new order. The region then narrows them to 2,
        // and the category, chosen as 品牌设计 and then LOGO设计, narrows them to 1. Choosing 全国 drops
        // only the region filter, which gives 3 rows that still match LOGO设计.
        choose(main.getString(R.string.bundle_index_sort_sale));
        awaitRows(tab, "鼎新设计", "墨点设计", "拾光设计", "青禾设计", "方圆设计");
        assertEquals(main.getString(R.string.bundle_index_sort_sale), ((TextView) tab.findViewById(R.id.tvSort)).getText().toString());

        click(tab.findViewById(R.id.layoutArea));
        choose("浙江");
        awaitRows(tab, "鼎新设计", "青禾设计");

        click(tab.findViewById(R.id.layoutRange));
        choose("品牌设计");
        choose("LOGO设计");
        awaitRows(tab, "鼎新设计");
        assertEquals("LOGO设计", ((TextView) tab.findViewById(R.id.tvRange)).getText().toString());

        click(tab.findViewById(R.id.layoutArea));
        choose("全国");
        awaitRows(tab, "鼎新设计", "墨点设计", "方圆设计");
    }

    @Test
    public void pagesOfTenLoadUntilAShortPage() {
        MainActivity main = launch();
        View tab = searchTab(openSearch(main, ""));
        // The first page has 10 rows, and a pull-up adds a short page of 2 for 12 in all. That
        // short page ends paging, so after a second pull-up and 100 ms, the count is still 12.
        LocalServer.await(() -> rows(tab).size() == 10);
        SmartRefreshLayout refresh = tab.findViewById(R.id.personalTabMain);
        pullUp(refresh);
        LocalServer.await(() -> rows(tab).size() == 12);
        pullUp(refresh);
        passTime(100);
        assertEquals(12, rows(tab).size());
    }

    @Test
    public void noSupplierFoundOffersTheManagerOnceLoggedIn() {
        MainActivity main = launch();
        View tab = searchTab(openSearch(main, "不存在的服务"));
        View empty = tab.findViewById(R.id.emptyview);
        LocalServer.await(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals("联系客服", ((TextView) empty.findViewById(R.id.empty_view_button_text)).getText().toString());

        // Once logged in, the empty view's button reads 联系管家 instead of 联系客服, and tapping it
        // starts a tel: intent. keeper_face is awaited first so the login has landed before the
        // search opens.
        IndexScreens.logIn(main, "13800000001", "123456");
        LocalServer.await(() -> main.findViewById(R.id.keeper_face) != null);
        View again = searchTab(openSearch(main, "不存在的服务"));
        View none = again.findViewById(R.id.emptyview);
        LocalServer.await(() -> none.getVisibility() == View.VISIBLE);
        assertEquals("联系管家", ((TextView) none.findViewById(R.id.empty_view_button_text)).getText().toString());
        click(none.findViewById(R.id.empty_view_button));
        assertEquals("tel:13911112222", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }

    @Test
    public void theSupplierLibraryTabListsTheEnterprisesSuppliersOrSendsToTheSearch() {
        MainActivity main = launch();
        Activity search = openSearch(main, "");
        View library = ((android.view.ViewGroup) search.findViewById(R.id.pager)).getChildAt(1);
        View empty = library.findViewById(R.id.emptyview);
        LocalServer.await(() -> empty.getVisibility() == View.VISIBLE);
        click(withText(empty, "去添加供应商入库"));
        // Logged out, the library tab's empty-view button moves the pager back to page 0.
        assertEquals(0, ((android.support.v4.view.ViewPager) search.findViewById(R.id.pager)).getCurrentItem());

        IndexScreens.logIn(main, "13800000001", "123456");
        Activity again = openSearch(main, "");
        View mine = ((android.view.ViewGroup) again.findViewById(R.id.pager)).getChildAt(1);
        awaitRows(mine, "云帆软件");
    }

    @Test
    public void theSupplierLibraryShownEmptyShowsRowsAfterAnAddAndAPull() {
        // The seeded collections are copied aside and the live array is emptied, so the library
        // first loads empty. After they are added back, a pull-down must show them without
        // reopening the screen.
        JSONArray collections = local.server.data.getJSONArray("collections");
        List<Object> seeded = new ArrayList<>(collections);
        collections.clear();
        MainActivity main = launch();
        IndexScreens.logIn(main, "13800000001", "123456");
        View mine = ((android.view.ViewGroup) openSearch(main, "").findViewById(R.id.pager)).getChildAt(1);
        View empty = mine.findViewById(R.id.emptyview);
        LocalServer.await(() -> empty.getVisibility() == View.VISIBLE);

        collections.addAll(seeded);
        pullDown(mine.findViewById(R.id.personalTabMain));
        awaitRows(mine, "云帆软件");
    }
}
