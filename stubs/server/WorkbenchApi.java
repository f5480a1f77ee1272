/*
 * Part of the server stand-in (see ApiServer): the workbench's paths. The organisation (the
 * enterprise as root node "0", its departments and users), roles, approval rules, consumption
 * standards, approvals and the enterprise's information, all scoped to the caller's enterprise.
 *
 * An approvals row: recordId, approverId (who it waits for), applicantId, state (0 waiting at
 * approverId, 2 approved, 3 rejected, 4 withdrawn); optionally taskTitle, classification, amount,
 * overAmount, overMessage, shopId, orderId, createTime (ms), nextApproverIds (who may take the
 * next step) and steps (one per approver: userId, state 1 waiting / 2 approved / 3 rejected,
 * message, time). The app's states are 1 ongoing, 2 approved, 3 rejected, 4 withdrawn.
 */
package server;

import static server.ApiServer.fail;
import static server.ApiServer.ok;
import static server.AppApi.enterprise;
import static server.AppApi.withUser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class WorkbenchApi {

    static final int NOT_FOUND = 1004;

    private WorkbenchApi() {
    }

    static void register(ApiServer s) {
        s.route("manage/getDepartmentAndEmployeeNodes", r -> withUser(s, r, me -> {
            JSONObject e = enterprise(s, me);
            JSONObject tree = new JSONObject();
            tree.put("organizeId", e.getString("enterpriseId"));
            tree.put("organizationName", e.getString("enterpriseName"));
            tree.put("rootNode", node(s, me, 0));
            return ok(tree);
        }));
        s.route("manage/getContextInfoOnNode", r -> withUser(s, r, me -> {
            JSONObject department = department(s, me, r.string("nodeId"));
            JSONObject manager = department == null ? null : s.find("users", "userId", department.get("managerId"));
            if (manager == null) {
                return ok(null);
            }
            JSONObject info = new JSONObject();
            info.put("userId", manager.getString("userId"));
            info.put("memberName", manager.getString("memberName"));
            return ok(info);
        }));
        s.route("manage/editDepartment", r -> withUser(s, r, me -> {
            JSONObject department = department(s, me, r.string("nodeId"));
            if (department == null) {
                return fail(NOT_FOUND, "部门不存在");
            }
            department.put("managerId", Long.valueOf(r.string("userId")));
            return ok(null);
        }));

        s.route("manage/getEmployeeBaseinfo", r -> withUser(s, r, me -> {
            JSONObject user = employee(s, me, r.string("userId"));
            return user == null ? fail(NOT_FOUND, "员工不存在") : ok(member(s, user));
        }));
        s.route("manage/getEmployeeConsumePermission", r -> withUser(s, r, me -> {
            JSONObject user = employee(s, me, r.string("userId"));
            return user == null ? fail(NOT_FOUND, "员工不存在") : ok(consumes(s, user));
        }));
        s.route("manage/addEmployee", r -> withUser(s, r, me -> {
            JSONObject user = new JSONObject();
            user.put("userId", OrderApi.nextId(s, "users", "userId", 1));
            user.put("enterpriseId", me.get("enterpriseId"));
            user.put("permissions", new JSONArray());
            user.put("headUrl", "");
            writeEmployee(user, r);
            user.put("nickName", user.get("memberName"));
            user.put("brandName", user.get("memberName"));
            s.data.getJSONArray("users").add(user);
            return message(user.getString("userId"), "添加成功");
        }));
        s.route("manage/editEmployee", r -> withUser(s, r, me -> {
            JSONObject user = employee(s, me, r.string("memberId"));
            if (user == null) {
                return fail(NOT_FOUND, "员工不存在");
            }
            writeEmployee(user, r);
            return message(null, "修改成功");
        }));

        s.route("manage/getRoleList", r -> withUser(s, r, me -> {
            JSONArray defaults = new JSONArray();
            JSONArray customs = new JSONArray();
            for (JSONObject role : OrderApi.rows(s, "roles", me)) {
                JSONObject form = new JSONObject();
                form.put("tagId", role.getString("tagId"));
                form.put("tagName", role.getString("tagName"));
                form.put("roleName", role.getString("tagName"));
                form.put("type", role.getIntValue("type"));
                form.put("default", role.getIntValue("type") != 1);
                form.put("memberCount", roleMembers(s, me, role, null).size());
                (role.getIntValue("type") == 1 ? customs : defaults).add(form);
            }
            JSONObject answer = new JSONObject();
            answer.put("defaultForms", defaults);
            answer.put("customForms", customs);
            return ok(answer);
        }));
        s.route("manage/getRoleMemberList", r -> withUser(s, r, me -> {
            JSONObject role = s.find("roles", "tagId", r.string("tagId"));
            if (role == null || !same(role, me)) {
                return fail(NOT_FOUND, "角色不存在");
            }
            JSONArray members = new JSONArray();
            for (JSONObject user : roleMembers(s, me, role, r.params.getJSONArray("memberStatus"))) {
                JSONObject form = new JSONObject();
                for (String key : new String[]{"userId", "memberName", "memberEmail", "memberMobile", "ageInfo", "memberStatus"}) {
                    form.put(key, member(s, user).get(key));
                }
                JSONObject node = new JSONObject();
                node.put("nodeId", String.valueOf(user.getLongValue("deptId")));
                node.put("nodeName", nodeName(s, me, user.getLongValue("deptId")));
                node.put("nodeFullName", fullName(s, me, user.getLongValue("deptId")));
                form.put("nodes", node);
                members.add(form);
            }
            JSONObject answer = new JSONObject();
            answer.put("organizeId", role.getString("tagId"));
            answer.put("members", members);
            return ok(answer);
        }));
        s.route("manage/addRoleMember", r -> withUser(s, r, me -> changeRole(s, me, r, true)));
        s.route("manage/removeRoleMember", r -> withUser(s, r, me -> changeRole(s, me, r, false)));

        s.route("manage/getApprovalList", r -> withUser(s, r, me -> {
            JSONArray list = new JSONArray();
            for (JSONObject rule : rows(s, "approvalRules")) {
                if (same(rule, me)) {
                    list.add(approvalRule(s, me, rule));
                }
            }
            return ok(list);
        }));
        s.route("manage/getQueryApplicationList", r -> withUser(s, r, me -> {
            JSONObject rule = s.find("approvalRules", "approvalId", r.string("approvalId"));
            return rule == null || !same(rule, me) ? fail(NOT_FOUND, "审批规则不存在") : ok(ruleDepartments(s, me, rule));
        }));
        s.route("manage/updateApprovalList", r -> withUser(s, r, me -> {
            JSONObject rule = s.find("approvalRules", "approvalId", r.string("approvalId"));
            if (rule == null || !same(rule, me)) {
                return fail(NOT_FOUND, "审批规则不存在");
            }
            JSONArray ids = new JSONArray();
            JSONArray departments = r.params.getJSONArray("departments");
            for (int i = 0; departments != null && i < departments.size(); i++) {
                ids.add(departments.getJSONObject(i).getString("departmentId"));
            }
            rule.put("deptIds", ids);
            return ok(null);
        }));

        s.route("manage/getConsumeStandardList", r -> withUser(s, r, me -> {
            JSONArray list = new JSONArray();
            for (JSONObject standard : rows(s, "consumeStandards")) {
                String type = r.string("type");
                if (same(standard, me) && (type == null || type.equals(standard.getString("serviceType")))) {
                    JSONObject vo = new JSONObject();
                    vo.put("standardId", standard.getString("standardId"));
                    vo.put("standardName", standard.getString("standardName"));
                    vo.put("serviceType", standard.getString("serviceType"));
                    vo.put("amount", standard.getJSONArray("amounts"));
                    list.add(vo);
                }
            }
            return ok(list);
        }));
        s.route("manage/getConsumeStandardDetailList", r -> withUser(s, r, me -> {
            JSONObject standard = s.find("consumeStandards", "standardId", r.string("standardId"));
            return standard == null || !same(standard, me) ? fail(NOT_FOUND, "消费标准不存在") : ok(standardScope(s, me, standard));
        }));
        s.route("manage/setConsumeStandardList", r -> withUser(s, r, me -> {
            JSONObject standard = s.find("consumeStandards", "standardId", r.string("id"));
            if (standard == null || !same(standard, me)) {
                return fail(NOT_FOUND, "消费标准不存在");
            }
            standard.put("userIds", r.params.getJSONArray("userIds") != null ? r.params.getJSONArray("userIds") : new JSONArray());
            if (r.string("standardName") != null) {
                standard.put("standardName", r.string("standardName"));
            }
            JSONArray outsource = r.params.getJSONArray("outsource");
            for (int i = 0; outsource != null && i < outsource.size(); i++) {
                for (Object o : standard.getJSONArray("amounts")) {
                    JSONObject amount = (JSONObject) o;
                    if (amount.getString("classificationId").equals(outsource.getJSONObject(i).getString("classificationId"))) {
                        amount.put("amount", outsource.getJSONObject(i).getString("amount"));
                    }
                }
            }
            return message(null, "修改成功");
        }));

        s.route("approval/queryApproval", r -> withUser(s, r, me -> {
            String queryType = r.string("queryType");
            int state = (int) r.number("state", 1);
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject row : rows(s, "approvals")) {
                int shown = "1".equals(queryType) ? (row.getLongValue("applicantId") == me.getLongValue("userId") ? appState(row) : 0) : myState(row, me);
                if (shown == state) {
                    found.add(row);
                }
            }
            found.sort((a, b) -> Long.compare(b.getLongValue("createTime"), a.getLongValue("createTime")));
            int size = (int) r.number("pageSize", 20);
            int from = (int) (r.number("currentPage", 1) - 1) * size;
            JSONArray page = new JSONArray();
            for (int i = Math.max(from, 0); i < Math.min(from + size, found.size()); i++) {
                page.add(record(s, found.get(i), me, queryType));
            }
            return ok(page);
        }));
        s.route("approval/queryApprovalDetails", r -> withUser(s, r, me -> {
            JSONObject row = s.find("approvals", "recordId", r.string("recordId"));
            return row == null ? fail(NOT_FOUND, "审批单不存在") : ok(record(s, row, me, r.string("queryType")));
        }));
        s.route("approval/queryApprovalSteps", r -> withUser(s, r, me -> {
            JSONObject row = s.find("approvals", "recordId", r.string("recordId"));
            if (row == null) {
                return fail(NOT_FOUND, "审批单不存在");
            }
            JSONArray flows = new JSONArray();
            JSONArray steps = steps(row);
            for (int i = 0; i < steps.size(); i++) {
                JSONObject step = steps.getJSONObject(i);
                JSONObject user = s.find("users", "userId", step.get("userId"));
                JSONObject flow = new JSONObject();
                flow.put("recordId", row.getIntValue("recordId"));
                flow.put("sort", i + 1);
                flow.put("userId", step.getString("userId"));
                flow.put("currentId", step.getIntValue("userId"));
                flow.put("userName", user != null ? user.getString("memberName") : null);
                flow.put("roleName", user != null ? nodeName(s, me, user.getLongValue("deptId")) : null);
                flow.put("state", step.getIntValue("state"));
                flow.put("approvalMessage", step.getString("message"));
                flow.put("createTime", step.get("time"));
                flows.add(flow);
            }
            return ok(flows);
        }));
        s.route("approval/queryApprovalUser", r -> withUser(s, r, me -> {
            JSONObject row = s.find("approvals", "recordId", r.string("recordId"));
            if (row == null) {
                return fail(NOT_FOUND, "审批单不存在");
            }
            JSONArray users = new JSONArray();
            JSONArray next = row.getJSONArray("nextApproverIds");
            for (int i = 0; next != null && i < next.size(); i++) {
                JSONObject user = s.find("users", "userId", next.get(i));
                if (user != null) {
                    JSONObject vo = new JSONObject();
                    vo.put("userId", user.getString("userId"));
                    vo.put("userName", user.getString("memberName"));
                    users.add(vo);
                }
            }
            JSONObject answer = new JSONObject();
            answer.put("approvalUsers", users);
            answer.put("hasNext", !users.isEmpty());
            return ok(answer);
        }));
        s.route("approval/doApproval", r -> withUser(s, r, me -> {
            JSONObject row = s.find("approvals", "recordId", r.string("recordId"));
            if (row == null) {
                return fail(NOT_FOUND, "审批单不存在");
            }
            if (row.getIntValue("state") != 0 || row.getLongValue("approverId") != me.getLongValue("userId")) {
                return fail(1006, "该审批已处理");
            }
            boolean agree = r.number("approvalOrReject", 0) == 1;
            JSONArray steps = steps(row);
            JSONObject step = steps.getJSONObject(steps.size() - 1);
            step.put("state", agree ? 2 : 3);
            step.put("message", r.string("approvalMessage"));
            step.put("time", System.currentTimeMillis());
            row.put("steps", steps);
            String next = r.string("nextUserId");
            if (!agree) {
                row.put("state", 3);
            } else if (next != null && !next.isEmpty()) {
                JSONObject nextStep = new JSONObject();
                nextStep.put("userId", Long.valueOf(next));
                nextStep.put("state", 1);
                steps.add(nextStep);
                row.put("approverId", Long.valueOf(next));
                row.put("nextApproverIds", new JSONArray());
            } else {
                row.put("state", 2);
            }
            return ok(null);
        }));

        s.route("user/getEnterpriseInfo", r -> withUser(s, r, me -> {
            JSONObject e = enterprise(s, me);
            JSONObject info = new JSONObject();
            for (String key : new String[]{"taxId", "companySite", "companyTel", "clearType", "accountDate", "accountTime", "principal", "principalPhone", "principalEmail", "invoices"}) {
                info.put(key, e.get(key));
            }
            return ok(info);
        }));
    }

    // ---- rows

    static List<JSONObject> rows(ApiServer s, String list) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object row : s.data.getJSONArray(list)) {
            rows.add((JSONObject) row);
        }
        return rows;
    }

    /** Whether the row belongs to the user's enterprise. */
    static boolean same(JSONObject row, JSONObject me) {
        return row.getLongValue("enterpriseId") == me.getLongValue("enterpriseId");
    }

    static JSONObject employee(ApiServer s, JSONObject me, String userId) {
        JSONObject user = s.find("users", "userId", userId);
        return user != null && same(user, me) ? user : null;
    }

    static JSONObject department(ApiServer s, JSONObject me, String deptId) {
        JSONObject department = s.find("departments", "deptId", deptId);
        return department != null && same(department, me) ? department : null;
    }

    /** A success whose message is text, as the app's writes show it. */
    static JSONObject message(Object data, String text) {
        JSONObject answer = ok(data);
        answer.put("errMsg", text);
        return answer;
    }

    // ---- organisation

    static String nodeName(ApiServer s, JSONObject me, long deptId) {
        JSONObject department = deptId == 0 ? null : department(s, me, String.valueOf(deptId));
        return department != null ? department.getString("deptName") : enterprise(s, me).getString("enterpriseName");
    }

    /** Department names from the first level down to this one, joined by "/". */
    static String fullName(ApiServer s, JSONObject me, long deptId) {
        JSONObject department = deptId == 0 ? null : department(s, me, String.valueOf(deptId));
        if (department == null) {
            return enterprise(s, me).getString("enterpriseName");
        }
        long parent = department.getLongValue("parentId");
        return (parent == 0 ? "" : fullName(s, me, parent) + "/") + department.getString("deptName");
    }

    static JSONObject node(ApiServer s, JSONObject me, long deptId) {
        JSONObject node = new JSONObject();
        node.put("nodeId", String.valueOf(deptId));
        node.put("nodeName", nodeName(s, me, deptId));
        node.put("nodeFullName", fullName(s, me, deptId));
        JSONObject department = department(s, me, String.valueOf(deptId));
        node.put("parentNodeId", department != null ? department.getString("parentId") : null);
        JSONArray members = new JSONArray();
        for (JSONObject user : rows(s, "users")) {
            if (same(user, me) && user.getLongValue("deptId") == deptId) {
                members.add(member(s, user));
            }
        }
        JSONArray children = new JSONArray();
        for (JSONObject child : rows(s, "departments")) {
            if (same(child, me) && child.getLongValue("parentId") == deptId) {
                children.add(node(s, me, child.getLongValue("deptId")));
            }
        }
        node.put("membersInfos", members);
        node.put("childNodes", children);
        return node;
    }

    /** The user as the app's MembersInfoVO. */
    static JSONObject member(ApiServer s, JSONObject user) {
        long deptId = user.getLongValue("deptId");
        JSONObject member = new JSONObject();
        member.put("userId", user.getString("userId"));
        member.put("memberName", user.getString("memberName"));
        member.put("memberEmail", user.getString("email"));
        member.put("memberMobile", user.getString("mobile"));
        member.put("ageInfo", user.get("birthday"));
        member.put("memberStatus", user.getIntValue("memberStatus"));
        member.put("nodeId", String.valueOf(deptId));
        member.put("nodeName", nodeName(s, user, deptId));
        member.put("nodeFullName", fullName(s, user, deptId));
        JSONArray tags = new JSONArray();
        JSONArray groups = new JSONArray();
        for (JSONObject role : OrderApi.rows(s, "roles", user)) {
            if (hasRole(s, user, role)) {
                JSONObject tag = new JSONObject();
                tag.put("tagId", role.getString("tagId"));
                tag.put("tagName", role.getString("tagName"));
                tag.put("type", role.getIntValue("type"));
                tag.put("tagStatus", 1);
                tags.add(tag);
                groups.add(role.getString("tagName"));
            }
        }
        member.put("tagInfoVOList", tags);
        member.put("permissionGroupNameList", groups);
        return member;
    }

    /** Stores the fields of an add or edit request on the user's row. */
    static void writeEmployee(JSONObject user, ApiServer.Request r) {
        user.put("memberName", r.string("memberName"));
        user.put("mobile", r.string("memberMobile"));
        user.put("email", r.string("memberEmail"));
        user.put("birthday", r.params.get("ageInfo"));
        user.put("memberStatus", (int) r.number("memberStatus", 0));
        user.put("deptId", r.number("nodeId", 0));
        JSONArray roleIds = new JSONArray();
        JSONArray tagIds = r.params.getJSONArray("tagIds");
        for (int i = 0; tagIds != null && i < tagIds.size(); i++) {
            roleIds.add(tagIds.getString(i));
        }
        user.put("roleIds", roleIds);
        user.put("consumes", r.params.getJSONArray("consumes"));
    }

    /** The user's consume permissions, one per consume type (closed where none is stored). */
    static JSONArray consumes(ApiServer s, JSONObject user) {
        JSONArray stored = user.getJSONArray("consumes");
        if (stored != null && !stored.isEmpty()) {
            return stored;
        }
        JSONArray list = new JSONArray();
        Map<String, Object> types = JSON.parseObject(s.data.getJSONObject("systemInfo").getString("service"));
        for (Map.Entry<String, Object> type : types.entrySet()) {
            JSONObject consume = new JSONObject();
            consume.put("type", Integer.valueOf(type.getKey()));
            consume.put("typeName", type.getValue());
            consume.put("allowed", false);
            consume.put("purchaseFor", -1);
            consume.put("audit", -1);
            consume.put("standardId", 0);
            consume.put("excessive", 0);
            list.add(consume);
        }
        return list;
    }

    // ---- roles

    /** A user holds the roles listed in roleIds, and the manager role (type 2) while managing a department. */
    static boolean hasRole(ApiServer s, JSONObject user, JSONObject role) {
        JSONArray roleIds = user.getJSONArray("roleIds");
        if (roleIds != null && roleIds.contains(role.getString("tagId"))) {
            return true;
        }
        if (role.getIntValue("type") == 2) {
            for (JSONObject department : rows(s, "departments")) {
                if (department.getLongValue("managerId") == user.getLongValue("userId")) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The role's members whose status is one of statuses (active ones, 1, when null). */
    static List<JSONObject> roleMembers(ApiServer s, JSONObject me, JSONObject role, JSONArray statuses) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject user : rows(s, "users")) {
            int status = user.getIntValue("memberStatus");
            if (same(user, me) && hasRole(s, user, role) && (statuses == null ? status == 1 : statuses.contains(status))) {
                list.add(user);
            }
        }
        return list;
    }

    static Object changeRole(ApiServer s, JSONObject me, ApiServer.Request r, boolean add) {
        String tagId = r.string("tagId");
        JSONObject role = s.find("roles", "tagId", tagId);
        if (role == null || !same(role, me)) {
            return fail(NOT_FOUND, "角色不存在");
        }
        JSONArray userIds = r.params.getJSONArray("userIds");
        for (int i = 0; userIds != null && i < userIds.size(); i++) {
            JSONObject user = employee(s, me, userIds.getString(i));
            if (user != null) {
                JSONArray roleIds = user.getJSONArray("roleIds") != null ? user.getJSONArray("roleIds") : new JSONArray();
                roleIds.remove(tagId);
                if (add) {
                    roleIds.add(tagId);
                }
                user.put("roleIds", roleIds);
            }
        }
        return message(null, add ? "添加成功" : "移除成功");
    }

    // ---- approval rules and consumption standards

    static JSONArray ruleDepartments(ApiServer s, JSONObject me, JSONObject rule) {
        JSONArray list = new JSONArray();
        for (Object id : rule.getJSONArray("deptIds")) {
            JSONObject vo = new JSONObject();
            vo.put("departmentId", String.valueOf(id));
            vo.put("departmentName", nodeName(s, me, Long.parseLong(String.valueOf(id))));
            list.add(vo);
        }
        return list;
    }

    static JSONObject approvalRule(ApiServer s, JSONObject me, JSONObject rule) {
        JSONObject base = new JSONObject();
        for (String key : new String[]{"approvalId", "approvalName", "approvalType", "createTime"}) {
            base.put(key, rule.get(key));
        }
        base.put("companyId", rule.getString("enterpriseId"));
        base.put("departments", ruleDepartments(s, me, rule));
        base.put("deptNum", rule.getJSONArray("deptIds").size());
        JSONArray conditions = JSON.parseArray(rule.getJSONArray("conditions").toJSONString());
        for (Object condition : conditions) {
            for (Object flow : ((JSONObject) condition).getJSONArray("flows")) {
                JSONObject user = s.find("users", "userId", ((JSONObject) flow).get("approvalUserId"));
                ((JSONObject) flow).put("userName", user != null ? user.getString("memberName") : null);
            }
        }
        JSONObject vo = new JSONObject();
        vo.put("approvalId", rule.getString("approvalId"));
        vo.put("approvalBase", base);
        vo.put("conditions", conditions);
        vo.put("approvalCopys", new JSONArray());
        return vo;
    }

    static JSONObject standardScope(ApiServer s, JSONObject me, JSONObject standard) {
        JSONArray users = new JSONArray();
        for (Object id : standard.getJSONArray("userIds")) {
            JSONObject user = employee(s, me, String.valueOf(id));
            if (user != null) {
                JSONObject member = member(s, user);
                JSONObject vo = new JSONObject();
                vo.put("userId", member.getString("userId"));
                vo.put("userName", member.getString("memberName"));
                vo.put("department", member.getString("nodeFullName"));
                vo.put("role", String.join("、", member.getJSONArray("permissionGroupNameList").toJavaList(String.class)));
                users.add(vo);
            }
        }
        JSONArray outsource = new JSONArray();
        for (Object o : standard.getJSONArray("amounts")) {
            JSONObject vo = new JSONObject();
            vo.put("classificationId", ((JSONObject) o).get("classificationId"));
            vo.put("amount", ((JSONObject) o).get("amount"));
            outsource.add(vo);
        }
        JSONObject scope = new JSONObject();
        scope.put("id", standard.getString("standardId"));
        scope.put("standardName", standard.getString("standardName"));
        scope.put("enterpriseId", standard.getIntValue("enterpriseId"));
        scope.put("serviceType", standard.getIntValue("serviceType"));
        scope.put("userInfoVOList", users);
        scope.put("outsourceList", outsource);
        scope.put("userCount", users.size());
        return scope;
    }

    // ---- approvals

    static int appState(JSONObject row) {
        int state = row.getIntValue("state");
        return state == 0 ? 1 : state;
    }

    /** One step per approver so far; a row without steps waits at its approver. */
    static JSONArray steps(JSONObject row) {
        JSONArray steps = row.getJSONArray("steps");
        if (steps == null) {
            steps = new JSONArray();
            JSONObject step = new JSONObject();
            step.put("userId", row.get("approverId"));
            step.put("state", appState(row));
            steps.add(step);
        }
        return steps;
    }

    /** The state of the user's own step of the row (0 when the user takes no step in it). */
    static int myState(JSONObject row, JSONObject me) {
        int state = 0;
        for (Object o : steps(row)) {
            if (((JSONObject) o).getLongValue("userId") == me.getLongValue("userId")) {
                state = ((JSONObject) o).getIntValue("state");
            }
        }
        return state;
    }

    /** The row as the app's ApprovalRecordVO, its current state seen from the query type. */
    static JSONObject record(ApiServer s, JSONObject row, JSONObject me, String queryType) {
        JSONObject applicant = s.find("users", "userId", row.get("applicantId"));
        JSONObject shop = s.find("shops", "shopId", row.get("shopId"));
        JSONObject vo = new JSONObject();
        vo.put("recordId", row.getIntValue("recordId"));
        vo.put("approvalType", row.get("approvalType"));
        vo.put("orderId", row.get("orderId"));
        vo.put("taskTitle", row.getString("taskTitle"));
        vo.put("appViewTitle", row.getString("taskTitle"));
        vo.put("classification", row.getString("classification") != null ? row.getString("classification") : "fwwb");
        vo.put("amount", row.get("amount"));
        vo.put("overAmount", row.get("overAmount"));
        vo.put("overMessage", row.get("overMessage"));
        vo.put("shopId", row.get("shopId"));
        vo.put("shopName", shop != null ? shop.getString("name") : null);
        vo.put("userName", applicant != null ? applicant.getString("memberName") : null);
        vo.put("deptName", applicant != null ? nodeName(s, applicant, applicant.getLongValue("deptId")) : null);
        vo.put("state", appState(row));
        int mine = myState(row, me);
        vo.put("currentState", "1".equals(queryType) || mine == 0 ? appState(row) : mine);
        vo.put("createTime", row.getString("createTime"));
        vo.put("currentId", row.getIntValue("approverId"));
        JSONArray messages = new JSONArray();
        for (Object o : steps(row)) {
            JSONObject step = (JSONObject) o;
            JSONObject user = s.find("users", "userId", step.get("userId"));
            if (step.getString("message") != null && !step.getString("message").isEmpty() && user != null) {
                messages.add(user.getString("memberName") + "：" + step.getString("message"));
            }
        }
        vo.put("approvalMessageList", messages);
        return vo;
    }
}
