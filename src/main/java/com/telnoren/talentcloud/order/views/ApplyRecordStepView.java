/*
 * Draws one step of an approval record as a row. The constructor inflates the row layout into this
 * view and binds its child views. buildWith then fills them from an ApprovalRecordByTaskVO: the
 * state code picks the status label, colour and icon, and the last flag hides the connecting line
 * after the final step. buildWith returns this so the row can be built and added in one
 * expression.
 */
package com.telnoren.talentcloud.order.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnoren.talentcloud.order.R;
import com.telnoren.talentcloud.order.R2;
import com.telnoren.talentcloud.order.model.ApprovalRecordByTaskVO;
import com.telnoren.toolkit.ZbjConvertUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class ApplyRecordStepView extends LinearLayout {
    @BindView(R2.id.check_progress_step_node_tv)
    TextView checkProgressStepNodeTv;
    @BindView(R2.id.check_progress_step_state)
    TextView checkProgressStepState;
    @BindView(R2.id.check_progress_step_content)
    TextView checkProgressStepContent;
    @BindView(R2.id.check_progress_step_person)
    TextView checkProgressStepPerson;
    @BindView(R2.id.check_progress_step_time)
    TextView checkProgressStepTime;
    @BindView(R2.id.vline)
    View vline;

    /**
     * Creation times are shown down to the second, in year-month-day hour:minute:second form.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    public ApplyRecordStepView(Context context) {
        super(context);
        initView();
    }


    private void initView() {
        // Because attachToRoot is true, this LinearLayout becomes the parent of the inflated
        // children. The bind call must come after the inflate so the annotated fields can find
        // those children.
        LayoutInflater.from(getContext()).inflate(R.layout.bundle_order_check_record_view, this, true);
        ButterKnife.bind(this);
    }

    /**
     * The texts come from the record. The prefixes in the Chinese strings label the content and
     * the approver.
     */
    public ApplyRecordStepView buildWith(ApprovalRecordByTaskVO data, boolean last) {
        checkProgressStepNodeTv.setText(data.getApprovalTypeView());
        checkProgressStepContent.setText("审批内容:" + data.getApprovalTitle());
        checkProgressStepPerson.setText("审批人:" + data.getCurrentName());
        checkProgressStepTime.setText(format.format(data.getCreateTime()));

        // Each of the states 1, 2 and 3 sets a label, a colour and a 15dp icon with 5dp padding.
        // setBounds is required because setCompoundDrawables, unlike its intrinsic-bounds variant,
        // draws nothing without bounds.
        if (data.getState() == 1) {
            checkProgressStepState.setText("审批中");
            checkProgressStepState.setTextColor(Color.parseColor("#ff9d00"));
            Drawable approval = getResources().getDrawable(R.mipmap.bundle_order_step_approval);
            approval.setBounds(0, 0, ZbjConvertUtils.dip2px(getContext(), 15), ZbjConvertUtils.dip2px(getContext(), 15));
            checkProgressStepState.setCompoundDrawables(approval, null, null, null);
            checkProgressStepState.setCompoundDrawablePadding(ZbjConvertUtils.dip2px(getContext(), 5));
        } else if (data.getState() == 2) {
            checkProgressStepState.setText("已通过");
            checkProgressStepState.setTextColor(Color.parseColor("#00b719"));
            Drawable passed = getResources().getDrawable(R.mipmap.bundle_order_step_passed);
            passed.setBounds(0, 0, ZbjConvertUtils.dip2px(getContext(), 15), ZbjConvertUtils.dip2px(getContext(), 15));
            checkProgressStepState.setCompoundDrawables(passed, null, null, null);
            checkProgressStepState.setCompoundDrawablePadding(ZbjConvertUtils.dip2px(getContext(), 5));
        } else if (data.getState() == 3) {
            checkProgressStepState.setText("未通过");
            checkProgressStepState.setTextColor(Color.parseColor("#f82a25"));
            Drawable nopass = getResources().getDrawable(R.mipmap.bundle_order_step_nopass);
            nopass.setBounds(0, 0, ZbjConvertUtils.dip2px(getContext(), 15), ZbjConvertUtils.dip2px(getContext(), 15));
            checkProgressStepState.setCompoundDrawables(nopass, null, null, null);
            checkProgressStepState.setCompoundDrawablePadding(ZbjConvertUtils.dip2px(getContext(), 5));
        } else {
            // Any other state clears only the text. A colour or icon set by an earlier buildWith
            // call on the same instance stays in place.
            checkProgressStepState.setText("");
        }


        // GONE hides the vertical line and also frees its space, so the last step ends without a
        // trailing line.
        if (last) {
            vline.setVisibility(View.GONE);
        } else {
            vline.setVisibility(View.VISIBLE);
        }


        return this;
    }


}
