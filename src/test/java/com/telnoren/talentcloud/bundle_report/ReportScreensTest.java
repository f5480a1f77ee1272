/*
 * Exercises the enterprise report screens behind the workbench's monthly spending row. Each test
 * logs in through OrderScreensTest.workbenchAs and opens the report, which has a charts page and a
 * bills page held as fragments. The tests read text by id and wait on values that load from the
 * local server. Server records are edited through local.server.find(...).put before the screens
 * request them. The tests cover chart figures and the month picker, bill state and navigation to
 * order detail and bill months, a limited view for a project manager, invoice headers through
 * ARouter routes, and the titles of the cost-detail screens.
 */
package com.telnoren.talentcloud.bundle_report;

import static com.telnoren.talentcloud.order.OrderScreensTest.workbenchAs;
import static launcher.Screens.click;
import static launcher.Screens.started;
import static launcher.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.telnoren.talentcloud.bundle_report.model.InvoiceInfoResponse;
import com.telnoren.talentcloud.home.MainActivity;
import com.telnoren.talentcloud.order.OrderDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import server.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class ReportScreensTest {

    @Rule
    public LocalServer local = new LocalServer();

    /**
     * Shorthand for the text of the TextView with the id under root; a wrong id or view type
     * throws instead of returning null.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The workbench's monthly spending row opens the report. */
    static Activity report(MainActivity main) {
        // The spending row appears only once the workbench data has loaded, so the test waits for
        // it before clicking.
        View pay = main.findViewById(com.telnoren.talentcloud.index.R.id.layoutPay);
        LocalServer.await(() -> pay.getVisibility() == View.VISIBLE);
        click(pay);
        Activity report = started(main);
        assertEquals(EnterpriseReportActivity.class, report.getClass());
        return report;
    }

    /** The report's page at the position: 0 the charts, 1 the bills. */
    static View page(Activity report, int position) {
        EnterpriseReportActivity screen = (EnterpriseReportActivity) report;
        // The pages are read straight from the activity's two fragment fields, so they must
        // already have views.
        return (position == 0 ? screen.enterPriseReportTabFragment : screen.billDetailFragment).getView();
    }

    /**
     * Months are 1-based strings. In March, monthOf(2) gives "1"; monthOf(5) gives "10", since
     * Calendar.add rolls back into the previous year.
     */
    static String monthOf(int monthsAgo) {
        Calendar month = Calendar.getInstance();
        month.add(Calendar.MONTH, -monthsAgo);
        return String.valueOf(month.get(Calendar.MONTH) + 1);
    }

    @Test
    public void monthlySpendingOpensTheReportAndTheBills() {
        Activity report = report(workbenchAs("13800000001", "123456"));
        View charts = page(report, 0);
        // The chart total for the current month is shown as "¥ " plus the amount, with a space.
        LocalServer.await(() -> "¥ 12860.50".equals(text(charts, R.id.report_pie_chart_price)));
        ViewGroup legend = charts.findViewById(R.id.report_bill_detail_col_contain);
        // Three legend rows; the first is software development at 50.0% and the second is 30.0%.
        assertEquals(3, legend.getChildCount());
        assertEquals("软件开发", text(legend.getChildAt(0), R.id.chart_item_title));
        assertEquals("50.0%", text(legend.getChildAt(0), R.id.chart_item_percent));
        assertEquals("30.0%", text(legend.getChildAt(1), R.id.chart_item_percent));
        // The highest month, two months ago, and the lowest, five months ago, are shown as
        // "<month>月 - <amount>元".
        assertEquals(monthOf(2) + "月 - 15020.80元", text(charts, R.id.report_history_cast_hight));
        assertEquals(monthOf(5) + "月 - 7650.00元", text(charts, R.id.report_history_cast_low));
        assertEquals(3, ((ViewGroup) charts.findViewById(R.id.report_department_contain)).getChildCount());

        // the month picker takes the report, and then the bills, to the month before
        local.server.find("reportShares", "enterpriseId", 1).put("departments", JSONArray.parseArray("[{\"name\":\"技术部\",\"ratio\":1}]"));
        // The date row opens a picker dialog. Its wheels are the first child of the first child of
        // the content view: wheel 0 is the year and wheel 2 the 1-based month.
        click(charts.findViewById(R.id.report_date_layout));
        Calendar before = Calendar.getInstance();
        before.add(Calendar.MONTH, -1);
        ViewGroup wheels = (ViewGroup) ((ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        ((NumberPicker) wheels.getChildAt(0)).setValue(before.get(Calendar.YEAR));
        ((NumberPicker) wheels.getChildAt(2)).setValue(before.get(Calendar.MONTH) + 1);
        // Confirming a month earlier reloads the charts to the previous month's total of 9340.00
        // and a single department at ratio 1.
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        LocalServer.await(() -> "¥ 9340.00".equals(text(charts, R.id.report_pie_chart_price)));
        // a department's full bar leaves room for its name, its percent and the 10dp gap
        shadowIdle();
        ViewGroup row = (ViewGroup) ((ViewGroup) charts.findViewById(R.id.report_department_contain)).getChildAt(0);
        assertEquals("100%", text(row, R.id.dep_ratio));
        // Room left by name and bar, e.g. row 300 - name 60 - bar 200 = 40, must equal the
        // percent's width plus 10, so 30 + 10.
        int room = row.getWidth() - row.findViewById(R.id.dep_name).getWidth() - row.findViewById(R.id.dep_progress).getWidth();
        assertEquals(row.findViewById(R.id.dep_ratio).getWidth() + 10, room);

        ((ViewPager) report.findViewById(R.id.viewpager)).setCurrentItem(1);
        View bills = page(report, 1);
        // The bills page follows the picked month; its price has no space after ¥, unlike the
        // charts page.
        LocalServer.await(() -> "¥9340.00".equals(text(bills, R.id.report_bill_price)));
        assertEquals("待付款", text(bills, R.id.report_bill_state));
        // The bill is shown as awaiting payment and overdue by 5 days.
        assertEquals("已逾期5天", text(bills, R.id.report_bill_pay_time));
        ViewGroup items = bills.findViewById(R.id.report_bill_item_contain);
        LocalServer.await(() -> items.getChildCount() == 1);
        click(items.getChildAt(0));
        Activity detail = started(null);
        assertEquals(OrderDetailActivity.class, detail.getClass());
        // Its single item opens the order detail for order 70001.
        assertEquals(70001, detail.getIntent().getLongExtra("orderId", 0));

        click(bills.findViewById(R.id.report_date_head_layout));
        // The date header opens the bill-month list as a screen started from the report.
        Activity select = started(report);
        assertEquals(BillListSelectActivity.class, select.getClass());
        RecyclerView months = select.findViewById(R.id.bill_list_rv);
        LocalServer.await(() -> months.getAdapter() != null && months.getChildCount() > 1);
        assertEquals(3, months.getAdapter().getItemCount());
        // Three months are listed; the second is marked paid.
        assertEquals("已付款", text(months.getChildAt(1), R.id.bill_list_item_op));
        click(months.getChildAt(1).findViewById(R.id.bill_list_item_contain));
        // Choosing it closes the list and moves the bills page to 15020.80 and the paid state; its
        // item area then shows the "no data" text.
        LocalServer.await(() -> select.isFinishing() && "¥15020.80".equals(text(bills, R.id.report_bill_price)));
        assertEquals("已付款", text(bills, R.id.report_bill_state));
        LocalServer.await(() -> withText(items, "无数据！") != null);
    }

    /** A project manager may see the project bills and their departments, not the report. */
    @Test
    public void projectBillsShowToWhoMaySeeThem() {
        // Both edits are made before login, so the workbench and report load with no enterprise
        // bill and the extra permission for user 10002.
        local.server.find("enterprises", "enterpriseId", 1).put("supBill", false);
        local.server.find("users", "userId", 10002).getJSONArray("permissions").add("customer_detail_see");
        Activity report = report(workbenchAs("13800000002", "654321"));
        // Without the report the screen opens on the bills page (position 1), and the charts page
        // shows its empty view.
        assertEquals(1, ((ViewPager) report.findViewById(R.id.viewpager)).getCurrentItem());
        View bills = page(report, 1);
        LocalServer.await(() -> "李娜 / 10002".equals(text(bills, R.id.report_bill_account)));
        assertEquals(View.VISIBLE, bills.findViewById(R.id.content_lay).getVisibility());
        // The bills page shows the account as "name / 10002" and a total of 46021.30, and hides
        // the balance row.
        assertEquals("¥ 46021.30", text(bills, R.id.report_bill_total_cast));
        assertEquals(View.GONE, bills.findViewById(R.id.report_bill_balance_layout).getVisibility());
        // Four departments are summed up as the first one's name plus "and 4 departments".
        assertEquals("技术部等4个部门", text(bills, R.id.report_bill_authroity));
        assertEquals(View.VISIBLE, page(report, 0).findViewById(R.id.emptyView).getVisibility());

        // Tapping that summary opens AuthroityListActivity; after idling, its list holds all four,
        // with market department second.
        click(bills.findViewById(R.id.report_bill_authroity));
        Activity departments = started(report);
        assertEquals(AuthroityListActivity.class, departments.getClass());
        RecyclerView rows = departments.findViewById(R.id.recyclerView);
        shadowIdle();
        assertEquals(4, rows.getAdapter().getItemCount());
        assertEquals("市场部", text(rows.getChildAt(1), R.id.title));
    }

    /**
     * Runs work posted to the main looper, such as layout passes, before views are measured or
     * read.
     */
    static void shadowIdle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void invoiceHeadersAndTheirDetails() {
        workbenchAs("13800000001", "123456");
        // The invoice list opens through its route with no extras; the test waits for two rows,
        // the second being a branch-office header.
        ARouter.getInstance().build("/report/invoice_list").navigation();
        Activity list = started(null);
        ListView rows = list.findViewById(R.id.invoice_list);
        LocalServer.await(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);
        assertEquals("星河科技有限公司上海分公司", ((InvoiceInfoResponse.Data) rows.getAdapter().getItem(1)).getUpHead());

        // The invoice detail for gtId 601 shows header, taxpayer number and the special VAT
        // invoice type.
        ARouter.getInstance().build("/report/invoice_info").withLong("gtId", 601).navigation();
        Activity info = started(null);
        LocalServer.await(() -> "星河科技有限公司".equals(text(info.getWindow().getDecorView(), R.id.invoice_info_up_head)));
        assertEquals("91330100MA2B000001", text(info.getWindow().getDecorView(), R.id.invoice_info_taxpayer_number));
        assertEquals("增值税专用发票", text(info.getWindow().getDecorView(), R.id.invoice_info_repay_type));
    }

    @Test
    public void costDetailScreensShowTheirTitles() {
        // Opened with a bare intent and no extras, the month screen still shows "2017-04" and adds
        // its fragment under the tag "castDetailFragment".
        Activity month = Robolectric.buildActivity(CastDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), CastDetailActivity.class)).setup().get();
        assertNotNull(withText(month.getWindow().getDecorView(), "2017-04"));
        assertNotNull(((CastDetailActivity) month).getSupportFragmentManager().findFragmentByTag("castDetailFragment"));
        // The sub-detail screen, also opened with no extras, shows the outsourcing spending-detail
        // title.
        Activity sub = Robolectric.buildActivity(CastSubDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), CastSubDetailActivity.class)).setup().get();
        assertNotNull(withText(sub.getWindow().getDecorView(), "服务外包 - 消费明细"));
    }
}
