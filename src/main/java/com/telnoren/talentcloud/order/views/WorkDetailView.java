/*
 * Shows a work summary (checked amount, days used, number of delivered files and stage content),
 * with an optional link to a web workbench page. The layout is inflated and bound in the
 * constructor, and buildWith then fills the bound text views.
 */
package com.telnoren.talentcloud.order.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telnoren.talentcloud.order.R;
import com.telnoren.talentcloud.order.R2;

public class WorkDetailView extends LinearLayout {

    @BindView(R2.id.checked_amount)
    TextView checkedAmount;
    @BindView(R2.id.cast_time)
    TextView castTime;
    @BindView(R2.id.delivery_num)
    TextView deliveryNum;
    @BindView(R2.id.step_content)
    TextView stepContent;
    @BindView(R2.id.jump_work_bench)
    TextView jumpWorkBench;

    public WorkDetailView(Context context) {
        super(context);
        initView();
    }
    private void initView(){
            LayoutInflater.from(getContext()).inflate(R.layout.bundle_order_detail_work_view,this,true);
            ButterKnife.bind(this);
    }

    /**
     * Builds each label by string concatenation, so the arguments "200", "3" and "2" show "¥ 200",
     * "3天" and "2个". A null argument appears as the text "null".
     */
    public WorkDetailView buildWith(String checkAmount,String time,String num,final String content,final String url){
        checkedAmount.setText("¥ " + checkAmount);
        castTime.setText(time + "天");
        deliveryNum.setText(num + "个");
        stepContent.setText(content);
        // With an empty or null url no listener is attached, so tapping the link does nothing.
        // Otherwise the url is passed to the workbench web view route.
        if (!TextUtils.isEmpty(url)) {
            jumpWorkBench.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    ARouter.getInstance().build("/order/order_work_bench_webview").withString("url", url).navigation();
                }
            });
        }
        return this;
    }
}
