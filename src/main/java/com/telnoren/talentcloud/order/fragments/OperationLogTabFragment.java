/*
 * Shows the operation log of one order as a vertical stack of step views inside a scroll view.
 * newInstance puts the order id into the arguments, and initData requests the log over Tina with
 * it. A successful response's inner list goes to updateUI. updateUI rebuilds the container, or
 * shows a placeholder when the list is empty, and after layout posts the container height as a
 * HeightRefreshEvent on HermesEventBus. canScrollUp tells the enclosing HoverScrollView whether
 * this tab is at its top.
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
import com.telnoren.talentcloud.order.model.OrderOperLogResVO;
import com.telnoren.talentcloud.order.model.OrderOperationLogRequest;
import com.telnoren.talentcloud.order.model.OrderOperationLogResponse;
import com.telnoren.talentcloud.order.views.OperationRecordStepView;
import com.telnoren.talentcloud.widget.HoverScrollView;
import com.telnoren.toolkit.ZbjConvertUtils;
import com.telnoren.toolkit.ZbjToast;

import java.util.List;

import xiaofei.library.hermeseventbus.HermesEventBus;

public class OperationLogTabFragment extends BaseLazyFragment implements HoverScrollView.OverScrollController {

    /**
     * initData reads the id back under the same "orderId" key.
     */
    public static OperationLogTabFragment newInstance(long orderId) {
        Bundle bundle = new Bundle();
        OperationLogTabFragment fragment = new OperationLogTabFragment();
        bundle.putLong("orderId", orderId);
        fragment.setArguments(bundle);
        return fragment;
    }

    LinearLayout itemContainLinear;

    ScrollView rootView;

    int height = 0;

    @Override
    protected View initViews(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Inflation and the 12dp side padding run only once; later calls return the kept view.
        if (rootView == null) {
            rootView = (ScrollView) layoutInflater.inflate(R.layout.bundle_order_view_tab, viewGroup, false);
            itemContainLinear = (LinearLayout) rootView.findViewById(R.id.linear);
            int padding = ZbjConvertUtils.dip2px(mContext,12f);
            itemContainLinear.setPadding(padding,0,padding,0);
        }
        return rootView;
    }

    @Override
    protected void initData() {
        Tina.build()
                .startCallBack(() -> showLoading())
                .endCallBack(() -> hideLoading())
                .call(new OrderOperationLogRequest(getArguments().getLong("orderId")))
                .callBack(new TinaSingleCallBack<OrderOperationLogResponse>() {
                    @Override
                    public void onSuccess(OrderOperationLogResponse orderOperationLogResponse) {
                        // The entries sit one level down, in getData().getList(); a failure only
                        // shows the error text and leaves the container as it was.
                        updateUI(orderOperationLogResponse.getData().getList());
                    }

                    @Override
                    public void onFail(TinaException exception) {
                        ZbjToast.show(mContext,exception.getErrorMsg());
                    }
                }).request();
    }

    private void updateUI(List<OrderOperLogResVO> list) {
        // Each successful response replaces everything shown, including an earlier placeholder.
        itemContainLinear.removeAllViews();
        if(list.size() > 0) {
            // entries are shown in reverse list order
            for (int i = list.size() - 1; i >= 0; i--) {
                // For entries [a, b, c] the loop runs i = 2, 1, 0, so c is added first and a ends
                // at the bottom.
                OrderOperLogResVO orderOperLogResVO = list.get(i);
                itemContainLinear.addView(new OperationRecordStepView(mContext).buildWith(orderOperLogResVO));
            }

            // report the content height once laid out
            itemContainLinear.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Read inside the callback since the height is only known after layout; the
                    // listener is not removed, so each later layout pass posts it again.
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
        // Bounds are needed because setCompoundDrawables draws the drawable at its bounds, here
        // its minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(drawable, null, null, null);
        textView.setText("暂无操作日志");
        textView.setGravity(Gravity.CENTER);
        textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return textView;
    }

    @Override
    public boolean canScrollUp() {
        // True while scrollY is 0 or less, that is, while the log is scrolled to its top.
        return rootView.getScrollY() <= 0 ;
    }
}
