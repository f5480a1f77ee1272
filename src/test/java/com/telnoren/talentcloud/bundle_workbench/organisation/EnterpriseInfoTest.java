/*
 * Robolectric tests of the enterprise-information screen, opened from the 企业信息 tile after logging
 * in as LI_NA. A new Workbench rule is made for each test. The values checked are the ones the
 * rule's server returns. One test replaces the user/getEnterpriseInfo route with a 500 failure to
 * check the error path. Another follows a tapped invoice head into the invoice screen it starts.
 */
package com.telnoren.talentcloud.bundle_workbench.organisation;

import static com.telnoren.talentcloud.bundle_workbench.Workbench.LI_NA;
import static com.telnoren.talentcloud.bundle_workbench.Workbench.at;
import static com.telnoren.talentcloud.bundle_workbench.Workbench.tap;
import static launcher.Screens.started;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.telnoren.talentcloud.bundle_report.InvoiceInfoActivity;
import com.telnoren.talentcloud.bundle_workbench.R;
import com.telnoren.talentcloud.bundle_workbench.Workbench;
import com.telnoren.talentcloud.bundle_workbench.ui.activity.EnterpriseInfoActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ApiServer;

/** The enterprise's information, which 李娜 may see. */
@RunWith(RobolectricTestRunner.class)
public class EnterpriseInfoTest {

    @Rule
    public Workbench app = new Workbench();

    /**
     * The cast is unchecked, so id must name a TextView in the activity's layout. Any other view
     * fails the test with a ClassCastException, and an id that is not found fails it with a
     * NullPointerException.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theEnterprisesInformationAndInvoiceHeads() {
        Activity info = app.tile(app.loggedIn(LI_NA), "企业信息");
        assertEquals(EnterpriseInfoActivity.class, info.getClass());
        at(info, "91500000MA5U000001");
        at(info, "星河科技有限公司上海分公司");
        at(info.findViewById(R.id.topbar), "星河科技有限公司");
        assertEquals("月结", text(info, R.id.tv_settlement_value));
        assertEquals("次月5日", text(info, R.id.tv_account_date_value));
        assertEquals("13800000001", text(info, R.id.tv_phone_value));
    }

    @Test
    public void anInvoiceHeadOpensItsInvoiceInformation() {
        Activity info = app.tile(app.loggedIn(LI_NA), "企业信息");
        tap(info, "星河科技有限公司上海分公司");
        Activity invoice = started(info);
        assertEquals(InvoiceInfoActivity.class, invoice.getClass());
        at(invoice, "工商银行上海徐汇支行");
    }

    @Test
    public void aFailedRequestShowsWhy() {
        // The route is replaced before the tile opens, so the screen's first request for its data
        // already gets the 500 answer and its message.
        app.server.route("user/getEnterpriseInfo", r -> ApiServer.fail(500, "服务器繁忙"));
        Activity info = app.tile(app.loggedIn(LI_NA), "企业信息");
        at(info, "请求异常");
        at(info, "服务器繁忙");
        // On failure the smart_layout content must be GONE, which leaves the error texts checked
        // above as what the screen shows.
        assertEquals(View.GONE, info.findViewById(R.id.smart_layout).getVisibility());
    }
}
