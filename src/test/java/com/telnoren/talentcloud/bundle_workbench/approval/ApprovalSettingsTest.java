/*
 * Checks the approval-rule screens reached from the 审批设置 tile: the rule list, the departments a
 * rule applies to, and the department selector that saves a new scope. scopeOfFirstRule is the
 * shared path from login to the scope of rule 1, whose seeded departments are 技术部 and 市场部. Tests
 * then act on that scope and read the server's approvalRules record to see what was saved. Where a
 * permission matters, it is added to the seed user before logging in, so the login answer carries
 * it.
 */
package com.telnoren.talentcloud.bundle_workbench.approval;

import static com.telnoren.talentcloud.bundle_workbench.Workbench.ADMIN;
import static com.telnoren.talentcloud.bundle_workbench.Workbench.LI_NA;
import static com.telnoren.talentcloud.bundle_workbench.Workbench.at;
import static com.telnoren.talentcloud.bundle_workbench.Workbench.check;
import static com.telnoren.talentcloud.bundle_workbench.Workbench.dialogText;
import static com.telnoren.talentcloud.bundle_workbench.Workbench.tap;
import static launcher.Screens.click;
import static launcher.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telnoren.talentcloud.bundle_workbench.R;
import com.telnoren.talentcloud.bundle_workbench.Workbench;
import com.telnoren.talentcloud.bundle_workbench.ui.activity.ApprovalApplyScopeActivity;
import com.telnoren.talentcloud.bundle_workbench.ui.activity.ApprovalDepartmentSelectActivity;
import com.telnoren.talentcloud.bundle_workbench.ui.activity.ApprovalManageActivity;
import com.telnoren.talentcloud.home.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.LocalServer;

/** Approval settings: the rules, the departments a rule applies to, and adding one. */
@RunWith(RobolectricTestRunner.class)
public class ApprovalSettingsTest {

    /**
     * A new Workbench for each test, holding the seed users and rules the assertions read.
     */
    @Rule
    public Workbench app = new Workbench();

    /** The scope of the first rule, from the 审批设置 tile. */
    private Activity scopeOfFirstRule(MainActivity main) {
        Activity rules = app.tile(main, "审批设置");
        assertEquals(ApprovalManageActivity.class, rules.getClass());
        // Tapping the rule's title, which contains four spaces, expands it to show its amount
        // range and approver.
        tap(rules, "服务采购审批    类型：需求提交");
        at(rules, "¥5,000.00 - ¥50,000.00");
        at(rules, "周倩");
        // The label's count matches the two seeded departments checked below.
        tap(rules, "已应用至2 个部门");
        Activity scope = started(rules);
        assertEquals(ApprovalApplyScopeActivity.class, scope.getClass());
        at(scope, "技术部");
        at(scope, "市场部");
        return scope;
    }

    @Test
    public void addingADepartmentToARuleSavesItsScope() {
        Activity scope = scopeOfFirstRule(app.loggedIn(ADMIN));
        // The add button opens the selector's company level.
        click(scope, R.id.bt_add_member);
        Activity top = started(scope);
        assertEquals(ApprovalDepartmentSelectActivity.class, top.getClass());
        tap(top, "星河科技有限公司");
        Activity level = started(top);
        // The count goes from 2 to 3 because the selection starts from the rule's current
        // departments and adds 行政部.
        check(level, "行政部", R.id.check_department);
        assertEquals("3 部门", ((TextView) level.findViewById(R.id.tv_select_value)).getText().toString());
        click(level, R.id.bt_sure_add);

        LocalServer.await(level::isFinishing);
        // Confirming on the lower level also finishes the company level, so both selector screens
        // close together.
        assertTrue(top.isFinishing());
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // The saved ids are the two existing ones with 103 appended, all stored as strings.
        assertEquals(JSONArray.parseArray("[\"101\", \"102\", \"103\"]"), app.server.find("approvalRules", "approvalId", "1").getJSONArray("deptIds"));
        // The scope screen reloads after the save and lists the new department.
        at(scope, "行政部");
    }

    @Test
    public void aScopeConfirmedAsItIsKeepsItsDepartmentsAndAnEmptiedOneOffersNone() {
        Activity scope = scopeOfFirstRule(app.loggedIn(ADMIN));
        click(scope, R.id.bt_add_member);
        Activity top = started(scope);
        // The selector opens with the rule's two departments already counted.
        assertEquals("2 部门", ((TextView) top.findViewById(R.id.tv_select_value)).getText().toString());
        click(top, R.id.bt_sure_add);
        LocalServer.await(top::isFinishing);
        // Confirming without a change saves the same two ids.
        assertEquals(JSONArray.parseArray("[\"101\", \"102\"]"), app.server.find("approvalRules", "approvalId", "1").getJSONArray("deptIds"));
        // the scope's reload after the save has its answer
        LocalServer.await(() -> !ShadowDialog.getLatestDialog().isShowing());

        // emptied elsewhere: the pulled list shows none, and the selector then starts with none
        app.server.find("approvalRules", "approvalId", "1").put("deptIds", new JSONArray());
        ((SmartRefreshLayout) scope.findViewById(R.id.smart_layout)).autoRefresh();
        // The pulled list reads the emptied rule from the server.
        at(scope, "没有数据");
        click(scope, R.id.bt_add_member);
        assertEquals("0 部门", ((TextView) started(scope).findViewById(R.id.tv_select_value)).getText().toString());
    }

    @Test
    public void withoutTheRightToChangeApprovalsTheScopeStaysAsItIs() {
        // The seed user gets audit_set_see before logging in; it lets them reach the scope screen,
        // but not add to it.
        app.user(LI_NA).getJSONArray("permissions").add("audit_set_see");
        Activity scope = scopeOfFirstRule(app.loggedIn(LI_NA));
        click(scope, R.id.bt_add_member);
        // The add button shows the not-allowed tip instead of starting the selector.
        assertEquals(scope.getString(R.string.bundle_workbench_can_not_oper), dialogText());
        // Nothing is queued to start, so no selector opened behind the tip.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
