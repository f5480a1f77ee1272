/*
 * Robolectric tests of role membership, using the 角色管理 tile, the member list of the 采购专员 role, and
 * the department-by-department picker that changes it. buyers opens that member list for a given
 * login and keeps the role screen in a field, so a test can check its counts after the member
 * screens finish. Results are checked both on screen and in the server's users records through
 * holds. A user who has only role_info_see is refused when trying to change members.
 */
package com.telnoren.talentcloud.bundle_workbench.organisation;

import static com.telnoren.talentcloud.bundle_workbench.Workbench.ADMIN;
import static com.telnoren.talentcloud.bundle_workbench.Workbench.LI_NA;
import static com.telnoren.talentcloud.bundle_workbench.Workbench.at;
import static com.telnoren.talentcloud.bundle_workbench.Workbench.awaitRow;
import static com.telnoren.talentcloud.bundle_workbench.Workbench.check;
import static com.telnoren.talentcloud.bundle_workbench.Workbench.dialogText;
import static com.telnoren.talentcloud.bundle_workbench.Workbench.tap;
import static launcher.Screens.click;
import static launcher.Screens.started;
import static launcher.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.telnoren.talentcloud.bundle_workbench.R;
import com.telnoren.talentcloud.bundle_workbench.Workbench;
import com.telnoren.talentcloud.bundle_workbench.ui.activity.RoleManageActivity;
import com.telnoren.talentcloud.bundle_workbench.ui.activity.RoleMemberActivity;
import com.telnoren.talentcloud.bundle_workbench.ui.activity.RoleMemberSelectActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.LocalServer;

/** Roles: the list with member counts, a role's members, and choosing them from the organisation. */
@RunWith(RobolectricTestRunner.class)
public class RolesTest {

    @Rule
    public Workbench app = new Workbench();

    /**
     * Set only by buyers, so it is null until that runs. Any use of it, such as awaitRow, must
     * come after buyers in the same test.
     */
    private Activity roles;

    /** The members of 采购专员, from the 角色管理 tile. */
    private Activity buyers(String phone) {
        roles = app.tile(app.loggedIn(phone), "角色管理");
        assertEquals(RoleManageActivity.class, roles.getClass());
        at(roles, "默认角色");
        at(roles, "自定义角色");
        tap(roles, "采购专员");
        Activity members = started(roles);
        assertEquals(RoleMemberActivity.class, members.getClass());
        at(members, "李娜");
        return members;
    }

    /**
     * Looks up the user record by userId and checks its roleIds array with list equality. The role
     * id must therefore be the text "11", not the number 11, and an unknown userId throws instead
     * of returning false.
     */
    private boolean holds(long userId, String tagId) {
        return app.server.find("users", "userId", userId).getJSONArray("roleIds").contains(tagId);
    }

    @Test
    public void membersChosenFromTheOrganisationJoinTheRole() {
        Activity members = buyers(ADMIN);
        click(members, R.id.bt_add_member);
        Activity top = started(members);
        assertEquals(RoleMemberSelectActivity.class, top.getClass());
        tap(top, "技术部");
        Activity department = started(top);
        // In the next test, the same step on a member who already holds the role takes the role
        // away. So check flips a row's state; it does not only add.
        check(department, "张伟", R.id.check_employee);
        click(department, R.id.bt_sure_add);

        // Confirming is asynchronous. Waiting until the department screen finishes is enough for
        // the picker to have finished too and for both users to hold role 11.
        LocalServer.await(department::isFinishing);
        assertTrue(top.isFinishing());
        assertTrue(holds(10001, "11"));
        assertTrue(holds(10002, "11"));
        at(members, "张伟");
        at(members, "李娜");
    }

    @Test
    public void theLastMemberTakenOutLeavesTheRoleEmpty() {
        Activity members = buyers(ADMIN);
        click(members, R.id.bt_add_member);
        Activity top = started(members);
        tap(top, "市场部");
        Activity department = started(top);
        check(department, "李娜", R.id.check_employee);
        click(department, R.id.bt_sure_add);

        LocalServer.await(department::isFinishing);
        assertFalse(holds(10002, "11"));
        at(members, "没有数据");
        assertNull(withText(members.findViewById(R.id.recyclerview), "李娜"));
        // the role list counts again
        awaitRow(roles, "采购专员", "0人");
    }

    @Test
    public void withoutTheRightToChangeRolesTheMembersStay() {
        app.user(LI_NA).getJSONArray("permissions").add("role_info_see");
        Activity members = buyers(LI_NA);
        click(members, R.id.bt_add_member);
        // Without the change right, the add button shows the can_not_oper dialog and starts no
        // screen. A null next-started activity confirms that nothing was launched.
        assertEquals(members.getString(R.string.bundle_workbench_can_not_oper), dialogText());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
