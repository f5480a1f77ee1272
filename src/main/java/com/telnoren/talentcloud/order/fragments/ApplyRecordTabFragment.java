/*
 * Shows the approval records of one order as a vertical stack of step views inside a scroll view.
 * The order id goes from newInstance through the fragment arguments to initData, which requests
 * the records over Tina and hands a successful result to updateUI. updateUI rebuilds the
 * container, marking the last step as the end, or shows a placeholder when there are none. Once
 * laid out, it posts the container height as a HeightRefreshEvent on HermesEventBus. canScrollUp
 * lets the enclosing HoverScrollView check whether this tab is scrolled to its top.
 */
package com.telnoren.talentcloud.order.fragments;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tianpeng.client.tina.Tina;
import com.tianpeng.client.tina.TinaException;
import com.tianpeng.client.tina.callback.TinaSingleCallBack;
import com.telnoren.talentcloud.base.BaseLazyFragment;
import com.telnoren.talentcloud.order.R;
import com.telnoren.talentcloud.order.event.HeightRefreshEvent;
import com.telnoren.talentcloud.order.model.ApprovalRecordByTaskVO;
import com.telnoren.talentcloud.order.model.OrderApplyRecordRequest;
import com.telnoren.talentcloud.order.model.OrderApplyRecordResponse;
import com.telnoren.talentcloud.order.views.ApplyRecordStepView;
import com.telnoren.talentcloud.widget.HoverScrollView;
import com.telnoren.toolkit.ZbjConvertUtils;
import com.telnoren.toolkit.ZbjToast;

import java.util.List;

import xiaofei.library.hermeseventbus.HermesEventBus;

public class ApplyRecordTabFragment extends BaseLazyFragment implements HoverScrollView.OverScrollController {


    /**
     * The id is stored under "orderId", the key initData reads, so the fragment must be built here
     * for the request to find its id.
     */
    public static ApplyRecordTabFragment newInstance(long orderId) {
        Bundle bundle = new Bundle();
        ApplyRecordTabFragment fragment = new ApplyRecordTabFragment();
        bundle.putLong("orderId", orderId);
        fragment.setArguments(bundle);
        return fragment;
    }

    LinearLayout itemContainLinear;

    ScrollView rootView;

    int height = 0;

    @Override
    protected View initViews(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // The inflated view is kept, so later calls return the same tree with whatever records it
        // already shows.
        if (rootView == null) {
            rootView = (ScrollView) layoutInflater.inflate(R.layout.bundle_order_view_tab, viewGroup, false);
            itemContainLinear = (LinearLayout) rootView.findViewById(R.id.linear);
        }
        return rootView;
    }

    @Override
    protected void initData() {
        // Loading is shown for the life of the request. On failure the error message is shown and
        // the container is left as it was.
        Tina.build()
                .startCallBack(() -> showLoading())
                .endCallBack(() -> hideLoading())
                .call(new OrderApplyRecordRequest(getArguments().getLong("orderId")))
                .callBack(new TinaSingleCallBack<OrderApplyRecordResponse>() {
                    @Override
                    public void onSuccess(OrderApplyRecordResponse orderApplyRecordResponse) {
                        updateUI(orderApplyRecordResponse.getData());
                    }

                    @Override
                    public void onFail(TinaException exception) {
                        ZbjToast.show(mContext, exception.getErrorMsg());
                    }
                }).request();
    }

    private void updateUI(List<ApprovalRecordByTaskVO> datas) {
        // Clearing first makes each response replace the shown records instead of adding to them.
        itemContainLinear.removeAllViews();
        if(datas.size() > 0) {
            boolean end = false;
            for (int i = 0; i < datas.size(); i++) {
                // With three records, only index 2 gets end true; indexes 0 and 1 are built with
                // false.
                if(i == datas.size() -1){
                    end = true;
                }
                ApprovalRecordByTaskVO data = datas.get(i);
                itemContainLinear.addView(new ApplyRecordStepView(mContext).buildWith(data,end));
            }

            // report the content height once laid out
            itemContainLinear.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The height is read here, after layout, because before the first layout pass
                    // getHeight returns 0. The listener stays registered, so each later layout
                    // pass posts the height again.
                    height = itemContainLinear.getHeight();
                    HeightRefreshEvent event = new HeightRefreshEvent();
                    event.setHeight(height);
                    HermesEventBus.getDefault().post(event);
                }
            });
        }else{
            View view = getWarnView();
            itemContainLinear.addView(view);
        }

    }

    private View getWarnView() {
        TextView textView = new TextView(mContext);
        textView.setTextColor(Color.parseColor("#999999"));
        textView.setTextSize(15);
        textView.setPadding(0, ZbjConvertUtils.dip2px(mContext, 35), 0, 0);
        textView.setCompoundDrawablePadding(ZbjConvertUtils.dip2px(mContext, 4));
        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ic_order_detail_warn);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size for the icon to take up space.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(drawable, null, null, null);
        textView.setText("暂无审批记录");
        textView.setGravity(Gravity.CENTER);
        textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return textView;
    }

    @Override
    public boolean canScrollUp() {
        // True while the scroll view is at its top, with scrollY 0 or less.
        return rootView.getScrollY() <= 0 ;
    }
}
