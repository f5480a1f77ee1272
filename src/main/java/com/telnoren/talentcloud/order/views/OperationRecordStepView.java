/*
 * Shows one operation-log entry as a row: the constructor inflates and binds the layout, and
 * buildWith copies the description, operator name and formatted creation time into the three text
 * views, then returns this for chaining.
 */
package com.telnoren.talentcloud.order.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnoren.talentcloud.order.R;
import com.telnoren.talentcloud.order.R2;
import com.telnoren.talentcloud.order.model.OrderOperLogResVO;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class OperationRecordStepView extends LinearLayout {
    @BindView(R2.id.log_title)
    TextView logTitle;
    @BindView(R2.id.log_op_man)
    TextView logOpMan;
    @BindView(R2.id.log_op_date)
    TextView logOpDate;

    /**
     * Log times are shown to the minute, with no seconds.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

    public OperationRecordStepView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        // The layout must be inflated into this view before binding, so the annotated fields can
        // find their views.
        LayoutInflater.from(getContext()).inflate(R.layout.bundle_order_op_record_view, this, true);
        ButterKnife.bind(this);
    }

    public OperationRecordStepView buildWith(OrderOperLogResVO data) {
        logTitle.setText(data.getDesc());
        logOpMan.setText(data.getOperName());
        logOpDate.setText(format.format(data.getCreateTime()));
        return this;
    }
}
