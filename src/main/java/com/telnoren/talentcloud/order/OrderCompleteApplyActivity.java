/*
 * Acceptance-approval screen: it uses the same layout and approver picker as
 * OrderCheckApplyActivity, but submit sends a network request instead of posting an event. The
 * request is a SubmitApplyRequest built from the cached order, the chosen approver, the message
 * and the static paramsBean. On success it calls the static onSureSubmitApplyListener if one is
 * set and closes; on failure it shows the error and stays open. The caller sets both statics
 * before launch, and they are cleared once the screen finishes.
 */
package com.telnoren.talentcloud.order;

import android.os.Bundle;
import android.support.annotation.Keep;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.tianpeng.client.tina.Tina;
import com.tianpeng.client.tina.TinaException;
import com.tianpeng.client.tina.callback.TinaSingleCallBack;
import com.telnoren.talentcloud.base.BaseFragmentActivity;
import com.telnoren.talentcloud.network.ZbjTinaBaseResponse;
import com.telnoren.talentcloud.order.cache.OrderCache;
import com.telnoren.talentcloud.order.model.ApprovalContentVO;
import com.telnoren.talentcloud.order.model.ApprovalUserVO;
import com.telnoren.talentcloud.order.model.OrderDetailResponse;
import com.telnoren.talentcloud.order.model.SubmitApplyRequest;
import com.telnoren.toolkit.ZbjToast;

import java.util.List;

/**
 * 验收审批申请Activity
 */
public class OrderCompleteApplyActivity extends BaseFragmentActivity {

    /**
     * Must be set before this activity starts, because initView and the request read it without a
     * null check. onDestroy clears it together with the listener once the screen finishes.
     */
    public static ParamsBean paramsBean;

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
     * Optional; when null, a successful submit just closes the screen.
     */
    public static OnSureSubmitApplyListener onSureSubmitApplyListener;

    @Override
    protected int getContextViewId() {
        // Reuses the check-apply layout, so the same view ids are bound here.
        return R.layout.bundle_order_activity_check_apply;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
        initView();
    }

    // 初始化view
    private void initView() {
        topbar.addLeftBackImageButton().setOnClickListener(view -> finish());
        topbar.setTitle("验收审批申请");

        // 设置审批人
        if (paramsBean.approvalUsers != null) {
            for (int i = 0; i < paramsBean.approvalUsers.size(); i++) {
                ApprovalUserVO applyPerson = paramsBean.approvalUsers.get(i);
                RadioButton radioButton = (RadioButton) View
                        .inflate(this, R.layout.bundle_order_view_apply_person_item, null);
                radioButton.setText(applyPerson.getUserName());
                // Unlike OrderCheckApplyActivity, the person is stored as the plain tag. The
                // buttons sit in a float layout, not a RadioGroup, so the listener below keeps only
                // one of them checked.
                radioButton.setTag(applyPerson);
                if (i == 0) {
                    radioButton.setChecked(true);
                }
                radioButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    // isChecked is part of the loop condition, so an uncheck event does nothing.
                    // The loop compares views by identity, so no string tags are needed to find
                    // siblings.
                    for (int j = 0; isChecked && j < applyPersonContain.getChildCount(); j++) {
                        if (applyPersonContain.getChildAt(j) != buttonView) {
                            ((RadioButton) applyPersonContain.getChildAt(j)).setChecked(false);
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
        // As in the check screen, a message of only spaces counts as filled in.
        if (!TextUtils.isEmpty(applyLeaveWord.getText().toString())) {
            ApprovalUserVO approvalUserVO = null;
            for (int i = 0; i < applyPersonContain.getChildCount(); i++) {
                RadioButton radioButton = (RadioButton) applyPersonContain.getChildAt(i);
                if (radioButton.isChecked()) {
                    // Tag read without a key, matching the setTag(applyPerson) call in initView.
                    approvalUserVO = (ApprovalUserVO) radioButton.getTag();
                    break;
                }
            }
            if (approvalUserVO == null) {
                ZbjToast.show(this, "请选择审批人");
                return;
            }

            /**
             * 提交申请审批接口
             */
            submitApplyCallBack(applyLeaveWord.getText().toString(), approvalUserVO);
        } else {
            ZbjToast.show(this, "请填写审批留言");
        }
    }

    /**
     * 提交申请审批接口
     *
     * @param applyLeaveWord 申请留言
     * @param approvalUserVO 审批人
     */
    private void submitApplyCallBack(String applyLeaveWord, ApprovalUserVO approvalUserVO) {

        // An order has to be cached under "ORDER" before submit, because its getters are called
        // below without a null check.
        OrderDetailResponse.QueryOrderModelResVO order = (OrderDetailResponse.QueryOrderModelResVO)
                OrderCache.getInstance(this).getObject("ORDER", OrderDetailResponse.QueryOrderModelResVO.class);

        SubmitApplyRequest request = new SubmitApplyRequest();
        request.setApprovalType(9);
        request.setOrderId(order.getOrderId());
        request.setShopId(order.getSellerId());
        request.setShopName(order.getSellerName());
        request.setTaskTitle(order.getOrderTitle());
        // The whole order price goes here, while the single item's amount goes in the content DTO
        // below.
        request.setAmount(order.getOrderPrice());
        request.setApprovalMessage(applyLeaveWord);
        request.setApprovalUser(approvalUserVO);
        ApprovalContentVO approvalContentVO = new ApprovalContentVO();
        // The sub-order, acceptance and item details come from paramsBean, so they describe the
        // one item being accepted.
        approvalContentVO.setSubOrderId(paramsBean.subOrderId);
        approvalContentVO.setAcceptanceId(paramsBean.acceptanceId);
        approvalContentVO.setItemId(paramsBean.itemId);
        approvalContentVO.setItemName(paramsBean.itemName);
        approvalContentVO.setItemAmount(paramsBean.itemAmount);
        request.setContentDTO(approvalContentVO);

        Tina.build().call(request).callBack(new TinaSingleCallBack<ZbjTinaBaseResponse>() {
            @Override
            public void onSuccess(ZbjTinaBaseResponse zbjTinaBaseResponse) {
                if (onSureSubmitApplyListener != null) {
                    onSureSubmitApplyListener.onApply();
                }
                // Closing the screen after a success leads onDestroy to clear both statics.
                finish();
            }

            @Override
            public void onFail(TinaException tinaException) {
                // On failure the screen stays open, so the user can edit and submit again.
                if (tinaException != null) {
                    ZbjToast.show(OrderCompleteApplyActivity.this, tinaException.getErrorMsg());
                }
            }
        }).request();
    }


    @Override
    protected void onDestroy() {
        // Cleared after every finish, including back and cancel, so these statics never outlive
        // the screen; a screen recreated (rotated) keeps them.
        if (isFinishing()) {
            paramsBean = null;
            onSureSubmitApplyListener = null;
        }
        super.onDestroy();
    }

    // 验收审批申请参数
    @Keep
    public static class ParamsBean {
        /**
         * 子订单子项acceptanceId
         */
        public long acceptanceId;
        /**
         * 审批人列表
         */
        public List<ApprovalUserVO> approvalUsers;
        /**
         * 回调地址
         */
        public String backUrl;
        /**
         * 子项验收金额
         */
        public String itemAmount;
        /**
         * 子项ID
         */
        public int itemId;
        /**
         * 子项名称
         */
        public String itemName;
        /**
         * subOrderId
         */
        public long subOrderId;
    }

    /**
     * Called after a successful submit, just before the screen finishes.
     */
    public interface OnSureSubmitApplyListener {
        void onApply();
    }
}
