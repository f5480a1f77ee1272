/*
 * Drives the approval centre as a logged-in seed user against the Workbench server, checking both
 * the screens and the server's approvals records. Each test logs in, opens a list from a home tab
 * button through list(), and opens a row's screen with started(). It then acts on that screen and
 * waits for it to finish before reading the toast and the record through approval(). The rule's
 * server is the state that the screens and the assertions share: the same records 90001, 90002 and
 * 90003 change on screen and in the server.
 */
package com.telnoren.talentcloud.bundle_workbench.approval;

import static com.telnoren.talentcloud.bundle_workbench.Workbench.ADMIN;
import static com.telnoren.talentcloud.bundle_workbench.Workbench.LI_NA;
import static com.telnoren.talentcloud.bundle_workbench.Workbench.at;
import static com.telnoren.talentcloud.bundle_workbench.Workbench.tap;
import static launcher.Screens.click;
import static launcher.Screens.started;
import static launcher.Screens.type;
import static launcher.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.telnoren.talentcloud.bundle_workbench.R;
import com.telnoren.talentcloud.bundle_workbench.Workbench;
import com.telnoren.talentcloud.bundle_workbench.ui.activity.ApprovalDetailActivity;
import com.telnoren.talentcloud.bundle_workbench.ui.activity.ApprovalDetailOperActivity;
import com.telnoren.talentcloud.bundle_workbench.ui.activity.ApprovalListActivity;
import com.telnoren.talentcloud.home.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.LocalServer;

/** The approval centre: the lists of the home tab's buttons, an approval's detail, agree and reject. */
@RunWith(RobolectricTestRunner.class)
public class ApprovalCenterTest {

    /**
     * A new Workbench for each test, since JUnit makes a new test instance per method; a rule
     * field has to be public.
     */
    @Rule
    public Workbench app = new Workbench();

    /** The list that a button of the home tab (待我审批 or 我申请的) opens. */
    private static Activity list(MainActivity main, int button) {
        // loggedIn leaves the 工作台 tab selected, so 首页 is chosen first to reach its buttons.
        click(withText(main.findViewById(com.telnoren.talentcloud.index.R.id.tabs), "首页"));
        click(main.findViewById(button));
        Activity list = started(main);
        // Both buttons, 待我审批 and 我申请的, open this same list class.
        assertEquals(ApprovalListActivity.class, list.getClass());
        return list;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private JSONObject approval(String recordId) {
        // Read after an action, so it shows what the request changed on the server.
        return app.server.find("approvals", "recordId", recordId);
    }

    @Test
    public void agreeingHandsTheApprovalToTheNextApprover() {
        MainActivity main = app.loggedIn(ADMIN);
        Activity list = list(main, com.telnoren.talentcloud.index.R.id.bundle_index_btn_wait);
        // at waits for the row, so this checks that both pending approvals are listed before one
        // of them is opened.
        at(list, "APP开发 付款申请");
        tap(list, "LOGO设计 付款申请");
        Activity opinion = started(list);
        // A pending row opens the screen that has the opinion field and the agree and reject
        // buttons.
        assertEquals(ApprovalDetailOperActivity.class, opinion.getClass());
        at(opinion, "鼎新设计工作室");
        assertEquals("¥3,000.00", text(opinion, R.id.tv_amount));
        View flow = opinion.findViewById(R.id.rv_flow);
        at(flow, "待审批");
        // the next approver comes in its own answer
        LocalServer.await(() -> "周倩".equals(text(opinion, R.id.tv_next_user)));

        type(opinion, R.id.et_opinion, "同意付款");
        click(opinion, R.id.bt_agree);
        // The answer comes asynchronously and the screen finishes only after it, so the toast and
        // the record are read after this wait.
        LocalServer.await(opinion::isFinishing);
        assertEquals("审批通过", ShadowToast.getTextOfLatestToast());
        // Agreeing hands 90001 on: approverId becomes 10005 and state stays 0. The next test shows
        // a last approver's agree giving state 2 and a reject giving state 3.
        assertEquals(10005L, approval("90001").getLongValue("approverId"));
        assertEquals(0, approval("90001").getIntValue("state"));

        // the pending page reloads without it; the passed page shows it waiting for the next step
        View pages = list.findViewById(R.id.pager);
        // The reload is asynchronous, so the test waits for the row to go rather than asserting at
        // once.
        LocalServer.await(() -> withText(pages, "LOGO设计 付款申请") == null);
        tap(list, "我已通过");
        at(pages, "我已通过(待后续节点审批)");
    }

    @Test
    public void theLastApproverCompletesItAndRejectingEndsIt() {
        MainActivity main = app.loggedIn(ADMIN);
        Activity list = list(main, com.telnoren.talentcloud.index.R.id.bundle_index_btn_wait);
        tap(list, "APP开发 付款申请");
        Activity opinion = started(list);
        at(opinion, "超出消费标准 3,000.00 元");
        // The next-approver row is hidden for this approval, and agreeing to it completes it with
        // state 2.
        assertEquals(View.GONE, opinion.findViewById(R.id.next_user_lay).getVisibility());
        click(opinion, R.id.bt_agree);
        LocalServer.await(opinion::isFinishing);
        assertEquals(2, approval("90002").getIntValue("state"));

        // The list is still open behind the finished opinion screen and still shows the other
        // pending row.
        tap(list, "LOGO设计 付款申请");
        opinion = started(list);
        at(opinion, "鼎新设计工作室");
        type(opinion, R.id.et_opinion, "预算不足");
        click(opinion, R.id.bt_reject);
        LocalServer.await(opinion::isFinishing);
        assertEquals("拒绝成功", ShadowToast.getTextOfLatestToast());
        assertEquals(3, approval("90001").getIntValue("state"));

        tap(list, "我已拒绝");
        // The third child of the pager is read as the 我已拒绝 page, so the title is looked for in
        // that page only.
        View rejected = ((ViewGroup) list.findViewById(R.id.pager)).getChildAt(2);
        tap(at(rejected, "LOGO设计 付款申请"));
        Activity detail = started(list);
        // A handled row opens the read-only detail, not the opinion screen.
        assertEquals(ApprovalDetailActivity.class, detail.getClass());
        // The record shows the approver's name joined by a colon to the opinion typed above.
        at(detail, "张伟：预算不足");
        assertEquals("我已拒绝", text(detail, R.id.tv_record_status));
    }

    @Test
    public void myApplicationsAreListedByState() {
        MainActivity main = app.loggedIn(LI_NA);
        Activity list = list(main, com.telnoren.talentcloud.index.R.id.bundle_index_btn_my);
        assertEquals("我申请的", ((TextView) at(list, "我申请的")).getText().toString());
        View pages = list.findViewById(R.id.pager);
        // Waiting for both rows means the page has loaded, so the check for VI设计 below does not
        // run too early.
        at(pages, "LOGO设计 付款申请");
        at(pages, "APP开发 付款申请");
        // withText does not wait; VI设计 is not on this first page of the user's applications.
        assertNull(withText(pages, "VI设计 付款申请"));
        tap(list, "已通过");
        // The 已通过 tab lists the application already approved.
        at(pages, "机票报销");
    }

    @Test
    public void anApprovalAlreadyHandledIsNotChanged() {
        app.loggedIn(ADMIN);
        // Opens the opinion route directly by ARouter for record 90003, without going through a
        // list.
        ARouter.getInstance().build("/workbench/approval_opinion")
                .withString("recordId", "90003").withString("queryType", "2").navigation();
        Activity opinion = started(null);
        at(opinion, "机票报销");
        click(opinion, R.id.bt_reject);
        LocalServer.await(opinion::isFinishing);
        // The server refuses an approval already handled with this message and leaves its state at
        // 2.
        assertEquals("该审批已处理", ShadowToast.getTextOfLatestToast());
        assertEquals(2, approval("90003").getIntValue("state"));
    }
}
