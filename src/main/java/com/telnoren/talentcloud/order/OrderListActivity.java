/*
 * Shows the order lists in a pager with one OrderListFragment per entry of TABS, linked to a tab
 * strip. It opens on the page given by the injected pos.
 */
package com.telnoren.talentcloud.order;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.telnoren.talentcloud.base.BaseFragmentActivity;
import com.telnoren.talentcloud.order.fragments.OrderListFragment;

/**
 * 订单管理: one tab per order state, opened at the tab "pos" names (0 全部订单, 1 进行中, 2 已结束).
 */
@Route(path = "/order/list")
public class OrderListActivity extends BaseFragmentActivity {

    /**
     * The page count and the titles both come from this array, so adding an entry adds a page and
     * a new position for newInstance.
     */
    public static final String[] TABS = new String[]{"全部订单", "进行中", "已结束"};

    @Autowired
    int pos;

    @Override
    protected int getContextViewId() {
        return R.layout.bundle_order_activity_order_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // pos stays 0 when the extra is absent, which opens the first tab.
        ARouter.getInstance().inject(this);
        QMUITopBar topbar = findViewById(R.id.topbar);
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        topbar.setTitle("订单管理");

        ViewPager viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // The page position, 0 to 2, is passed to newInstance unchanged.
                return OrderListFragment.newInstance(position);
            }

            @Override
            public int getCount() {
                return TABS.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TABS[position];
            }
        });
        // ViewPager clamps a position past the last page, so a pos of 5 opens 已结束.
        viewPager.setCurrentItem(pos);
        QMUITabSegment tabSegment = findViewById(R.id.tablayout);
        tabSegment.setHasIndicator(true);
        tabSegment.setIndicatorWidthAdjustContent(true);
        tabSegment.setDefaultSelectedColor(getResources().getColor(R.color.base_d95348));
        // Linking after setCurrentItem lets the tab strip start on the page already shown.
        tabSegment.setupWithViewPager(viewPager);
    }
}
