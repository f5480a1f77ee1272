/*
 * Shows one bill as a list row: a title in two styles, the amount, a line with the creation date
 * and user, and a paid or unpaid label. The constructor inflates the row layout into this view and
 * binds its four text fields. After that, setData fills them from a BillDetailResultVO. It also
 * installs a click handler that routes to the order detail screen with the order and shop ids. It
 * returns this, so the row can be added to a parent straight away.
 */
package com.telnoren.talentcloud.bundle_report.views;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telnoren.talentcloud.bundle_report.R;
import com.telnoren.talentcloud.bundle_report.R2;
import com.telnoren.talentcloud.bundle_report.model.BillDetailResultVO;
import com.telnoren.toolkit.ZbjConvertUtils;

public class BillListItemView extends LinearLayout {
    @BindView(R2.id.bill_item_name)
    TextView billItemName;
    @BindView(R2.id.bill_item_price)
    TextView billItemPrice;
    @BindView(R2.id.bill_item_person)
    TextView billItemPerson;
    @BindView(R2.id.bill_item_state)
    TextView billItemState;

    public BillListItemView(Context context) {
        super(context);

        initView();
    }

    private void initView() {
        // The padding is given as 12dp, converted to pixels for this screen's density, and applied
        // to all four sides.
        int padding = ZbjConvertUtils.dip2px(getContext(), 12);
        setOrientation(VERTICAL);
        this.setPadding(padding, padding, padding, padding);
        // attachToRoot is true, so the layout's children become children of this LinearLayout.
        // ButterKnife.bind must run after this, because it looks the bound views up in this tree.
        LayoutInflater.from(getContext()).inflate(R.layout.bundle_report_view_bill_list_item_view, this, true);
        ButterKnife.bind(this);
    }

    public View setData(final BillDetailResultVO datum) {
        // Concatenating with "" turns a null title into the text "null" instead of failing. split
        // is then measured on the same string that starts the builder.
        String orderTitle = "" + datum.getOrderTitle();
        SpannableStringBuilder titleText = new SpannableStringBuilder(orderTitle + "(" + datum.getItemTitle() + ")");
        // For example, order title "Lunch" and item "Team" give "Lunch(Team)" with split 5.
        // "Lunch" gets the darker color at 30px, and "(Team)" gets the lighter color at 24px.
        int split = orderTitle.length();
        titleText.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, split, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        titleText.setSpan(new AbsoluteSizeSpan(30), 0, split, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        titleText.setSpan(new ForegroundColorSpan(Color.parseColor("#555555")), split, titleText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        titleText.setSpan(new AbsoluteSizeSpan(24), split, titleText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        billItemName.setText(titleText);
        billItemPrice.setText("¥" + datum.getAmount());
        billItemPerson.setText(datum.getCreateYmd() + "  由" + datum.getUserName() + "发起");
        // Only order state 2 counts as paid. Every other value, including unknown ones, shows the
        // unpaid text and color.
        if (datum.getOrderState() == 2) {
            billItemState.setText("已付款");
            billItemState.setTextColor(Color.parseColor("#333333"));
        } else {
            billItemState.setText("未付款");
            billItemState.setTextColor(Color.parseColor("#d95348"));
        }
        // Each call replaces the previous listener, so a reused row always navigates for the datum
        // it was last given.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the order id does not parse as a long, the stack trace is printed and
                // navigation still happens with order id 0.
                Long orderId = 0L;
                try {
                    orderId = Long.parseLong(datum.getOrderId());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                ARouter.getInstance().build("/order/detail_info")
                        .withLong("orderId", orderId)
                        .withLong("sellerId", datum.getShopId())
                        .navigation();
            }
        });
        return this;
    }
}
