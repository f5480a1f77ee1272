/*
 * Checks the workbench tab's figure for this month's spending: the placeholder when logged out,
 * the amount for an account allowed to see bills, and the pay block hidden for one that is not.
 */
package com.telnoren.talentcloud.index;

import static launcher.Screens.launch;
import static launcher.Screens.click;
import static launcher.Screens.withText;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.telnoren.talentcloud.home.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class WorkbenchTabTest {

    @Rule
    public LocalServer local = new LocalServer();

    /**
     * Opens the workbench tab and returns the fee value view; each call selects the tab again, so
     * it can follow a login.
     */
    private static TextView spending(MainActivity main) {
        click(withText(main.findViewById(R.id.tabs), "工作台"));
        return main.findViewById(R.id.tv_fee_value);
    }

    @Test
    public void thisMonthsSpendingShowsToThoseWhoMaySeeTheBills() {
        MainActivity main = launch();
        assertEquals("请登录后查看", spending(main).getText().toString());

        IndexScreens.logIn(main, "13800000001", "123456");
        TextView amount = spending(main);
        LocalServer.await(() -> "12860.50".equals(amount.getText().toString()));

        // A second main screen logs in with the other account, whose pay layout is awaited until
        // it is hidden.
        MainActivity other = launch();
        IndexScreens.logIn(other, "13800000002", "654321");
        spending(other);
        LocalServer.await(() -> other.findViewById(R.id.layoutPay).getVisibility() == View.GONE);
    }
}
