/*
 * Checks the consumption-standard screens reached from the 消费标准设置 tile: a consume type's
 * standards, the users that standard 1 applies to, and three ways of changing them. A user can be
 * removed, added by role, or added from a department. scopeOfFirstStandard takes each test from
 * login to the scope of 普通员工标准, seeded with 李娜 (10002) and 周倩 (10005). userIds() reads what the
 * server then holds for standard 1. The adding screens chain: the scope starts a role or
 * department selector, which starts a member level, and confirming at the last level finishes each
 * level before it.
 */
package com.telnoren.talentcloud.bundle_workbench.consumption;

import static com.telnoren.talentcloud.bundle_workbench.Workbench.ADMIN;
import static com.telnoren.talentcloud.bundle_workbench.Workbench.LI_NA;
import static com.telnoren.talentcloud.bundle_workbench.Workbench.at;
import static com.telnoren.talentcloud.bundle_workbench.Workbench.check;
import static com.telnoren.talentcloud.bundle_workbench.Workbench.dialogText;
import static com.telnoren.talentcloud.bundle_workbench.Workbench.tap;
import static com.telnoren.talentcloud.bundle_workbench.Workbench.tapInDialog;
import static launcher.Screens.click;
import static launcher.Screens.started;
import static launcher.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telnoren.talentcloud.bundle_workbench.R;
import com.telnoren.talentcloud.bundle_workbench.Workbench;
import com.telnoren.talentcloud.bundle_workbench.ui.activity.ConsumeApplyScopeActivity;
import com.telnoren.talentcloud.bundle_workbench.ui.activity.ConsumeRoleMemberSelectActivity;
import com.telnoren.talentcloud.bundle_workbench.ui.activity.ConsumeRoleSelectActivity;
import com.telnoren.talentcloud.bundle_workbench.ui.activity.ConsumeScopeUserSelectActivity;
import com.telnoren.talentcloud.bundle_workbench.ui.activity.ConsumptionManageActivity;
import com.telnoren.talentcloud.home.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.LocalServer;

/** Consumption standards: the standards of each consume type, and the users a standard applies to. */
@RunWith(RobolectricTestRunner.class)
public class ConsumptionStandardsTest {

    /**
     * A new Workbench for each test, holding the seed standards and users.
     */
    @Rule
    public Workbench app = new Workbench();

    /** The users of the first standard, from the 消费标准设置 tile. */
    private Activity scopeOfFirstStandard(MainActivity main) {
        Activity standards = app.tile(main, "消费标准设置");
        assertEquals(ConsumptionManageActivity.class, standards.getClass());
        // The consume types load as tabs; this waits until 差旅出行 is among them.
        at(standards.findViewById(R.id.tabs), "差旅出行");
        tap(standards, "普通员工标准");
        // Opening the standard shows its single-payment limit in this format.
        at(standards, "单笔不超过 ¥ 20000.00");
        tap(standards, "应用范围");
        Activity scope = started(standards);
        assertEquals(ConsumeApplyScopeActivity.class, scope.getClass());
        at(scope, "李娜");
        // Each user row shows the user's department and role joined by a slash.
        at(scope, "行政部 / 普通员工");
        return scope;
    }

    private JSONArray userIds() {
        // The ids are held as strings, so the expected arrays below use strings too.
        return app.server.find("consumeStandards", "standardId", "1").getJSONArray("userIds");
    }

    @Test
    public void aUserTakenOutOfTheScopeIsGone() {
        Activity scope = scopeOfFirstStandard(app.loggedIn(ADMIN));
        tap(scope, "周倩");
        // The dialog's texts are joined by "|", so the question comes first and the buttons follow
        // it.
        assertTrue(dialogText().startsWith("将 周倩 移出应用范围？"));
        tapInDialog("移出");
        // Removal reloads the list asynchronously, so the test waits for the row to go.
        LocalServer.await(() -> withText(scope.getWindow().getDecorView(), "周倩") == null);
        // The seed [10002, 10005] without 周倩 leaves [10002].
        assertEquals(JSONArray.parseArray("[\"10002\"]"), userIds());
    }

    @Test
    public void usersAddedByRoleJoinTheScope() {
        Activity scope = scopeOfFirstStandard(app.loggedIn(ADMIN));
        click(scope, R.id.bt_add_member);
        // The add button opens a sheet offering adding by role or by department.
        tapInDialog("按角色添加");
        Activity roles = started(scope);
        assertEquals(ConsumeRoleSelectActivity.class, roles.getClass());
        tap(roles, "管理员");
        Activity members = started(roles);
        assertEquals(ConsumeRoleMemberSelectActivity.class, members.getClass());
        check(members, "张伟", R.id.check_employee);
        // Two current users plus 张伟 give 3.
        assertEquals("3 人", ((TextView) members.findViewById(R.id.tv_select_value)).getText().toString());
        click(members, R.id.bt_sure_add);

        LocalServer.await(members::isFinishing);
        assertTrue(roles.isFinishing());
        // 10001 is appended after the two existing ids.
        assertEquals(JSONArray.parseArray("[\"10002\", \"10005\", \"10001\"]"), userIds());
        // The scope reloads and lists the added user.
        at(scope, "张伟");
    }

    @Test
    public void usersAddedFromADepartmentJoinTheScope() {
        Activity scope = scopeOfFirstStandard(app.loggedIn(ADMIN));
        click(scope, R.id.bt_add_member);
        tapInDialog("按部门添加");
        Activity top = started(scope);
        assertEquals(ConsumeScopeUserSelectActivity.class, top.getClass());
        tap(top, "技术部");
        Activity department = started(top);
        // Waiting for a row first means the initial load is done before its count is taken.
        at(department, "张伟");
        RecyclerView rows = department.findViewById(R.id.recyclerview);
        int count = rows.getAdapter().getItemCount();
        ((SmartRefreshLayout) department.findViewById(R.id.smart_layout)).autoRefresh();
        // the refreshed level shows its rows once, not after the rows it had
        LocalServer.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(count, rows.getAdapter().getItemCount());

        // 前端组 is a group inside 技术部 and opens one more level.
        tap(department, "前端组");
        Activity team = started(department);
        check(team, "陈晨", R.id.check_employee);
        click(team, R.id.bt_sure_add);
        LocalServer.await(team::isFinishing);
        // Confirming at the group level finishes all three selector levels.
        assertTrue(department.isFinishing() && top.isFinishing());
        // Only membership is checked here, not the order of the ids.
        assertTrue(userIds().contains("10006"));
        at(scope, "陈晨");
    }

    @Test
    public void withoutTheRightToChangeStandardsNoUserIsAdded() {
        // consume_set_see lets the user reach the scope screen but not change it.
        app.user(LI_NA).getJSONArray("permissions").add("consume_set_see");
        Activity scope = scopeOfFirstStandard(app.loggedIn(LI_NA));
        click(scope, R.id.bt_add_member);
        assertEquals(scope.getString(R.string.bundle_workbench_can_not_oper), dialogText());
        // Tapping a user shows the same not-allowed tip instead of the removal question.
        tap(scope, "周倩");
        assertEquals(scope.getString(R.string.bundle_workbench_can_not_oper), dialogText());
        // No removal button was offered.
        assertNull(withText(scope.getWindow().getDecorView(), "移出"));
    }
}
