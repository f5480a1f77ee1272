/*
 * An editable form row for one stage of an agreement, with a numbered label, a title, an amount, a
 * number of days, content and a delete icon. setValueTag fills the fields from an
 * AgreementItemPhaseForm and keeps its item id as the view's tag. getValueTag builds a new form
 * from the current field text and puts the tag back as the item id, so the id carries through
 * editing. Setters return this for chaining. The delete icon asks for confirmation, then removes
 * the row from its parent and notifies the listener.
 */
package com.telnoren.talentcloud.order.views;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.telnoren.talentcloud.order.R;
import com.telnoren.talentcloud.order.R2;
import com.telnoren.talentcloud.order.model.AgreementItemPhaseForm;
import com.telnoren.toolkit.ZbjStringUtils;

public class OrderProtocolStepView extends LinearLayout {

    @BindView(R2.id.pro_step_num)
    TextView proStepNum;
    @BindView(R2.id.pro_step_delete)
    ImageView proStepDelete;
    @BindView(R2.id.pro_step_project_title)
    EditText proStepProjectTitle;
    @BindView(R2.id.pro_step_price)
    EditText proStepPrice;
    @BindView(R2.id.pro_step_day)
    EditText proStepDay;
    @BindView(R2.id.pro_step_content)
    EditText proStepContent;


    public OrderProtocolStepView(@NonNull Context context) {
        super(context);
        initView();
    }

    public OrderProtocolStepView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }


    private void initView() {
        // A parent that adds this view without its own params uses these: full width and content
        // height.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);

        LayoutInflater.from(getContext()).inflate(R.layout.bundle_order_protocol_step_view, this, true);
        ButterKnife.bind(this);
    }

    public OrderProtocolStepView showDeleteView(boolean isShow) {
        if (isShow) {
            proStepDelete.setVisibility(VISIBLE);
        } else {
            proStepDelete.setVisibility(GONE);
        }
        return this;
    }

    public OrderProtocolStepView setStepNum(int step) {
        // For example, step 2 shows the stage prefix followed by 2.
        proStepNum.setText("阶段" + step);
        return this;
    }

    /**
     * Each call builds a new form from the current text. The amount stays a string and the days go
     * through parseInt.
     */
    public AgreementItemPhaseForm getValueTag() {
        AgreementItemPhaseForm proValueTag = new AgreementItemPhaseForm();
        proValueTag.setStageName(proStepProjectTitle.getText().toString().trim());
        proValueTag.setAmount(proStepPrice.getText().toString().trim());
        proValueTag.setStageDays(ZbjStringUtils.parseInt(proStepDay.getText().toString().trim()));
        proValueTag.setStageContent(proStepContent.getText().toString().trim());
        // The tag exists only after setValueTag. Without it the item id is left unset. The tag is
        // turned into text and parsed, so an id of 15 comes back as 15.
        if (getTag() != null) {
            proValueTag.setItemId(ZbjStringUtils.parseInt(getTag() + ""));
        }
        return proValueTag;
    }

    public OrderProtocolStepView setValueTag(AgreementItemPhaseForm valueTag) {
        // The item id is kept as the tag so that getValueTag can return it later.
        this.setTag(valueTag.getItemId());
        proStepProjectTitle.setText(valueTag.getStageName());
        proStepPrice.setText(valueTag.getAmount());
        // Appending an empty string turns the day count into text, for example 5 becomes "5".
        proStepDay.setText(valueTag.getStageDays() + "");
        proStepContent.setText(valueTag.getStageContent());
        return this;
    }

    /**
     * Only the four text fields change; the delete icon keeps its own visibility and click
     * handling.
     */
    public OrderProtocolStepView setEditEnable(boolean isEditAble) {
        proStepProjectTitle.setEnabled(isEditAble);
        proStepPrice.setEnabled(isEditAble);
        proStepDay.setEnabled(isEditAble);
        proStepContent.setEnabled(isEditAble);
        return this;
    }

    public OrderProtocolStepView setOnDeleteViewListener(OnDeleteViewListener listener) {
        // Each call replaces the icon's previous click handler.
        proStepDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                new QMUIDialog.MessageDialogBuilder(getContext())
                        .setMessage("确定要删除这个工期吗？")
                        .addAction("取消", (dialog, index) -> {
                            // Cancel closes the dialog and leaves the row in place.
                            dialog.dismiss();
                        })
                        .addAction(0, "确定", QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, index) -> {
                            ((ViewGroup) getParent()).removeView(OrderProtocolStepView.this);
                            // The row has already left its parent when the listener runs, and the
                            // view passed on is the delete icon, not the row.
                            listener.onDeleteViewClicked(v);
                            dialog.dismiss();
                        }).show();
            }
        });
        return this;
    }

    public interface OnDeleteViewListener {
        void onDeleteViewClicked(View view);
    }
}
