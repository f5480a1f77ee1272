/*
 * Part of the server stand-in (see ApiServer): the paths of orders (list, detail, workbench,
 * attachments, logs, create, edit, cancel, evaluation), order agreements and their supplements,
 * order approvals, the categories of the order form, reports, bills and invoices.
 */
package server;

import static server.ApiServer.fail;
import static server.ApiServer.ok;
import static server.AppApi.withUser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

final class OrderApi {

    /** The step of the agreement node, as the order detail's bottom bar compares it. */
    static final String AGREEMENT_STEP = "agreement_node\u5408\u540c\u8282\u70b9";

    static final int PAGE_SIZE = 10;

    static final String[] APPROVAL_TYPES = {"", "提报订单审批", "编辑订单审批", "发起协议审批", "签署协议审批",
            "修改协议审批", "补充协议审批", "修改补充协议审批", "签署补充协议审批", "验收审批"};

    private OrderApi() {
    }

    interface OrderHandler {
        Object handle(JSONObject user, JSONObject order);
    }

    static void register(ApiServer s) {
        s.route("order/getCategorys", r -> ok(categorys(s)));
        s.route("order/getOrderList", r -> withUser(s, r, user -> ok(orderList(s, r, user))));
        s.route("order/getOrderDetail", r -> withOrder(s, r, (user, order) -> ok(detail(order))));
        s.route("order/getWorkBench", r -> withOrder(s, r, (user, order) -> ok(workBench(s, order))));
        s.route("order/getAttachments", r -> withOrder(s, r, (user, order) ->
                ok(JSON.parseArray(s.withUrls(order.getJSONArray("attachments").toJSONString())))));
        s.route("order/getOperLogs", r -> withOrder(s, r, (user, order) -> ok(list(order.getJSONArray("logs")))));
        s.route("order/getApprovalRecords", r -> withOrder(s, r, (user, order) -> ok(approvalRecords(s, order))));
        s.route("order/cancelOrder", r -> withOrder(s, r, (user, order) -> {
            s.data.getJSONArray("orders").remove(order);
            return ok(null);
        }));
        s.route("order/createOrder", r -> withUser(s, r, user -> ok(createOrder(s, r, user).get("orderId"))));
        s.route("order/createBusiness", r -> withUser(s, r, user -> {
            JSONObject order = createOrder(s, r, user);
            addApproval(s, user, r.params.getJSONObject("applyApprovalForm"), order.getLong("orderId"));
            return ok(order.get("orderId"));
        }));
        s.route("order/editOrder", r -> withOrder(s, r, (user, order) -> ok(editOrder(s, r, user, order))));
        s.route("order/editOrderApproval", r -> withOrder(s, r, (user, order) -> {
            addApproval(s, user, r.params.getJSONObject("applyApprovalForm"), order.getLong("orderId"));
            return ok(editOrder(s, r, user, order));
        }));
        s.route("order/pubEvaluation", r -> withOrder(s, r, (user, order) -> {
            order.put("evaluated", true);
            order.put("evaluation", r.params);
            return ok(log(order, user, "评价服务商"));
        }));

        s.route("order/getAgreement", r -> withOrder(s, r, (user, order) -> order.containsKey("agreement")
                ? ok(agreement(s, order)) : fail(4004, "订单协议不存在")));
        s.route("order/pubAgreement", r -> withOrder(s, r, (user, order) -> ok(pubAgreement(s, r, user, order))));
        s.route("order/pubApproval", r -> withOrder(s, r, (user, order) -> {
            addApproval(s, user, r.params.getJSONObject("applyApprovalForm"), order.getLong("orderId"));
            return ok(pubAgreement(s, r, user, order));
        }));
        s.route("order/modifyAgreement", r -> withAgreement(s, r, (user, order) -> ok(modifyAgreement(r, user, order))));
        s.route("order/modifyApproval", r -> withAgreement(s, r, (user, order) -> {
            addApproval(s, user, r.params.getJSONObject("applyApprovalForm"), order.getLong("orderId"));
            return ok(modifyAgreement(r, user, order));
        }));
        s.route("order/modifyAddons", r -> withAddon(s, r, (user, order) -> ok(modifyAddon(r, user, order))));
        s.route("order/modifyAddonsApproval", r -> withAddon(s, r, (user, order) -> {
            addApproval(s, user, r.params.getJSONObject("applyApprovalForm"), order.getLong("orderId"));
            return ok(modifyAddon(r, user, order));
        }));
        s.route("order/signAgreement", r -> withAgreement(s, r, (user, order) -> {
            order.getJSONObject("agreement").put("signed", true);
            return ok(log(order, user, "签署订单协议"));
        }));
        s.route("order/signAgreementAddons", r -> withAddon(s, r, (user, order) -> {
            addon(order, r.number("addonsId", 0)).put("signed", true);
            return ok(log(order, user, "签署补充协议"));
        }));

        s.route("approval/isNeedApproval", r -> withUser(s, r, user -> ok(needApproval(s, r, user))));
        s.route("approval/submitApproval", r -> withUser(s, r, user -> {
            addApproval(s, user, r.params, r.params.getLong("orderId"));
            return ok(null);
        }));
        s.route("report/getCorporateReporting", r -> withUser(s, r, user -> ok(corporateReporting(s, r, user))));
        s.route("report/getMonthlyBillTotal", r -> withUser(s, r, user -> {
            JSONObject bill = r.string("id") != null ? s.find("bills", "id", r.string("id"))
                    : monthBill(s, user, r.number("monthStartDate", System.currentTimeMillis()));
            return bill != null ? ok(billVO(bill)) : fail(4004, "该月暂无账单");
        }));
        s.route("report/getMonthlyBillList", r -> withUser(s, r, user -> {
            int from = monthsAgo(r.number("monthStartDate", System.currentTimeMillis()));
            List<Object> bills = new ArrayList<>();
            for (JSONObject bill : rows(s, "bills", user)) {
                if (bill.getIntValue("monthsAgo") >= from) {
                    bills.add(billVO(bill));
                }
            }
            bills.sort((a, b) -> ((JSONObject) b).getDate("billMonthFirstDate").compareTo(((JSONObject) a).getDate("billMonthFirstDate")));
            return ok(list(page(bills, (int) r.number("currentPage", 1))));
        }));
        s.route("report/getBillDetailList", r -> withUser(s, r, user -> ok(billItems(s, r, user))));
        s.route("report/getProjectBillTotal", r -> withUser(s, r, user -> ok(projectBill(s, user))));
        s.route("user/getInvoiceListInfo", r -> withUser(s, r, user -> ok(rows(s, "invoices", user))));
        s.route("user/getInvoiceInfo", r -> withUser(s, r, user -> {
            JSONObject invoice = s.find("invoices", "gtId", r.number("gtId", 0));
            return invoice != null ? ok(invoice) : fail(4004, "发票信息不存在");
        }));
    }

    // ---- orders

    /** Paths about one order of the user's enterprise answer 4004 for any other. */
    static Object withOrder(ApiServer s, ApiServer.Request r, OrderHandler handler) {
        return withUser(s, r, user -> {
            JSONObject order = s.find("orders", "orderId", r.number("orderId", 0));
            if (order == null || order.getLongValue("enterpriseId") != user.getLongValue("enterpriseId")) {
                return fail(4004, "订单不存在");
            }
            return handler.handle(user, order);
        });
    }

    static Object withAgreement(ApiServer s, ApiServer.Request r, OrderHandler handler) {
        return withOrder(s, r, (user, order) -> order.containsKey("agreement") ? handler.handle(user, order) : fail(4004, "订单协议不存在"));
    }

    static Object withAddon(ApiServer s, ApiServer.Request r, OrderHandler handler) {
        return withAgreement(s, r, (user, order) -> addon(order, r.number("addonsId", 0)) != null
                ? handler.handle(user, order) : fail(4004, "补充协议不存在"));
    }

    /** The rows of a seeded list that belong to the user's enterprise. */
    static List<JSONObject> rows(ApiServer s, String name, JSONObject user) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : s.data.getJSONArray(name)) {
            if (((JSONObject) o).getLongValue("enterpriseId") == user.getLongValue("enterpriseId")) {
                rows.add((JSONObject) o);
            }
        }
        return rows;
    }

    static <T> List<T> page(List<T> rows, int page) {
        int from = Math.max(0, (page - 1) * PAGE_SIZE);
        return rows.subList(Math.min(from, rows.size()), Math.min(from + PAGE_SIZE, rows.size()));
    }

    static JSONObject list(List<?> rows) {
        JSONObject list = new JSONObject();
        list.put("list", rows);
        return list;
    }

    /** The second-level categories by name, and the third level under each id. */
    static JSONObject categorys(ApiServer s) {
        JSONObject names = new JSONObject(true);
        JSONObject children = new JSONObject();
        for (Object o : s.data.getJSONArray("categories")) {
            JSONObject category = (JSONObject) o;
            names.put(category.getString("categoryName"), category.get("categoryId"));
            JSONArray items = new JSONArray();
            for (Object c : category.getJSONArray("list")) {
                JSONObject item = new JSONObject();
                item.put("baseCategoryId", ((JSONObject) c).get("categoryId"));
                item.put("baseCategoryName", ((JSONObject) c).get("categoryName"));
                items.add(item);
            }
            children.put(category.getString("categoryId"), items);
        }
        JSONObject answer = new JSONObject();
        answer.put("category2Info", names);
        answer.put("category3List", children);
        return answer;
    }

    static String categoryName(ApiServer s, int id) {
        for (Object o : s.data.getJSONArray("categories")) {
            for (Object c : ((JSONObject) o).getJSONArray("list")) {
                if (((JSONObject) c).getIntValue("categoryId") == id) {
                    return ((JSONObject) c).getString("categoryName");
                }
            }
        }
        return "";
    }

    /** State 0 lists every order, 1 those in progress, 2 the ended ones; newest first. */
    static JSONObject orderList(ApiServer s, ApiServer.Request r, JSONObject user) {
        int state = (int) r.number("state", 0);
        List<JSONObject> orders = new ArrayList<>();
        for (JSONObject order : rows(s, "orders", user)) {
            if (state == 0 || order.getIntValue("state") == state) {
                orders.add(order);
            }
        }
        orders.sort((a, b) -> Long.compare(b.getLongValue("createTime"), a.getLongValue("createTime")));
        List<JSONObject> tasks = new ArrayList<>();
        for (JSONObject order : page(orders, (int) r.number("page", 1))) {
            JSONObject task = new JSONObject();
            task.put("orderId", order.get("orderId"));
            task.put("title", order.get("orderTitle"));
            task.put("sellerId", order.get("sellerId"));
            task.put("sellerName", order.get("sellerName"));
            task.put("state", order.get("state"));
            task.put("amount", price(order));
            task.put("createTime", order.get("createTime"));
            tasks.add(task);
        }
        return list(tasks);
    }

    static String price(JSONObject order) {
        return order.getBigDecimal("orderPrice").stripTrailingZeros().toPlainString();
    }

    static JSONObject detail(JSONObject order) {
        JSONObject detail = new JSONObject();
        for (String key : new String[]{"orderId", "orderTitle", "orderContent", "baseCategoryId", "baseCategoryName", "sellerId", "sellerName", "createTime"}) {
            detail.put(key, order.get(key));
        }
        detail.put("orderPrice", price(order));
        return detail;
    }

    static JSONObject log(JSONObject order, JSONObject user, String desc) {
        JSONArray logs = order.getJSONArray("logs");
        JSONObject log = new JSONObject();
        log.put("logId", logs.size() + 1);
        log.put("orderId", order.get("orderId"));
        log.put("desc", desc);
        log.put("operName", user.get("memberName"));
        log.put("createTime", System.currentTimeMillis());
        logs.add(log);
        return log;
    }

    static long nextId(ApiServer s, String list, String field, long first) {
        long id = first;
        for (Object o : s.data.getJSONArray(list)) {
            id = Math.max(id, ((JSONObject) o).getLongValue(field) + 1);
        }
        return id;
    }

    /** The budget comes in jiao. */
    static JSONObject createOrder(ApiServer s, ApiServer.Request r, JSONObject user) {
        JSONObject order = new JSONObject();
        order.put("orderId", nextId(s, "orders", "orderId", 70001));
        order.put("enterpriseId", user.get("enterpriseId"));
        order.put("buyerId", user.get("userId"));
        order.put("orderTitle", r.string("orderTitle"));
        order.put("orderContent", r.string("orderCont"));
        order.put("orderPrice", BigDecimal.valueOf(r.number("orderPrice", 0)).movePointLeft(1));
        int category = (int) r.number("baseCategoryId", 0);
        order.put("baseCategoryId", category);
        order.put("baseCategoryName", categoryName(s, category));
        JSONObject shop = s.find("shops", "shopId", r.number("sellerId", 0));
        order.put("sellerId", r.number("sellerId", 0));
        order.put("sellerName", shop != null ? shop.get("name") : r.string("sellerName"));
        order.put("createTime", System.currentTimeMillis());
        order.put("state", 1);
        order.put("evaluated", false);
        order.put("attachments", new JSONArray());
        order.put("logs", new JSONArray());
        addAttachments(order, r.params.getJSONArray("attachmentList"));
        log(order, user, "提交需求");
        s.data.getJSONArray("orders").add(order);
        return order;
    }

    static void addAttachments(JSONObject order, JSONArray files) {
        JSONArray attachments = order.getJSONArray("attachments");
        for (int i = 0; files != null && i < files.size(); i++) {
            JSONObject attachment = new JSONObject();
            int id = 1;
            for (Object o : attachments) {
                id = Math.max(id, ((JSONObject) o).getIntValue("fileId") + 1);
            }
            attachment.put("fileId", id);
            attachment.put("filename", files.getJSONObject(i).getString("fileName"));
            attachments.add(attachment);
        }
    }

    static JSONObject editOrder(ApiServer s, ApiServer.Request r, JSONObject user, JSONObject order) {
        order.put("orderTitle", r.string("orderTitle"));
        order.put("orderContent", r.string("orderCont"));
        order.put("orderPrice", new BigDecimal(AppApi.isEmpty(r.string("orderPrice")) ? "0" : r.string("orderPrice").trim()));
        JSONArray removed = r.params.getJSONArray("removeAttachmentList");
        order.getJSONArray("attachments").removeIf(a -> removed != null && removed.contains(((JSONObject) a).getInteger("fileId")));
        addAttachments(order, r.params.getJSONArray("updateAttachmentFileList"));
        return log(order, user, "编辑需求");
    }

    /** The nodes and buttons of the order's progress, from what is stored about it. */
    static JSONObject workBench(ApiServer s, JSONObject order) {
        JSONObject agreement = order.getJSONObject("agreement");
        boolean signed = agreement != null && agreement.getBooleanValue("signed");
        boolean ended = order.getIntValue("state") == 2;
        JSONArray chunks = new JSONArray();
        chunks.add(chunk("order_pub_node", "发布需求", 3, order.getLongValue("createTime"),
                logInfo("需求已提交", null)));

        JSONObject agreementLog;
        if (agreement == null) {
            agreementLog = logInfo("请发起订单协议", null, button("agreement-pub", "发起协议"));
        } else if (signed) {
            agreementLog = logInfo("订单协议已签署", null, button("agreement-view", "查看协议"));
        } else if (agreement.getIntValue("pubUserType") == 2) {
            agreementLog = logInfo("服务商已发起订单协议", null, button("agreement-goto", "签署协议"), button("agreement-view", "查看协议"));
        } else {
            agreementLog = logInfo("已发起订单协议，等待服务商签署", null, button("agreement-edit", "修改协议"), button("agreement-view", "查看协议"));
        }
        chunks.add(chunk(AGREEMENT_STEP, "签订协议", signed ? 3 : 1, agreement != null ? agreement.getLongValue("createDate") : 0, agreementLog));

        JSONArray workLogs = new JSONArray();
        if (signed && !ended) {
            JSONArray addons = agreement.getJSONArray("addons");
            JSONObject last = addons.isEmpty() ? null : addons.getJSONObject(addons.size() - 1);
            if (last != null && !last.getBooleanValue("signed")) {
                workLogs.add(last.getIntValue("pubUserType") == 2
                        ? logInfo("服务商已发起补充协议", null, button("agreement-addons-goto", "签署补充协议"))
                        : logInfo("已发起补充协议，等待服务商签署", null, button("agreement-addons-edit", "修改补充协议")));
            } else {
                workLogs.add(logInfo("项目进行中", "agreement-addons-pub"));
            }
            JSONObject acceptance = order.getJSONObject("acceptance");
            if (acceptance != null) {
                JSONObject extendInfo = (JSONObject) acceptance.clone();
                extendInfo.put("webWorkBenchUrl", s.url() + "order/workbench/" + order.get("orderId"));
                JSONObject log = logInfo("供应商申请验收", null);
                log.put("extendInfo", extendInfo);
                workLogs.add(log);
            }
        }
        chunks.add(chunk("start_work_node", "项目实施", ended ? 3 : signed ? 2 : 0, 0, workLogs.toArray()));

        JSONObject endLog = !ended ? null : order.getBooleanValue("evaluated") ? logInfo("已评价服务商", null)
                : logInfo("订单已完成，请评价服务商", null, button("evaluation-pub", "评价"));
        chunks.add(chunk("end_node", "完成评价", ended ? (order.getBooleanValue("evaluated") ? 3 : 1) : 0, 0,
                endLog != null ? new Object[]{endLog} : new Object[0]));

        JSONObject taskFlow = new JSONObject();
        taskFlow.put("desc", ended ? "订单已完成" : signed ? "项目进行中" : agreement == null ? "待发起订单协议" : "待签署订单协议");
        taskFlow.put("orderPrice", price(order));
        int days = 0;
        for (Object item : agreement != null ? agreement.getJSONArray("items") : new JSONArray()) {
            days += ((JSONObject) item).getIntValue("stageDays");
        }
        taskFlow.put("consumeTime", days > 0 ? "工期" + days + "天" : "工期待定");
        JSONArray buttons = new JSONArray();
        buttons.add(taskButton("close-button", "取消订单", !ended && !signed));
        buttons.add(taskButton("edit-button", "编辑需求", !ended && agreement == null));
        taskFlow.put("buttons", buttons);

        JSONObject workBench = new JSONObject();
        workBench.put("taskFlow", taskFlow);
        workBench.put("workBenchNodeChunks", chunks);
        return workBench;
    }

    static JSONObject chunk(String step, String title, int status, long time, Object... logs) {
        JSONObject chunk = new JSONObject();
        chunk.put("step", step);
        chunk.put("title", title);
        chunk.put("nodeStatus", status);
        chunk.put("showNodeChunk", 1);
        chunk.put("nodetime", time > 0 ? new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(time) : "");
        JSONArray logInfos = new JSONArray();
        for (Object log : logs) {
            logInfos.add(log);
        }
        chunk.put("logInfos", logInfos);
        return chunk;
    }

    static JSONObject logInfo(String content, String redirection, JSONObject... buttons) {
        JSONObject log = new JSONObject();
        log.put("content", content);
        log.put("contentRedirection", redirection);
        JSONArray list = new JSONArray();
        for (JSONObject button : buttons) {
            list.add(button);
        }
        log.put("workBenchOperationButtons", list);
        return log;
    }

    static JSONObject button(String code, String title) {
        JSONObject button = new JSONObject();
        button.put("code", code);
        button.put("title", title);
        button.put("showOperationButton", 1);
        return button;
    }

    static JSONObject taskButton(String code, String title, boolean enable) {
        JSONObject button = new JSONObject();
        button.put("code", code);
        button.put("title", title);
        button.put("enable", enable);
        return button;
    }

    // ---- agreements

    static JSONObject agreement(ApiServer s, JSONObject order) {
        JSONObject agreement = order.getJSONObject("agreement");
        JSONObject buyer = s.find("users", "userId", order.get("buyerId"));
        JSONObject base = new JSONObject();
        base.put("agreeId", agreement.get("agreeId"));
        base.put("orderId", order.get("orderId"));
        base.put("slUserId", order.get("sellerId"));
        base.put("slNickname", order.get("sellerName"));
        base.put("byNickname", buyer != null ? buyer.get("memberName") : "");
        base.put("pubUserType", agreement.get("pubUserType"));
        base.put("createDate", agreement.get("createDate"));
        JSONArray addons = new JSONArray();
        for (Object o : agreement.getJSONArray("addons")) {
            JSONObject addon = new JSONObject();
            addon.put("addonsId", ((JSONObject) o).get("addonsId"));
            addon.put("orderId", order.get("orderId"));
            addon.put("items", ((JSONObject) o).get("items"));
            addons.add(addon);
        }
        JSONObject answer = new JSONObject();
        answer.put("base", base);
        answer.put("items", agreement.get("items"));
        answer.put("addons", addons);
        return answer;
    }

    static JSONObject addon(JSONObject order, long addonsId) {
        for (Object o : order.getJSONObject("agreement").getJSONArray("addons")) {
            if (((JSONObject) o).getLongValue("addonsId") == addonsId) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** The stages as sent, new ones numbered after the order's highest item id, not started. */
    static JSONArray items(ApiServer.Request r, JSONObject order) {
        int next = 1;
        JSONObject agreement = order.getJSONObject("agreement");
        if (agreement != null) {
            List<Object> all = new ArrayList<>(agreement.getJSONArray("items"));
            for (Object addon : agreement.getJSONArray("addons")) {
                all.addAll(((JSONObject) addon).getJSONArray("items"));
            }
            for (Object item : all) {
                next = Math.max(next, ((JSONObject) item).getIntValue("itemId") + 1);
            }
        }
        JSONArray items = r.params.getJSONArray("items");
        for (int i = 0; items != null && i < items.size(); i++) {
            JSONObject item = items.getJSONObject(i);
            if (item.getIntValue("itemId") == 0) {
                item.put("itemId", next++);
            }
            item.put("status", 0);
        }
        return items != null ? items : new JSONArray();
    }

    /** Type 1 publishes the order's agreement, type 2 a supplement to it. */
    static JSONObject pubAgreement(ApiServer s, ApiServer.Request r, JSONObject user, JSONObject order) {
        JSONArray items = items(r, order);
        if (r.number("type", 1) == 2 && order.containsKey("agreement")) {
            JSONArray addons = order.getJSONObject("agreement").getJSONArray("addons");
            long id = order.getLongValue("orderId") * 10 + addons.size() + 1;
            JSONObject addon = new JSONObject();
            addon.put("addonsId", id);
            addon.put("pubUserType", 1);
            addon.put("signed", false);
            addon.put("items", items);
            addons.add(addon);
            return log(order, user, "发起补充协议");
        }
        JSONObject agreement = new JSONObject();
        agreement.put("agreeId", order.getLongValue("orderId") + 10000);
        agreement.put("pubUserType", 1);
        agreement.put("signed", false);
        agreement.put("createDate", System.currentTimeMillis());
        agreement.put("items", items);
        agreement.put("addons", new JSONArray());
        order.put("agreement", agreement);
        return log(order, user, "发起订单协议");
    }

    static JSONObject modifyAgreement(ApiServer.Request r, JSONObject user, JSONObject order) {
        order.getJSONObject("agreement").put("items", items(r, order));
        return log(order, user, "修改订单协议");
    }

    static JSONObject modifyAddon(ApiServer.Request r, JSONObject user, JSONObject order) {
        addon(order, r.number("addonsId", 0)).put("items", items(r, order));
        return log(order, user, "修改补充协议");
    }

    // ---- approvals

    static JSONObject approvalSetting(ApiServer s, JSONObject user) {
        return s.find("orderApproval", "enterpriseId", user.get("enterpriseId"));
    }

    /** The setting's approvers other than the applicant. */
    static JSONArray approvers(ApiServer s, JSONObject user) {
        JSONArray approvers = new JSONArray();
        JSONObject setting = approvalSetting(s, user);
        for (Object id : setting != null ? setting.getJSONArray("approverIds") : new JSONArray()) {
            JSONObject approver = s.find("users", "userId", id);
            if (approver != null && !id.equals(user.get("userId"))) {
                JSONObject vo = new JSONObject();
                vo.put("userId", String.valueOf(id));
                vo.put("userName", approver.get("memberName"));
                approvers.add(vo);
            }
        }
        return approvers;
    }

    /** Over the enterprise's limit: its overLimit answer; from its approval amount on: approval. */
    static JSONObject needApproval(ApiServer s, ApiServer.Request r, JSONObject user) {
        JSONObject setting = approvalSetting(s, user);
        long amount = r.number("amount", 0);
        JSONObject answer = new JSONObject();
        answer.put("hasApproval", 0);
        answer.put("excessive", 0);
        if (setting != null && amount > setting.getLongValue("limitAmount")) {
            answer.put("excessive", setting.get("overLimit"));
            answer.put("text", setting.get("text"));
            answer.put("approvalUsers", approvers(s, user));
        } else if (setting != null && amount >= setting.getLongValue("approvalAmount")) {
            answer.put("hasApproval", 1);
            answer.put("text", "先审批，再打款，请耐心等待审批结果");
            answer.put("approvalUsers", approvers(s, user));
        }
        return answer;
    }

    /**
     * A new row of the approvals list (as WorkbenchApi reads it: recordId, approverId, applicantId,
     * state 0 waiting, title), with what the app sent: without a chosen approver, the setting's
     * first one takes it.
     */
    static void addApproval(ApiServer s, JSONObject user, JSONObject form, Long orderId) {
        JSONArray approvals = s.data.getJSONArray("approvals");
        JSONObject chosen = form.getJSONObject("approvalUser");
        JSONArray approvers = approvers(s, user);
        JSONObject row = new JSONObject();
        row.put("recordId", String.valueOf(nextId(s, "approvals", "recordId", 90001)));
        row.put("approverId", chosen != null ? chosen.getLong("userId")
                : approvers.isEmpty() ? null : approvers.getJSONObject(0).getLong("userId"));
        row.put("applicantId", user.get("userId"));
        row.put("state", 0);
        for (String key : new String[]{"taskTitle", "approvalType", "shopId", "shopName", "amount", "approvalMessage", "overMessage", "contentDTO"}) {
            row.put(key, form.get(key));
        }
        row.put("orderId", orderId);
        row.put("createTime", System.currentTimeMillis());
        approvals.add(row);
    }

    /** The order's approvals, each row's state as the app reads it (see WorkbenchApi). */
    static JSONArray approvalRecords(ApiServer s, JSONObject order) {
        JSONArray records = new JSONArray();
        for (Object o : s.data.getJSONArray("approvals")) {
            JSONObject row = (JSONObject) o;
            if (order.getLongValue("orderId") != row.getLongValue("orderId")) {
                continue;
            }
            JSONObject approver = s.find("users", "userId", row.get("approverId"));
            JSONObject applicant = s.find("users", "userId", row.get("applicantId"));
            JSONObject record = new JSONObject();
            record.put("recordId", row.get("recordId"));
            record.put("approvalType", row.get("approvalType"));
            record.put("approvalTypeView", APPROVAL_TYPES[Math.max(0, Math.min(9, row.getIntValue("approvalType")))]);
            record.put("orderId", row.get("orderId"));
            record.put("taskTitle", row.get("taskTitle"));
            record.put("approvalTitle", row.get("taskTitle"));
            record.put("amount", row.get("amount"));
            record.put("shopName", row.get("shopName"));
            record.put("userName", applicant != null ? applicant.get("memberName") : "");
            record.put("approvalMessage", row.get("approvalMessage"));
            record.put("overMessage", row.get("overMessage"));
            record.put("state", WorkbenchApi.appState(row));
            record.put("createTime", row.get("createTime"));
            record.put("currentId", row.get("approverId"));
            record.put("currentName", approver != null ? approver.get("memberName") : "");
            records.add(record);
        }
        return records;
    }

    // ---- reports and bills

    /** The first moment of the month some months before this one. */
    static long monthStart(int monthsAgo) {
        Calendar month = Calendar.getInstance();
        month.set(Calendar.DAY_OF_MONTH, 1);
        month.set(Calendar.HOUR_OF_DAY, 0);
        month.set(Calendar.MINUTE, 0);
        month.set(Calendar.SECOND, 0);
        month.set(Calendar.MILLISECOND, 0);
        month.add(Calendar.MONTH, -monthsAgo);
        return month.getTimeInMillis();
    }

    static int monthsAgo(long time) {
        Calendar now = Calendar.getInstance();
        Calendar month = Calendar.getInstance();
        month.setTimeInMillis(time);
        return (now.get(Calendar.YEAR) - month.get(Calendar.YEAR)) * 12 + now.get(Calendar.MONTH) - month.get(Calendar.MONTH);
    }

    static long days(long time, int days) {
        return time + days * 24L * 3600 * 1000;
    }

    /** The enterprise's spending in the month of the given time; monthlyAmounts[0] is this month. */
    static String monthAmount(ApiServer s, JSONObject user, long time) {
        int ago = monthsAgo(time);
        JSONArray amounts = AppApi.enterprise(s, user).getJSONArray("monthlyAmounts");
        return ago >= 0 && ago < amounts.size() ? amounts.getString(ago) : "0.00";
    }

    /** This month's spending, its share by category, the past months and the share by department. */
    static JSONObject corporateReporting(ApiServer s, ApiServer.Request r, JSONObject user) {
        long time = r.number("monthStartDate", System.currentTimeMillis());
        int ago = monthsAgo(time);
        BigDecimal amount = new BigDecimal(monthAmount(s, user, time));
        JSONObject shares = s.find("reportShares", "enterpriseId", user.get("enterpriseId"));

        JSONObject circle = new JSONObject();
        circle.put("amount", monthAmount(s, user, time));
        circle.put("startDate", monthStart(ago));
        circle.put("endDate", monthStart(ago - 1) - 1);
        circle.put("list", shares(shares != null ? shares.getJSONArray("categories") : new JSONArray(), amount));

        JSONArray months = new JSONArray();
        JSONObject max = null;
        JSONObject min = null;
        JSONArray amounts = AppApi.enterprise(s, user).getJSONArray("monthlyAmounts");
        for (int i = Math.min(12, amounts.size()) - 1; i >= 0; i--) {
            Calendar month = Calendar.getInstance();
            month.setTimeInMillis(monthStart(i));
            JSONObject bar = new JSONObject();
            bar.put("name", String.valueOf(month.get(Calendar.MONTH) + 1));
            bar.put("value", amounts.getBigDecimal(i));
            months.add(bar);
            max = max == null || bar.getBigDecimal("value").compareTo(max.getBigDecimal("value")) > 0 ? bar : max;
            min = min == null || bar.getBigDecimal("value").compareTo(min.getBigDecimal("value")) < 0 ? bar : min;
        }
        JSONObject history = new JSONObject();
        history.put("maxMonth", max != null ? max.get("name") : "");
        history.put("maxAmount", max != null ? max.get("value") : "0");
        history.put("minMonth", min != null ? min.get("name") : "");
        history.put("minAmount", min != null ? min.get("value") : "0");
        history.put("list", months);

        JSONObject dept = new JSONObject();
        dept.put("list", shares(shares != null ? shares.getJSONArray("departments") : new JSONArray(), amount));

        JSONObject report = new JSONObject();
        report.put("circleVO", circle);
        report.put("historyVO", history);
        report.put("deptVO", dept);
        return report;
    }

    static JSONArray shares(JSONArray seeded, BigDecimal amount) {
        JSONArray list = new JSONArray();
        for (Object o : seeded) {
            JSONObject share = (JSONObject) ((JSONObject) o).clone();
            share.put("value", amount.multiply(share.getBigDecimal("ratio")).setScale(2, RoundingMode.HALF_UP));
            list.add(share);
        }
        return list;
    }

    static JSONObject monthBill(ApiServer s, JSONObject user, long time) {
        int ago = monthsAgo(time);
        for (JSONObject bill : rows(s, "bills", user)) {
            if (bill.getIntValue("monthsAgo") == ago) {
                return bill;
            }
        }
        return null;
    }

    /** A bill is confirmed by the 5th and paid by the 15th of the month after its own. */
    static JSONObject billVO(JSONObject bill) {
        long start = monthStart(bill.getIntValue("monthsAgo"));
        JSONObject vo = new JSONObject();
        for (String key : new String[]{"id", "state", "shouldAmount", "debtAmount", "overdueDay"}) {
            vo.put(key, bill.get(key));
        }
        vo.put("billCycle", new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(start));
        vo.put("billMonthFirstDate", start);
        vo.put("lastConfirmTime", days(monthStart(bill.getIntValue("monthsAgo") - 1), 4));
        vo.put("lastPayTime", days(monthStart(bill.getIntValue("monthsAgo") - 1), 14));
        return vo;
    }

    /** The items of the bill (by id, else that of monthStartDate's month), or those between the two dates. */
    static List<JSONObject> billItems(ApiServer s, ApiServer.Request r, JSONObject user) {
        JSONObject bill = r.string("id") != null ? s.find("bills", "id", r.string("id"))
                : monthBill(s, user, r.number("monthStartDate", System.currentTimeMillis()));
        long from = r.number("monthStartDate", 0);
        long to = r.number("monthEndDate", -1);
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject b : rows(s, "bills", user)) {
            for (Object o : s.data.getJSONArray("billItems")) {
                JSONObject item = (JSONObject) o;
                long date = days(monthStart(b.getIntValue("monthsAgo")), item.getIntValue("day") - 1);
                boolean inBill = to < 0 ? b == bill : date >= from && date <= to;
                if (inBill && b.getString("id").equals(item.getString("billId"))) {
                    JSONObject vo = (JSONObject) item.clone();
                    vo.put("createYmd", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date));
                    items.add(vo);
                }
            }
        }
        return page(items, (int) r.number("currentPage", 1));
    }

    /** The enterprise's bills summed, with its departments. */
    static JSONObject projectBill(ApiServer s, JSONObject user) {
        BigDecimal sum = BigDecimal.ZERO;
        BigDecimal debt = BigDecimal.ZERO;
        for (JSONObject bill : rows(s, "bills", user)) {
            sum = sum.add(bill.getBigDecimal("shouldAmount"));
            debt = debt.add(bill.getBigDecimal("debtAmount"));
        }
        JSONArray departments = new JSONArray();
        for (JSONObject department : rows(s, "departments", user)) {
            JSONObject vo = new JSONObject();
            vo.put("departmentName", department.get("deptName"));
            departments.add(vo);
        }
        JSONObject department = s.find("departments", "deptId", user.get("deptId"));
        JSONObject vo = new JSONObject();
        vo.put("deptName", department != null ? department.get("deptName") : "");
        vo.put("sumAmount", sum);
        vo.put("sumNeedPayAmount", debt);
        vo.put("sumRemainAmount", sum.subtract(debt));
        vo.put("depInfos", departments);
        vo.put("finance", user.getBooleanValue("admin"));
        return vo;
    }
}
