/*
 * Checks the 员工管理 screens as ADMIN: a department's members, an employee's detail, the two-step add
 * and edit forms, and setting a department's manager. The forms have two steps, information and
 * then consume permissions. department() is the shared path from login to one department's level.
 * The information step validates its fields when bt_next_oper is clicked and shows a tip for the
 * first field that is missing or malformed. The add test fills the fields one at a time to walk
 * that order: name, department, role, phone, email. Results are checked on screen and in the
 * server's users and departments records.
 */
package com.telnoren.talentcloud.bundle_workbench.organisation;

import static com.telnoren.talentcloud.bundle_workbench.Workbench.ADMIN;
import static com.telnoren.talentcloud.bundle_workbench.Workbench.at;
import static com.telnoren.talentcloud.bundle_workbench.Workbench.awaitDialog;
import static com.telnoren.talentcloud.bundle_workbench.Workbench.awaitRow;
import static com.telnoren.talentcloud.bundle_workbench.Workbench.check;
import static com.telnoren.talentcloud.bundle_workbench.Workbench.dialogText;
import static launcher.Screens.passTime;
import static com.telnoren.talentcloud.bundle_workbench.Workbench.tap;
import static launcher.Screens.click;
import static launcher.Screens.started;
import static launcher.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.suke.widget.SwitchButton;
import com.telnoren.talentcloud.bundle_workbench.R;
import com.telnoren.talentcloud.bundle_workbench.Workbench;
import com.telnoren.talentcloud.bundle_workbench.ui.activity.DepartmentManagerSelectActivity;
import com.telnoren.talentcloud.bundle_workbench.ui.activity.DepartmentSettingActivity;
import com.telnoren.talentcloud.bundle_workbench.ui.activity.EditEmployeeDepartSelActivity;
import com.telnoren.talentcloud.bundle_workbench.ui.activity.EditEmployeeInfoActivity;
import com.telnoren.talentcloud.bundle_workbench.ui.activity.EditEmployeePermissionActivity;
import com.telnoren.talentcloud.bundle_workbench.ui.activity.EmployeeInfoActivity;
import com.telnoren.talentcloud.bundle_workbench.ui.activity.EmployeeManageActivity;
import com.telnoren.talentcloud.bundle_workbench.ui.activity.RoleSelectActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.LocalServer;

/** Employees: the organisation, an employee's detail, adding and editing one, a department's manager. */
@RunWith(RobolectricTestRunner.class)
public class EmployeesTest {

    /**
     * A new Workbench for each test, holding the seed organisation and users.
     */
    @Rule
    public Workbench app = new Workbench();

    /** The level of a department of the 员工管理 tile. */
    private Activity department(String name) {
        // Waiting for the company name means the organisation has loaded before a department is
        // tapped.
        Activity organisation = app.tile(app.loggedIn(ADMIN), "员工管理");
        assertEquals(EmployeeManageActivity.class, organisation.getClass());
        at(organisation, "星河科技有限公司");
        tap(organisation, name);
        return started(organisation);
    }

    private static String text(Activity activity, int id) {
        // Throws a ClassCastException if the id is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void anEmployeesDetailShowsTheirInformationAndConsumePermissions() {
        Activity market = department("市场部");
        // The department level marks its manager with this tag.
        at(market, "主管");
        tap(market, "李娜");
        Activity detail = started(market);
        assertEquals(EmployeeInfoActivity.class, detail.getClass());
        at(detail, "lina@xinghe.example");
        assertEquals("市场部", text(detail, R.id.tv_node_name));
        assertEquals("主管", text(detail, R.id.tv_manage_tag));
        // The birthday is shown as year/month/day with slashes.
        assertEquals("1992/07/08", text(detail, R.id.tv_birthdy_value));
        // The roles are joined by 、 in one text.
        assertEquals("普通员工、部门主管、采购专员", text(detail, R.id.tv_role_detail_value));
        // Climbs from the 服务外包 label to its list row, so the checks below look only inside that
        // row.
        View permission = at(detail, "服务外包");
        while (!(permission.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            permission = (View) permission.getParent();
        }
        // The row shows its switch state, its standard and its action.
        at(permission, "开");
        at(permission, "普通员工标准");
        at(permission, "提交费用审批");
        // every consume type the server returns gets its row
        at(detail, "差旅出行");
    }

    @Test
    public void anEmployeeAddedStepByStepJoinsTheirDepartment() {
        Activity organisation = app.tile(app.loggedIn(ADMIN), "员工管理");
        at(organisation, "行政部");
        click(organisation, R.id.bt_add_member);
        Activity info = started(organisation);
        assertEquals(EditEmployeeInfoActivity.class, info.getClass());
        // On an empty form the name is reported first.
        click(info, R.id.bt_next_oper);
        assertEquals("请填写用户名", dialogText());
        type(info, R.id.et_name_value, "王小明");
        click(info, R.id.bt_next_oper);
        assertEquals("请选择部门", dialogText());

        // The department field starts a selector; open() builds it from the started intent and
        // keeps its controller for destroyFinished below.
        click(info, R.id.et_department_value);
        Activity top = app.open();
        assertEquals(EditEmployeeDepartSelActivity.class, top.getClass());
        tap(top, "星河科技有限公司");
        Activity departments = app.open();
        // Ticking a department picks it at once: both selector levels finish without a confirm
        // button, and the field shows the name.
        check(departments, "行政部", R.id.check_department);
        assertTrue(departments.isFinishing() && top.isFinishing());
        assertEquals("行政部", text(info, R.id.et_department_value));
        click(info, R.id.bt_next_oper);
        assertEquals("请选择角色", dialogText());

        click(info, R.id.et_role_value);
        Activity roles = app.open();
        assertEquals(RoleSelectActivity.class, roles.getClass());
        check(roles, "采购专员", R.id.check_role);
        // Roles, unlike departments, need 确定 to be confirmed.
        tap(roles, "确定");
        assertTrue(roles.isFinishing());
        assertEquals("采购专员", text(info, R.id.et_role_value));
        // Seven digits are rejected with 手机信息格式错误; the eleven-digit number below passes.
        type(info, R.id.et_tel_value, "1390000");
        click(info, R.id.bt_next_oper);
        assertEquals("手机信息格式错误", dialogText());
        type(info, R.id.et_tel_value, "13900001111");
        click(info, R.id.bt_next_oper);
        assertEquals("请填写用户邮箱", dialogText());
        // An address without a domain is rejected with 用户邮箱格式错误.
        type(info, R.id.et_email_value, "wangxiaoming");
        click(info, R.id.bt_next_oper);
        assertEquals("用户邮箱格式错误", dialogText());
        type(info, R.id.et_email_value, "wangxiaoming@xinghe.example");
        click(info, R.id.bt_next_oper);

        // Passing every check opens the permission step.
        Activity permissions = started(info);
        assertEquals(EditEmployeePermissionActivity.class, permissions.getClass());
        LinearLayout types = permissions.findViewById(R.id.content_layout);
        // One row for each of the two consume types.
        assertEquals(2, types.getChildCount());
        // The label's grandparent is the type's row, which holds its switch.
        View outsourcing = (View) at(types, "服务外包").getParent().getParent();
        ((SwitchButton) outsourcing.findViewById(R.id.switch_predefined_authority)).setChecked(true);
        passTime(1000); // the switch tells its listener when it has slid over
        click(permissions, R.id.bt_next_oper);
        // awaitDialog waits until the dialog's texts are exactly 添加成功.
        awaitDialog("添加成功");
        // The selectors opened by open() have finished; this takes them through pause, stop and
        // destroy.
        app.destroyFinished();
        // The forms are checked as finishing only after 300 ms of the clock have passed.
        passTime(300);
        assertTrue(permissions.isFinishing() && info.isFinishing());

        JSONObject added = app.server.find("users", "mobile", "13900001111");
        assertEquals("王小明", added.getString("memberName"));
        // 行政部, picked above, is department 103.
        assertEquals(103, added.getIntValue("deptId"));
        // 采购专员 is saved as role "11", as a string.
        assertEquals(JSONArray.parseArray("[\"11\"]"), added.getJSONArray("roleIds"));
        JSONObject outsourcingConsume = added.getJSONArray("consumes").getJSONObject(0);
        // The first consume entry, type 1, is the one whose switch was turned on.
        assertEquals(1, outsourcingConsume.getIntValue("type"));
        assertTrue(outsourcingConsume.getBooleanValue("allowed"));
        // the organisation reloads: 行政部 counts the new employee
        awaitRow(organisation, "行政部", "2人");
    }

    @Test
    public void anEditedEmployeeShowsTheChange() {
        Activity market = department("市场部");
        tap(market, "李娜");
        Activity detail = started(market);
        at(detail, "lina@xinghe.example");
        tap(detail, "编辑");
        Activity info = started(detail);
        // Waiting for 市场部 means the form is filled from the employee before its fields are read.
        at(info, "市场部");
        assertEquals("李娜", text(info, R.id.et_name_value));
        assertEquals("普通员工、部门主管、采购专员", text(info, R.id.et_role_value));
        // Only the email is changed.
        type(info, R.id.et_email_value, "li.na@xinghe.example");
        click(info, R.id.bt_next_oper);

        Activity permissions = started(info);
        at(permissions, "普通员工标准");
        // The permission step is sent unchanged.
        click(permissions, R.id.bt_next_oper);
        awaitDialog("修改成功");
        passTime(300);
        assertTrue(permissions.isFinishing() && info.isFinishing());
        // The detail reloads and shows the new email.
        at(detail, "li.na@xinghe.example");
        assertEquals("li.na@xinghe.example", app.user("13800000002").getString("email"));
        // The unchanged permission step keeps standard 1 on the first consume entry.
        assertEquals(1, app.user("13800000002").getJSONArray("consumes").getJSONObject(0).getIntValue("standardId"));
    }

    @Test
    public void aDepartmentGetsTheManagerPickedFromTheOrganisation() {
        Activity technology = department("技术部");
        at(technology, "张伟");
        tap(technology, "部门设置");
        Activity setting = started(technology);
        assertEquals(DepartmentSettingActivity.class, setting.getClass());
        at(setting, "张伟");
        at(setting, "技术部");
        assertEquals("技术部", text(setting, R.id.et_department_name_value));
        // The current manager is shown, but finishing without picking one gives this tip.
        tap(setting, "完成");
        assertEquals("请选择要修改的主管人员！", dialogText());

        // The manager field starts a selector of the organisation.
        click(setting, R.id.et_department_manager_value);
        Activity top = started(setting);
        assertEquals(DepartmentManagerSelectActivity.class, top.getClass());
        tap(top, "市场部");
        Activity market = started(top);
        // Ticking an employee picks them at once and closes both selector levels.
        check(market, "李娜", R.id.check_employee);
        assertTrue(market.isFinishing() && top.isFinishing());
        assertEquals("李娜", text(setting, R.id.et_department_manager_value));
        tap(setting, "完成");
        LocalServer.await(setting::isFinishing);
        // Department 101 (技术部) now has 李娜, user 10002, as its manager.
        assertEquals(10002L, app.server.find("departments", "deptId", 101).getLongValue("managerId"));
    }
}
