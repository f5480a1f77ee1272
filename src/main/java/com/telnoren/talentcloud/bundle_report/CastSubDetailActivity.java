/*
 * Opens a screen with a fixed title and a back button that closes it; onCreate binds the top bar
 * and then sets up both in initView.
 */
package com.telnoren.talentcloud.bundle_report;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.telnoren.talentcloud.base.BaseFragmentActivity;

public class CastSubDetailActivity extends BaseFragmentActivity {

    @BindView(R2.id.topbar)
    QMUITopBar topbar;

    @Override
    protected int getContextViewId() {
        return R.layout.activity_cast_sub_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must run before initView, which dereferences topbar.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        topbar.addLeftBackImageButton().setOnClickListener(view -> finish());
        topbar.setTitle("服务外包 - 消费明细");
    }
}
