/*
 * Approval-request screen: the user picks one approver from a list and writes a message. Submit
 * then posts an OrderApplyEvent with both through HermesEventBus and closes. The approver list is
 * handed in through the static applyPersons field by openActivity and shown as radio buttons in a
 * float layout. The field is cleared in onDestroy once the screen finishes. This class makes no
 * network call; whoever subscribes to the event acts on the submission.
 */
package com.telnoren.talentcloud.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.telnoren.talentcloud.base.BaseFragmentActivity;
import com.telnoren.talentcloud.order.event.OrderApplyEvent;
import com.telnoren.talentcloud.order.model.ApprovalUserVO;
import com.telnoren.toolkit.ZbjToast;

import java.util.List;

import xiaofei.library.hermeseventbus.HermesEventBus;

/**
 * 审批申请Activity
 */
public class OrderCheckApplyActivity extends BaseFragmentActivity {

    // 顶部bar
    @BindView(R2.id.topbar)
    QMUITopBar topbar;

    // 申请流转人
    @BindView(R2.id.apply_person_contain)
    QMUIFloatLayout applyPersonContain;

    // 审批留言
    @BindView(R2.id.apply_leave_word)
    EditText applyLeaveWord;

    /**
     * The list is handed over through this static field instead of the Intent. onDestroy resets it
     * to null once the screen finishes, so it must be set again before each open.
     */
    public static List<ApprovalUserVO> applyPersons;

    /**
     * 开启申请审批界面
     *
     * @param context
     * @param applyPersons 可选审批人
     */
    public static void openActivity(Context context, List<ApprovalUserVO> applyPersons) {
        // The static is set before startActivity so that initView can read it when onCreate runs.
        OrderCheckApplyActivity.applyPersons = applyPersons;
        Intent i = new Intent(context, OrderCheckApplyActivity.class);
        context.startActivity(i);
    }

    @Override
    protected int getContextViewId() {
        return R.layout.bundle_order_activity_check_apply;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Views must be bound before initView, which uses topbar and applyPersonContain.
        ButterKnife.bind(this);
        initView();
    }

    // 初始化view
    private void initView() {
        topbar.addLeftBackImageButton().setOnClickListener(view -> finish());
        topbar.setTitle("审批申请");

        // 设置审批人
        if (applyPersons != null) {
            // Each approver becomes a RadioButton. The person is stored under a keyed tag, and the
            // plain tag "rb_" + index is used for lookup. The first button is checked by default.
            for (int i = 0; i < applyPersons.size(); i++) {
                ApprovalUserVO applyPerson = applyPersons.get(i);
                RadioButton radioButton = (RadioButton) View.inflate(this, R.layout.bundle_order_view_apply_person_item, null);
                radioButton.setText(applyPerson.getUserName());
                radioButton.setTag(R.id.bundle_order_tag_value, applyPerson);
                if (i == 0) {
                    // This call comes before the listener is attached, so the default check does
                    // not run the listener.
                    radioButton.setChecked(true);
                }
                // The plain tag lets the listener find sibling buttons by tag. For example,
                // checking "rb_2" out of three unchecks "rb_0" and "rb_1".
                radioButton.setTag("rb_" + i); // 便于判断哪个需要改变状态
                radioButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    // The setChecked(false) calls below trigger this listener again with isChecked
                    // false, and this guard makes those calls do nothing.
                    if (isChecked) {
                        for (int j = 0; j < applyPersons.size(); j++) {
                            if (!("rb_" + j).equals(buttonView.getTag())) {
                                ((RadioButton) applyPersonContain.findViewWithTag("rb_" + j)).setChecked(false);
                            }
                        }
                    }
                });
                applyPersonContain.addView(radioButton);
            }
        }
    }

    @OnClick(R2.id.cancel)
    public void onCancelClicked() {
        finish();
    }

    @OnClick(R2.id.submit)
    public void onSubmitClicked() {
        // isEmpty does not trim, so a message made only of spaces passes this check.
        if (!TextUtils.isEmpty(applyLeaveWord.getText().toString())) {
            ApprovalUserVO approvalUserVO = null;
            // Takes the first checked button's approver. The result is null only if no button is
            // checked, for example when the list was empty.
            for (int i = 0; i < applyPersonContain.getChildCount(); i++) {
                RadioButton radioButton = (RadioButton) applyPersonContain.getChildAt(i);
                if (radioButton.isChecked()) {
                    approvalUserVO = (ApprovalUserVO) radioButton.getTag(R.id.bundle_order_tag_value);
                    break;
                }
            }
            if (approvalUserVO == null) {
                ZbjToast.show(this, "请选择审批人");
                return;
            }

            OrderApplyEvent event = new OrderApplyEvent();
            event.setApplyLeaveWord(applyLeaveWord.getText().toString());
            event.setApprovalUserVO(approvalUserVO);
            HermesEventBus.getDefault().post(event);
            finish();
        } else {
            ZbjToast.show(this, "请填写审批留言");
        }
    }

    @Override
    protected void onDestroy() {
        // isFinishing is false when the activity is destroyed for recreation, such as on rotation,
        // so the list is kept for the new instance.
        if (isFinishing()) {
            OrderCheckApplyActivity.applyPersons = null;
        }
        super.onDestroy();
    }
}
