/*
 * Drives the app's order screens end to end under Robolectric, against a local server rule whose
 * JSON data the tests both read and check after each action. Each test first logs in through the
 * workbench's first order tile. It then opens screens by tapping or by router path, fills and
 * submits forms, waits on the server's answers, and asserts both the widgets' text and the rows
 * the server stored. The static helpers find tiles, the shown list page, dialog views and texts,
 * so each test reads as a user's steps. Step order matters, because each helper acts on the screen
 * the previous step started.
 */
package com.telnoren.talentcloud.order;

import static launcher.Screens.passwordLogin;
import static launcher.Screens.launch;
import static launcher.Screens.click;
import static launcher.Screens.recreated;
import static launcher.Screens.lastTip;
import static launcher.Screens.started;
import static launcher.Screens.type;
import static launcher.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.smtt.sdk.CookieManager;
import com.telnoren.talentcloud.home.MainActivity;
import com.telnoren.talentcloud.order.views.CategorySelectDialog;
import com.telnoren.talentcloud.order.web.OrderWorkbenchWebView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;

import server.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class OrderScreensTest {

    /**
     * JUnit makes a new test instance, and so a new rule, for each test method; tests read and
     * change the server's JSON through local.server.
     */
    @Rule
    public LocalServer local = new LocalServer();

    /**
     * The app from its launcher on the workbench tab, logged in as the seed user through the login
     * an order tile asks for.
     */
    public static MainActivity workbenchAs(String phone, String password) {
        MainActivity main = launch();
        // The workbench tab is found by its label inside the index module's tab bar, whose id
        // comes from that module's R rather than this package's.
        click(withText(main.findViewById(com.telnoren.talentcloud.index.R.id.tabs), "工作台"));
        // Tile 0 is tapped while logged out only to reach the login screen; callers tap tile 1
        // afterwards to open the order list.
        click(orderTile(main, 0));
        // The login acts on the screen started from main, so the tile tap must come first.
        passwordLogin(started(main), phone, password);
        return main;
    }

    static View orderTile(MainActivity main, int index) {
        // The main looper is idled before getChildAt so that the grid's adapter has laid out its
        // tiles; an index past the shown children gives null.
        GridView tiles = main.findViewById(com.telnoren.talentcloud.index.R.id.grid_view_order);
        shadowOf(Looper.getMainLooper()).idle();
        return tiles.getChildAt(index);
    }

    /** The screen a route opens, as the app's router starts it. */
    static Activity open(Postcard postcard) {
        // navigation() has the router start the route's activity, and started(null) hands back
        // that new screen.
        postcard.navigation();
        return started(null);
    }

    static Activity detail(long orderId, long sellerId) {
        // sellerId goes in as a long extra; the acceptance test passes 0 to open a detail by the
        // order's id alone.
        Activity detail = open(ARouter.getInstance().build("/order/detail_info").withLong("orderId", orderId).withLong("sellerId", sellerId));
        // The state title stays empty until the detail's data arrives, so callers never assert on
        // a blank screen.
        LocalServer.await(() -> !((TextView) detail.findViewById(R.id.order_detail_state_title)).getText().toString().isEmpty());
        return detail;
    }

    /** The order list of the tab shown: the one page that has loaded its rows. */
    static RecyclerView shownList(Activity list) {
        // Child 0 is the fallback; the loop then takes the child whose left edge equals the
        // pager's scroll offset, which is the page in view. For example, with scrollX 1080 it is
        // the child at left 1080, not the one at 0.
        ViewPager pager = list.findViewById(R.id.viewpager);
        View page = pager.getChildAt(0);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                page = pager.getChildAt(i);
            }
        }
        return page.findViewById(R.id.order_list_view);
    }

    static String text(Activity activity, int id) {
        // Throws ClassCastException when the id names a view that is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static View dialogButton(String text) {
        // Matches any view by its text in the newest dialog's window, not only buttons:
        // overLimitSubmit also uses it to find the dialog's title and message.
        return withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    JSONObject order(long orderId) {
        // Reads the live row from the server's data; the cancel test expects null once the order
        // is deleted.
        return local.server.find("orders", "orderId", orderId);
    }

    @Test
    public void orderTilesListTheEnterprisesOrdersByState() {
        MainActivity main = workbenchAs("13800000001", "123456");
        click(orderTile(main, 1));
        Activity list = started(main);
        assertEquals(OrderListActivity.class, list.getClass());
        RecyclerView rows = shownList(list);
        // Waits for an adapter and at least one laid-out row before counting; the seed data gives
        // this tab three orders.
        LocalServer.await(() -> rows.getAdapter() != null && rows.getChildCount() > 0);
        assertEquals(3, rows.getAdapter().getItemCount());
        View first = rows.getChildAt(0);
        assertEquals("云帆软件工作室", ((TextView) first.findViewById(R.id.order_list_item_title)).getText().toString());
        assertEquals("APP开发一期", ((TextView) first.findViewById(R.id.order_list_item_detail_tv)).getText().toString());
        assertEquals("进行中", ((TextView) first.findViewById(R.id.order_list_item_state)).getText().toString());
        assertEquals("¥ 80000.00", ((TextView) first.findViewById(R.id.order_list_item_price)).getText().toString());
        assertEquals("订单编号: 70003", ((TextView) first.findViewById(R.id.order_list_item_order_id)).getText().toString());

        click(first);
        Activity detail = started(null);
        assertEquals(OrderDetailActivity.class, detail.getClass());
        // The detail shows the total without decimals, unlike the list's two-decimal price, so the
        // wait is on the exact detail text.
        LocalServer.await(() -> "总金额 ¥ 80000".equals(text(detail, R.id.order_detail_order_price)));
        assertEquals("订单编号: 70003", text(detail, R.id.order_detail_order_id));
        assertEquals("云帆软件工作室", text(detail, R.id.order_detail_server_name));
        assertEquals("待签署订单协议", text(detail, R.id.order_detail_state_title));
    }

    @Test
    public void aCancelledOrderLeavesTheRefreshedList() {
        MainActivity main = workbenchAs("13800000001", "123456");
        click(orderTile(main, 1));
        Activity list = started(main);
        RecyclerView rows = shownList(list);
        LocalServer.await(() -> rows.getAdapter() != null && rows.getChildCount() > 0);
        // Row 1 is the second order; the wait checks that the detail's bottom bar has become
        // visible before its title is read.
        click(rows.getChildAt(1));
        Activity detail = started(null);
        LocalServer.await(() -> detail.findViewById(R.id.layoutBottom).getVisibility() == View.VISIBLE);
        assertEquals("品牌LOGO设计", text(detail, R.id.order_detail_order_title));

        // The left bottom button, once the dialog is confirmed, deletes the order. The detail
        // finishes, and the tip and the missing server row for 70002 are checked only after that.
        click(detail, R.id.btnLeft);
        click(dialogButton("确定"));
        LocalServer.await(detail::isFinishing);
        assertEquals("删除订单成功", lastTip());
        assertNull(order(70002));

        ((SmartRefreshLayout) rows.getParent()).autoRefresh();
        // After a refresh started on the list's SmartRefreshLayout parent, the three rows drop to
        // two.
        LocalServer.await(() -> rows.getAdapter().getItemCount() == 2);
    }

    @Test
    public void aNewOrdersAgreementIsPublishedFromItsBottomBar() {
        workbenchAs("13800000002", "654321");
        // As the second seed user, the detail of 70002 offers publishing the agreement on its
        // right button.
        Activity detail = detail(70002, 20001);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.layoutBottom).getVisibility());
        assertEquals("发起协议", text(detail, R.id.btnRight));
        click(detail, R.id.btnRight);
        Activity protocol = started(detail);
        assertNotNull(withText(protocol.getWindow().getDecorView(), "发起订单协议"));
        assertEquals("发起方:lina", text(protocol, R.id.order_protocol_from));

        click(protocol, R.id.order_protocol_item_add);
        ViewGroup steps = protocol.findViewById(R.id.order_protocol_item_contain);
        // One tap on add makes two stage forms in the container.
        assertEquals(2, steps.getChildCount());
        click(protocol, R.id.submit);
        assertEquals("项目阶段名称不能为空", lastTip());
        int[] fields = {R.id.pro_step_project_title, R.id.pro_step_price, R.id.pro_step_day, R.id.pro_step_content};
        String[][] values = {{"初稿", "1000", "3", "三套方案"}, {"定稿", "500", "4", "细化选定方案"}};
        String[] tips = {"项目金额不能为空", "项目用时不能为空", "项目阶段内容不能为空"};
        // Each pass fills one field of stage 0 and submits, and the tip names the next empty
        // field. After the title, the tip is about the price; the fourth field gets no submit,
        // since tips has three entries.
        for (int i = 0; i < fields.length; i++) {
            ((TextView) steps.getChildAt(0).findViewById(fields[i])).setText(values[0][i]);
            if (i < tips.length) {
                click(protocol, R.id.submit);
                assertEquals(tips[i], lastTip());
            }
        }
        // Stage 1 is filled in whole without a check, so the next submit has every field set.
        for (int i = 0; i < fields.length; i++) {
            ((TextView) steps.getChildAt(1).findViewById(fields[i])).setText(values[1][i]);
        }
        click(protocol, R.id.submit);
        LocalServer.await(protocol::isFinishing);
        assertEquals("发起协议成功", lastTip());
        // The totals add the stages: 3 + 4 = 7 days and 1000 + 500 = 1500 yuan; the views stay
        // readable after the screen finishes.
        assertEquals("7天", text(protocol, R.id.order_protocol_total_time));
        assertEquals("1500元", text(protocol, R.id.order_protocol_total_price));
        // The server keeps the stages in the order they were filled, under the order's agreement.
        JSONArray items = order(70002).getJSONObject("agreement").getJSONArray("items");
        assertEquals("初稿", items.getJSONObject(0).getString("stageName"));
        assertEquals(4, items.getJSONObject(1).getIntValue("stageDays"));
    }

    @Test
    public void anEditOverTheApprovalAmountGoesToTheChosenApprover() {
        workbenchAs("13800000001", "123456");
        Activity detail = detail(70002, 20001);
        // The edit button is looked up inside the detail's head, since the operation log can show
        // the same text.
        click(withText(detail.findViewById(R.id.order_detail_head_contain), "编辑需求"));
        Activity edit = started(detail);
        // Two pictures in the picture container show that the edit form has loaded the order.
        LocalServer.await(() -> ((ViewGroup) edit.findViewById(R.id.order_submit_pic_contain)).getChildCount() == 2);
        assertEquals("品牌LOGO设计", text(edit, R.id.service_title));
        assertEquals("LOGO设计", text(edit, R.id.service_type));
        assertEquals("鼎新设计工作室", text(edit, R.id.server_name));

        // A price of 20000 makes submit open the approval-apply screen instead of saving right
        // away.
        type(edit, R.id.service_price, "20000");
        click(edit, R.id.submit);
        Activity first = started(edit);
        assertEquals(OrderCheckApplyActivity.class, first.getClass());
        // a screen recreated (rotated) keeps the approvers
        Activity apply = recreated(first);
        // The first approver is checked by default, and an empty message is refused with a tip
        // before anything is sent.
        RadioButton approver = (RadioButton) ((ViewGroup) apply.findViewById(R.id.apply_person_contain)).getChildAt(0);
        assertEquals("周倩", approver.getText().toString());
        assertTrue(approver.isChecked());
        click(apply, R.id.submit);
        assertEquals("请填写审批留言", lastTip());
        type(apply, R.id.apply_leave_word, "品牌升级预算");
        click(apply, R.id.submit);
        // The test waits on the edit screen, not the apply screen, to finish before checking the
        // stored price.
        LocalServer.await(edit::isFinishing);
        assertEquals("编辑订单成功", lastTip());
        assertEquals("20000", order(70002).getString("orderPrice"));
        JSONArray approvals = local.server.data.getJSONArray("approvals");
        // The last approvals row is the one this submit added.
        JSONObject row = approvals.getJSONObject(approvals.size() - 1);
        assertEquals(10005, row.getIntValue("approverId"));
        assertEquals(10001, row.getIntValue("applicantId"));
        assertEquals("品牌升级预算", row.getString("approvalMessage"));

        // A fresh detail of the same order shows the new approval under its approval-record tab
        // and the edit in its log.
        Activity again = detail(70002, 20001);
        click(withText(again.findViewById(R.id.tablayout), "审批记录"));
        LocalServer.await(() -> withText(again.getWindow().getDecorView(), "审批人:周倩") != null);
        assertNotNull(withText(again.getWindow().getDecorView(), "审批中"));
        assertNotNull(withText(again.getWindow().getDecorView(), "编辑订单审批"));
        click(withText(again.findViewById(R.id.tablayout), "操作日志"));
        // the head's button reads 编辑需求 too: the log's row is the one by 张伟
        LocalServer.await(() -> withText(again.getWindow().getDecorView(), "张伟") != null);
    }

    @Test
    public void aProvidersAgreementIsSignedFromTheBottomBar() {
        workbenchAs("13800000001", "123456");
        // The enterprise's approval amount is raised to 1000000, well above this order's 80000,
        // before the detail loads.
        local.server.find("orderApproval", "enterpriseId", 1).put("approvalAmount", 1000000);
        Activity detail = detail(70003, 20002);
        assertEquals("签署协议", text(detail, R.id.btnRight));
        click(detail, R.id.btnRight);
        Activity protocol = started(detail);
        assertNotNull(withText(protocol.getWindow().getDecorView(), "签署订单协议"));
        // The total time fills in once the provider's agreement has loaded, and the totals are
        // read from it.
        LocalServer.await(() -> "60天".equals(text(protocol, R.id.order_protocol_total_time)));
        assertEquals("80000元", text(protocol, R.id.order_protocol_total_price));
        assertEquals("发起方: 云帆软件工作室", text(protocol, R.id.order_protocol_from));
        // A signing screen cannot add stages, and its stage fields are disabled.
        assertEquals(View.GONE, protocol.findViewById(R.id.order_protocol_item_add).getVisibility());
        assertTrue(!protocol.findViewById(R.id.pro_step_project_title).isEnabled());

        // The agree button is found by text inside the bottom container only.
        click(withText(protocol.findViewById(R.id.order_protocol_buttom_contain), "同意"));
        LocalServer.await(protocol::isFinishing);
        assertEquals("签署协议成功", lastTip());
        assertTrue(order(70003).getJSONObject("agreement").getBooleanValue("signed"));
    }

    @Test
    public void anEndedOrderIsEvaluatedFromItsProgress() {
        workbenchAs("13800000001", "123456");
        Activity detail = detail(70001, 20002);
        // An ended order has no bottom bar; its evaluate action sits on the progress page in the
        // pager and appears once that page loads.
        assertEquals(View.GONE, detail.findViewById(R.id.layoutBottom).getVisibility());
        LocalServer.await(() -> withText(detail.findViewById(R.id.viewpager), "评价") != null);
        click(withText(detail.findViewById(R.id.viewpager), "评价"));
        Activity evaluate = started(detail);
        assertEquals(OrderEvaluateSubmitActivity.class, evaluate.getClass());
        LocalServer.await(() -> "云帆软件工作室".equals(text(evaluate, R.id.order_eva_server_name)));

        // 中评 then back to 好评: the group keeps one grade checked, the last tapped
        RadioGroup grades = evaluate.findViewById(R.id.order_eva_select_group);
        // Tapping the second grade and then the first leaves only the first checked; the server
        // then stores type 1.
        click(grades.getChildAt(1));
        click(grades.getChildAt(0));
        assertFalse(((RadioButton) grades.getChildAt(1)).isChecked());
        // Choosing the second speed option stores speedScore 2, while quality keeps its 5.
        click(((ViewGroup) evaluate.findViewById(R.id.order_eva_work_speed)).getChildAt(1));
        type(evaluate, R.id.order_eva_detail_info, "沟通顺畅，交付略有延期");
        click(evaluate, R.id.order_eva_submit);
        LocalServer.await(evaluate::isFinishing);
        assertEquals("评价成功", lastTip());
        // The evaluate screen finishes with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(evaluate).getResultCode());
        JSONObject evaluation = order(70001).getJSONObject("evaluation");
        assertEquals(1, evaluation.getIntValue("type"));
        assertEquals(2, evaluation.getIntValue("speedScore"));
        assertEquals(5, evaluation.getIntValue("qualityScore"));
        assertEquals("沟通顺畅，交付略有延期", evaluation.getString("comment"));
    }

    @Test
    public void anAcceptanceIsSentForApprovalFromTheWorkbenchPage() throws ReflectiveOperationException {
        workbenchAs("13800000001", "123456");
        detail(70001, 20002);
        // opened as a message opens it: by the order's id alone
        Activity detail = detail(70004, 0);
        // An acceptance waiting on the user offers refuse and pass; pass opens the workbench web
        // page for this order.
        assertEquals("拒绝", text(detail, R.id.btnLeft));
        assertEquals("验收通过", text(detail, R.id.btnRight));
        click(detail, R.id.btnRight);
        Activity web = started(null);
        assertEquals(OrderWorkbenchWebActivity.class, web.getClass());
        assertTrue(web.getIntent().getStringExtra("url").endsWith("order/workbench/70004"));

        // the page's script asks for the approval through the web view's bridge
        OrderWorkbenchWebView page = web.findViewById(R.id.web_view);
        // The backUrl points at the local server's workbench page for 70004, and the other fields
        // name the stage and the two approvers offered.
        String params = "{\"acceptanceId\":5001,\"approvalUsers\":[{\"userId\":\"10002\",\"userName\":\"李娜\"},{\"userId\":\"10005\",\"userName\":\"周倩\"}],\"backUrl\":\""
                + local.server.url() + "order/workbench/70004\",\"itemAmount\":\"4000.00\",\"itemId\":1,\"itemName\":\"第一阶段\",\"subOrderId\":7000401}";
        // The bridge is the object registered under the name Android; setAccessible lets the
        // reflective call through even if its class is not public.
        Object bridge = shadowOf((WebView) page.getView()).getJavascriptInterface("Android");
        Method call = bridge.getClass().getMethod("zbjCallNative", String.class);
        call.setAccessible(true);
        // The script wraps the function name and its params string in one JSON object, as the
        // page's call would pass it.
        String script = new JSONObject().fluentPut("functionName", "orderCompleteApply").fluentPut("params", params).toJSONString();
        // a link to an outside site: it gets neither the session's cookies nor the bridge
        page.interceptUrl(page, "https://outside.example/track");
        // String.valueOf turns a null cookie string into "null", which passes, as does any cookie
        // string without userkey.
        assertFalse(String.valueOf(CookieManager.getInstance().getCookie("https://outside.example/track")).contains("userkey"));
        // While an outside url is the page's current one, the same call starts no activity.
        call.invoke(bridge, script);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        // Once the local workbench url is intercepted again, the identical call starts the apply
        // screen.
        page.interceptUrl(page, local.server.url() + "order/workbench/70004");
        call.invoke(bridge, script);
        Activity first = started(web);
        assertEquals(OrderCompleteApplyActivity.class, first.getClass());
        // a screen recreated (rotated) keeps the approvers, and only the one picked last is checked
        Activity apply = recreated(first);
        assertNotNull(withText(apply.getWindow().getDecorView(), "验收审批申请"));
        ViewGroup approvers = apply.findViewById(R.id.apply_person_contain);
        // Picking the second approver after recreation unchecks the first, and the stored approver
        // is the second.
        click(approvers.getChildAt(1));
        assertFalse(((RadioButton) approvers.getChildAt(0)).isChecked());
        type(apply, R.id.apply_leave_word, "第一阶段交付物已核对");
        click(apply, R.id.submit);
        LocalServer.await(apply::isFinishing);
        JSONArray approvals = local.server.data.getJSONArray("approvals");
        JSONObject row = approvals.getJSONObject(approvals.size() - 1);
        // The last approvals row is an approval of type 9 for order 70004, carrying the stage's
        // name in its contentDTO.
        assertEquals(9, row.getIntValue("approvalType"));
        assertEquals(70004, row.getIntValue("orderId"));
        assertEquals("新媒体运营季度服务", row.getString("taskTitle"));
        assertEquals("第一阶段", row.getJSONObject("contentDTO").getString("itemName"));
        assertEquals(10005, row.getIntValue("approverId"));
    }

    @Test
    public void aHiredProviderGetsANewOrder() {
        workbenchAs("13800000001", "123456");
        // sellerId goes in as an int extra here, while detail passes it as a long.
        Activity submit = open(ARouter.getInstance().build("/order/order_submit").withString("sellerName", "鼎新设计工作室").withInt("sellerId", 20001));
        assertEquals("鼎新设计工作室", text(submit, R.id.server_name));
        click(submit, R.id.service_type);
        // The category dialog opens once the categories have loaded; the second tap picks a child
        // of the first tap's group.
        LocalServer.await(() -> ShadowDialog.getLatestDialog() instanceof CategorySelectDialog);
        click(dialogButton("营销推广"));
        click(dialogButton("新媒体运营"));
        assertEquals("新媒体运营", text(submit, R.id.service_type));

        click(submit, R.id.submit);
        // A submit with no title is refused with a tip, and no order is written.
        assertEquals("请填写需求标题", lastTip());
        type(submit, R.id.service_title, "年会视频宣传");
        type(submit, R.id.service_price, "5000");
        type(submit, R.id.service_detail_info, "年会花絮剪辑与宣传片");
        click(submit, R.id.submit);
        Activity done = started(null);
        assertEquals(OrderSubmitSuccessActivity.class, done.getClass());
        assertEquals("需求提交成功", text(done, R.id.submit_success_tip));
        JSONArray orders = local.server.data.getJSONArray("orders");
        JSONObject order = orders.getJSONObject(orders.size() - 1);
        assertEquals("年会视频宣传", order.getString("orderTitle"));
        assertEquals(31, order.getIntValue("baseCategoryId"));
        // stripTrailingZeros and toPlainString make the check independent of scale: 5000.00
        // becomes 5E+3 and then "5000".
        assertEquals("5000", order.getBigDecimal("orderPrice").stripTrailingZeros().toPlainString());

        click(done, R.id.submit_success_detail);
        Activity detail = started(null);
        // The new order's detail shows the state waiting for an agreement to be started.
        LocalServer.await(() -> "待发起订单协议".equals(text(detail, R.id.order_detail_state_title)));
        assertEquals("年会视频宣传", text(detail, R.id.order_detail_order_title));
        assertEquals("鼎新设计工作室", text(detail, R.id.order_detail_server_name));
    }

    /**
     * Over the enterprise's limit the check answers by its overLimit code: 1 forbids, 2 submits
     * with an empty reason, 3 asks for a reason first, 4 asks for an approver.
     */
    @Test
    public void overTheLimitTheCheckAnswersByItsCode() {
        workbenchAs("13800000001", "123456");
        JSONObject setting = local.server.find("orderApproval", "enterpriseId", 1);
        JSONArray approvals = local.server.data.getJSONArray("approvals");
        // The order count and the approvals list are taken once, and each branch below checks
        // growth from them.
        int orders = local.server.data.getJSONArray("orders").size();

        // Code 1 shows the dialog without its left button, and return closes the dialog with the
        // form still open.
        setting.put("overLimit", 1);
        Activity submit = overLimitSubmit();
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.tvBtnLeft).getVisibility());
        click(dialogButton("返回"));
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
        assertTrue(!submit.isFinishing());

        // Code 2 submits at once: one more order, and one more approval whose overMessage is
        // empty.
        setting.put("overLimit", 2);
        int before = approvals.size();
        submit = overLimitSubmit();
        click(dialogButton("提交协议"));
        LocalServer.await(submit::isFinishing);
        assertEquals(orders + 1, local.server.data.getJSONArray("orders").size());
        LocalServer.await(() -> approvals.size() == before + 1);
        assertEquals("", approvals.getJSONObject(before).getString("overMessage"));
        started(null);

        // Code 3 shows an input and refuses an empty reason. The reason typed is then stored on
        // the second new approval, at index before + 1.
        setting.put("overLimit", 3);
        submit = overLimitSubmit();
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.etInput).getVisibility());
        click(dialogButton("提交协议"));
        assertEquals("请填写超额理由", lastTip());
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.etInput)).setText("全年框架合同");
        click(dialogButton("提交协议"));
        LocalServer.await(submit::isFinishing);
        LocalServer.await(() -> approvals.size() == before + 2);
        assertEquals("全年框架合同", approvals.getJSONObject(before + 1).getString("overMessage"));
        started(null);

        // Code 4 offers approval instead, and its button opens the approval-apply screen from the
        // form.
        setting.put("overLimit", 4);
        submit = overLimitSubmit();
        click(dialogButton("提交审批"));
        assertEquals(OrderCheckApplyActivity.class, started(submit).getClass());
    }

    private Activity overLimitSubmit() {
        Activity submit = open(ARouter.getInstance().build("/order/order_submit").withString("sellerName", "云帆软件工作室").withInt("sellerId", 20002));
        type(submit, R.id.service_title, "集团采购平台");
        // 200000 is above the 100000 single-order limit that the dialog's message states.
        type(submit, R.id.service_price, "200000");
        type(submit, R.id.service_detail_info, "多子公司统一采购");
        click(submit, R.id.submit);
        // The wait needs a showing dialog that has the over-limit title, so a dialog left from an
        // earlier round does not pass.
        LocalServer.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && dialogButton("超出限额") != null);
        assertNotNull(dialogButton("超出单笔限额10万元，请填写超额理由"));
        return submit;
    }
}
