/*
 * Hosts two pages, a report tab and a bill tab, in a ViewPager whose tab bar sits in the middle of
 * the top bar. Selecting a page tells that page's fragment to reload; the report page reloads with
 * the last date it reported. A date change on the report page is pushed straight to the bill page.
 * After setup, a user without report permission but with bill permission is moved to the bill
 * page.
 */
package com.telnoren.talentcloud.bundle_report;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.telnoren.talentcloud.base.BaseFragmentActivity;
import com.telnoren.talentcloud.bundle_report.fragments.BillDetailFragment;
import com.telnoren.talentcloud.bundle_report.fragments.EnterPriseReportTabFragment;
import com.telnoren.talentcloud.cache.PermissionCache;
import com.telnoren.toolkit.ZbjConvertUtils;

import java.util.Date;

@Route(path = "/report/enterprise_report")
public class EnterpriseReportActivity extends BaseFragmentActivity {
    @BindView(R2.id.topbar)
    QMUITopBar topbar;
    @BindView(R2.id.viewpager)
    ViewPager viewpager;
    /**
     * Tab titles; their count, 2, is the page count VpAdpter reports.
     */
    public static final String[] titles = new String[]{"报表", "账单"};
    EnterPriseReportTabFragment enterPriseReportTabFragment;
    BillDetailFragment billDetailFragment;
    /**
     * Last date chosen on the report page, starting at creation time; it is passed again whenever
     * the report page is reselected.
     */
    private Date curDate = new Date();

    @Override
    protected int getContextViewId() {
        return R.layout.bundle_report_activity_enterprise_report;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        initView();
        judgeCanSee();
    }


    private void initView() {
        Drawable drawable = getResources().getDrawable(R.drawable.ic_arrow_drop_down_white_24dp);
        drawable.setBounds(0, 0, ZbjConvertUtils.dip2px(this, 25), ZbjConvertUtils.dip2px(this, 25));
        // The tab segment is inflated on its own and placed as the top bar's centre view, not
        // inside the activity layout.
        QMUITabSegment mTabSegment = (QMUITabSegment) View.inflate(this, R.layout.bundle_report_view_topbar_center_view, null);
        topbar.addLeftBackImageButton().setOnClickListener(view -> finish());
        topbar.setCenterView(mTabSegment);

        // Both fragments are created once, or taken back from the fragment manager after a
        // restore, and kept in fields. The adapter returns these same instances, and the
        // listeners below call them directly.
        Fragment restoredReport = findPagerFragment(0);
        // The cast relies on the tag for page 0 holding the report fragment, which is where
        // getItem puts it.
        enterPriseReportTabFragment = (EnterPriseReportTabFragment) (restoredReport != null ? restoredReport : EnterPriseReportTabFragment.newInstance());
        Fragment restoredBill = findPagerFragment(1);
        billDetailFragment = (BillDetailFragment) (restoredBill != null ? restoredBill : BillDetailFragment.newInstance());

        // The adapter must be set after both fields are filled, since getItem returns them
        // directly.
        viewpager.setAdapter(new VpAdpter(getSupportFragmentManager()));

        mTabSegment.setHasIndicator(true);
        mTabSegment.setIndicatorPosition(false);
        mTabSegment.setIndicatorWidthAdjustContent(true);
        mTabSegment.setDefaultSelectedColor(Color.parseColor("#d95348"));
        mTabSegment.setDefaultNormalColor(Color.parseColor("#333333"));
        mTabSegment.setupWithViewPager(viewpager);

        enterPriseReportTabFragment.setOnMyDateChangeListener(new EnterPriseReportTabFragment.OnMyDateChangeListener() {
            @Override
            public void onMyDateChanged(Date date) {
                curDate = date;
                // Keeps the activity and the bill page on the same date, so reselecting the report
                // page later passes the same value.
                billDetailFragment.setCurDate(curDate);
            }
        });

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 reloads the report for curDate; every other position, which with two
                // pages means 1, reloads the bill page.
                if (position == 0) {
                    enterPriseReportTabFragment.refreshData(curDate);
                } else {
                    billDetailFragment.initData();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Runs after initView so the adapter and the page listener exist; moving to page 1 here fires
     * onPageSelected, which loads the bill page.
     */
    private void judgeCanSee() {
        // Nothing changes when the report may be shown, or when neither the report nor the bill
        // may be shown; the pager then stays on page 0.
        if (!PermissionCache.getInstance(EnterpriseReportActivity.this).canShowReport()) {
            boolean canShowBillNormalOrProject = PermissionCache.getInstance(EnterpriseReportActivity.this).canShowBillNormalOrProject(EnterpriseReportActivity.this);
            if (canShowBillNormalOrProject) {
                viewpager.setCurrentItem(1);
            }
        }
    }

    private Fragment findPagerFragment(int position) {
        // Builds the tag FragmentPagerAdapter gives the fragments it adds, from the pager's view
        // id and the position, for example android:switcher:<id>:1 for the bill page.
        return getSupportFragmentManager().findFragmentByTag("android:switcher:" + viewpager.getId() + ":" + position);
    }

    public class VpAdpter extends FragmentPagerAdapter {
        public VpAdpter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                return enterPriseReportTabFragment;
            } else {
                return billDetailFragment;
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
