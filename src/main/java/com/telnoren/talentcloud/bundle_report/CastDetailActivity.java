/*
 * Shows a report screen with a back button and a fixed title that carries an arrow drawable on its
 * right.
 */
package com.telnoren.talentcloud.bundle_report;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.telnoren.talentcloud.base.BaseFragmentActivity;
import com.telnoren.talentcloud.bundle_report.fragments.CastDetailFragment;
import com.telnoren.toolkit.ZbjConvertUtils;

public class CastDetailActivity extends BaseFragmentActivity{

    @BindView(R2.id.topbar)
    QMUITopBar topbar;

    @Override
    protected int getContextViewId() {
        return R.layout.bundle_report_activity_person_report;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding comes first so that initView can use topbar.
        ButterKnife.bind(this);
        initView();
        intData();
    }

    private void intData() {
        CastDetailFragment castDetailFragment = (CastDetailFragment) getSupportFragmentManager().findFragmentByTag("castDetailFragment");
    }

    private void initView() {
        TextView textView = topbar.setTitle("2017-04");
        Drawable drawable = getResources().getDrawable(R.drawable.ic_arrow_back);
        // setCompoundDrawables uses the drawable's own bounds, so they are set here to 25dp
        // square, converted to pixels for the screen density.
        drawable.setBounds(0, 0, ZbjConvertUtils.dip2px(this, 25), ZbjConvertUtils.dip2px(this, 25));
        // The drawable goes in the right slot, after the title text.
        textView.setCompoundDrawables(null,null, drawable, null);
        topbar.addLeftBackImageButton().setOnClickListener(view -> finish());
    }
}
