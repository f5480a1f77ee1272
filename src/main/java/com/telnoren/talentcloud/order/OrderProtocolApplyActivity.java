/*
 * Screen for publishing, editing, viewing or signing an order agreement built from a list of stage
 * rows, optionally sending an approval alongside. onCreate injects the route extras, binds views,
 * registers on HermesEventBus and sets titles and visibility by state. For any state other than 0
 * it loads the existing agreement and fills the row container. Submit validates the rows and
 * refreshes the totals, then CheckApplyUtils either lets a plain request through with a null form,
 * files an approval with a reason, or opens OrderCheckApplyActivity. An OrderApplyEvent received
 * later builds an ApprovalApplyForm and goes through the same state dispatch in submitRequest.
 * mOrderProtocolResponse and totalCast are the shared state that the request builders read, so the
 * load and computeTotalTimeAndCast must run before them.
 */
package com.telnoren.talentcloud.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tianpeng.client.tina.Tina;
import com.tianpeng.client.tina.TinaException;
import com.tianpeng.client.tina.callback.TinaSingleCallBack;
import com.telnoren.talentcloud.base.BaseFragmentActivity;
import com.telnoren.talentcloud.cache.UserCache;
import com.telnoren.talentcloud.model.UserInfo;
import com.telnoren.talentcloud.network.ZbjTinaBaseResponse;
import com.telnoren.talentcloud.order.event.OrderApplyEvent;
import com.telnoren.talentcloud.order.model.AgreementBase;
import com.telnoren.talentcloud.order.model.AgreementItemPhaseForm;
import com.telnoren.talentcloud.order.model.ApprovalApplyForm;
import com.telnoren.talentcloud.order.model.ApprovalContentVO;
import com.telnoren.talentcloud.order.model.ApprovalUserVO;
import com.telnoren.talentcloud.order.model.EditOrderProtocolAndApplyRequest;
import com.telnoren.talentcloud.order.model.EditOrderProtocolRequest;
import com.telnoren.talentcloud.order.model.EditOrderSevantProtocolAndApplyRequest;
import com.telnoren.talentcloud.order.model.EditOrderSevantProtocolRequest;
import com.telnoren.talentcloud.order.model.NeedApplyRequest;
import com.telnoren.talentcloud.order.model.NeedApplyResponse;
import com.telnoren.talentcloud.order.model.OrderProtocolRequest;
import com.telnoren.talentcloud.order.model.OrderProtocolResponse;
import com.telnoren.talentcloud.order.model.PubOrderProtocolAndApplyRequest;
import com.telnoren.talentcloud.order.model.PubOrderProtocolRequest;
import com.telnoren.talentcloud.order.model.SignAgreementAddonsForm;
import com.telnoren.talentcloud.order.model.SignHostProtocolRequest;
import com.telnoren.talentcloud.order.model.SignServantProtocolRequest;
import com.telnoren.talentcloud.order.model.SubmitApplyRequest;
import com.telnoren.talentcloud.order.utils.CheckApplyUtils;
import com.telnoren.talentcloud.order.views.OrderProtocolStepView;
import com.telnoren.toolkit.ZbjStringUtils;
import com.telnoren.toolkit.ZbjToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xiaofei.library.hermeseventbus.HermesEventBus;

/**
 * 发起项目协议及审批
 */
@Route(path = "/order/order_protocol_apply")
public class OrderProtocolApplyActivity extends BaseFragmentActivity {

    /**
     * Injected from the "state" extra. Every branch in this class switches on it, and
     * submitRequest has no route for 3, which hides the bottom buttons in initView.
     */
    @Autowired
    int state = 0;    //0新建，1编辑，2补充，3查看，4同意补充，5修改补充，6同意订单
    /**
     * Used as the key for the initial load and copied into every request this screen sends.
     */
    @Autowired
    long orderId;

    @Autowired
    String orderTitle;
    /**
     * Comes from the extra. When an agreement loads, initData overwrites it and shopName with the
     * loaded seller user id and nickname.
     */
    @Autowired
    long shopId;
    @Autowired
    String shopName;
    /**
     * Copied into the category id of every approval content this screen builds, except the form
     * built for approval type 8.
     */
    @Autowired
    int category1id;

    @BindView(R2.id.submit)
    QMUIRoundButton submit;
    @BindView(R2.id.order_protocol_title)
    TextView orderProtocolTitle;

    @BindView(R2.id.order_protocol_from)
    TextView orderProtocolFrom;
    @BindView(R2.id.order_protocol_date)
    TextView orderProtocolDate;
    @BindView(R2.id.order_protocol_item_contain)
    LinearLayout orderProtocolItemContain;
    @BindView(R2.id.order_protocol_total_time)
    EditText orderProtocolTotalTime;
    @BindView(R2.id.order_protocol_total_price)
    EditText orderProtocolTotalPrice;
    @BindView(R2.id.order_protocol_buttom_contain)
    LinearLayout orderProtocolButtomContain;
    @BindView(R2.id.order_protocol_item_add)
    TextView orderProtocolItemAdd;

    @BindView(R2.id.topbar)
    QMUITopBar topbar;
    /**
     * Stays null in state 0, and stays null if the load fails. The sign and edit paths check it
     * and show a data-error toast instead of sending.
     */
    OrderProtocolResponse mOrderProtocolResponse;//用户接受回调，后面用来查看数据一些详情

    @Override
    protected int getContextViewId() {
        return R.layout.bundle_order_activity_order_protocol_apply;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to run before initView and initData, because both read state, orderTitle
        // and orderId.
        ARouter.getInstance().inject(this);
        // Binding has to happen before initView touches the top bar and the containers.
        ButterKnife.bind(this);
        // Registration lets onOrderApplyEvent receive events. It is undone in onDestroy so the bus
        // stops calling a finished activity.
        HermesEventBus.getDefault().register(this);
        initView();
        // State 0 already has a blank first row from initView. Every other state fills its rows
        // from the server.
        if (state !=0){
            initData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        HermesEventBus.getDefault().unregister(this);
    }

    /**
     * Sets the title and hides controls by state. Only state 0 fills the initiator, the date and
     * the first row locally. Every other state leaves them to upDateUI after initData succeeds.
     */
    private void initView(){
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        orderProtocolTitle.setText(orderTitle);
        if (state == 0){
            topbar.setTitle("发起订单协议");
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            // The current user is read from the cache under USER_INFO, and their nickname is shown
            // as the initiator of a new agreement.
            UserInfo userInfo = (UserInfo) UserCache.getInstance(this).getObject("USER_INFO", UserInfo.class);
            orderProtocolFrom.setText("发起方:" + userInfo.nickName);
            orderProtocolDate.setText(format.format(new Date()));
            // The step number is computed before addView. With an empty container the first row
            // gets 0 + 1 = 1. Deleting the row recomputes the totals silently.
            orderProtocolItemContain.addView(new OrderProtocolStepView(this)
                    .showDeleteView(true)
                    .setOnDeleteViewListener(new OrderProtocolStepView.OnDeleteViewListener() {
                        @Override
                        public void onDeleteViewClicked(View view) {
                            computeTotalTimeAndCast(false);
                        }
                    })
                    .setStepNum(orderProtocolItemContain.getChildCount() + 1));
        }else if (state == 1){
            topbar.setTitle("修改订单协议");
        }else if (state ==2){
            topbar.setTitle("发起补充协议");
        }else if (state ==3){
            // View-only mode hides both the submit area and the add-row link, so no request can be
            // sent from this state.
            orderProtocolButtomContain.setVisibility(View.GONE);
            orderProtocolItemAdd.setVisibility(View.GONE);
            topbar.setTitle("订单协议");
        }else if (state ==4){
            // States 4 and 6 sign an existing agreement. Rows cannot be added, and the submit
            // button becomes the agree action.
            orderProtocolItemAdd.setVisibility(View.GONE);
            submit.setText("同意");
            topbar.setTitle("签署补充协议");
        }else if (state == 5){
            topbar.setTitle("修改补充协议");
        }else if (state ==6){
            orderProtocolItemAdd.setVisibility(View.GONE);
            submit.setText("同意");
            topbar.setTitle("签署订单协议");
        }
    }

    /**
     * Fetches the agreement for orderId while showing the loading indicator. On success it stores
     * the response, takes the seller id and name as shopId and shopName, fills the header, and
     * then builds the rows.
     */
    private void initData(){

        Tina.build(10011)
                .startCallBack(() -> showLoading())
                .endCallBack(() -> hideLoading())
                .call(new OrderProtocolRequest(orderId))
                .callBack(new TinaSingleCallBack<OrderProtocolResponse>() {
                    @Override
                    public void onSuccess(OrderProtocolResponse orderProtocolResponse) {
                        mOrderProtocolResponse = orderProtocolResponse;
                        shopId = orderProtocolResponse.getData().getBase().getSlUserId();
                        shopName = orderProtocolResponse.getData().getBase().getSlNickname();
                        upDateUI(orderProtocolResponse.getData().getBase());

                        // Rows come from the newest addon when one exists. For example, with
                        // addons [A1, A2] the rows shown are A2's items. A null or empty list
                        // falls back to the base agreement's items.
                        List<SignAgreementAddonsForm> list = orderProtocolResponse.getData().getAddons();
                        if (list == null || list.isEmpty()){
                            upDateUI(orderProtocolResponse.getData().getItems());
                        }else {
                            upDateUI(list.get(list.size() -1).getItems());
                        }
                    }

                    @Override
                    public void onFail(TinaException e) {
                        // On failure only the error message is shown. mOrderProtocolResponse stays
                        // null, so later edit or sign attempts hit their data-error toast.
                        ZbjToast.show(OrderProtocolApplyActivity.this, e.getErrorMsg());
                    }
                })
                .request();
    }

    /**
     * The initiator label depends on pubUserType: 1 shows getByNickname and 2 shows getSlNickname.
     * Any other value leaves the label as initView set it.
     */
    private void upDateUI(AgreementBase base){
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        orderProtocolDate.setText(format.format(base.getCreateDate()));
        if (base.getPubUserType() ==1){
            orderProtocolFrom.setText("发起方: "+base.getByNickname());
        }else if (base.getPubUserType() ==2){
            orderProtocolFrom.setText("发起方: " + base.getSlNickname());
        }
    }

    /**
     * Adds one row per item, numbered after the rows already present, and stores the item as the
     * row's value tag. The submit paths later read the rows back from that tag. Loaded rows never
     * show a delete control.
     */
    private void upDateUI(List<AgreementItemPhaseForm> items){
        for (AgreementItemPhaseForm item : items) {
            // A row is editable in states 0 and 1, or in states 2 and 5 only when the item's
            // status is 0. For example, state 2 with a status-1 item gives a locked row, and
            // states 3, 4 and 6 lock every row.
            View view = new OrderProtocolStepView(this)
                    .setEditEnable((state == 0 || state == 1 || (state == 2 && item.getStatus() == 0) || (state == 5 && item.getStatus() == 0)) ? true : false)
                    .showDeleteView(false)
                    .setValueTag(item)
                    .setStepNum(orderProtocolItemContain.getChildCount() +1);
            orderProtocolItemContain.addView(view);
        }
        // The totals are refreshed without toasts, so loaded data with gaps does not raise
        // validation messages on open.
        computeTotalTimeAndCast(false);
    }

    @OnClick(R2.id.cancel)
    public void onCancelClicked() {
        finish();
    }

    /**
     * Validation runs with toasts enabled and also refreshes totalCast before the need-apply
     * request reads it. Any invalid row stops the submit here.
     */
    @OnClick(R2.id.submit)
    public void onSubmitClicked() {
        boolean hasError = computeTotalTimeAndCast(true);
        if (!hasError){
            // Pass, self-support and reason results send the plain request with a null form.
            // Forbid sends nothing. Jump opens the approver picker with the returned approval
            // users. Apply files an approval carrying the entered reason.
            CheckApplyUtils.checkApply(this, generateNeedApplyRequest(), new CheckApplyUtils.OnCheckApplyListener() {
                @Override
                public void onPass() {
                    submitRequest(null);
                }

                @Override
                public void onForbid() {

                }

                @Override
                public void onSelfSupport() {
                    submitRequest(null);
                }

                @Override
                public void onReason() {
                    submitRequest(null);
                }

                @Override
                public void onJumpApply(NeedApplyResponse response) {
                    OrderCheckApplyActivity.openActivity(OrderProtocolApplyActivity.this, response.getData().getApprovalUsers());
                }

                @Override
                public void onApply(String reason) {
                    submitApply(reason);
                }
            });
        }
    }

    /**
     * Builds the approval form from the event's leave word and chosen approver. Approval types map
     * by state: 0 to 3, 1 to 5, 2 to 6, 4 to 8, 5 to 7 and 6 to 4. State 3 sets no type.
     */
    private void submitApplyCallBack(String applyLeaveWord, ApprovalUserVO approvalUserVO){
        ApprovalApplyForm form = new ApprovalApplyForm();
        ApprovalContentVO contentDTO = new ApprovalContentVO();
        if (state ==0){
            form.setApprovalType(3);
        }else if (state ==1){
            form.setApprovalType(5);
        }else if (state ==2){
            form.setApprovalType(6);
        }else if (state ==4){
            form.setApprovalType(8);
        }else if (state ==5){
            form.setApprovalType(7);
        }else if (state ==6){
            form.setApprovalType(4);
        }

        int type = form.getApprovalType();
        // The category is set only for types 3 through 7. For example, state 4 maps to type 8 and
        // gets no category, only the last addon's id below.
        if (type >=3 && type <=7){
            contentDTO.setCategoryId(category1id);
        }
        // Type 4 comes from state 6 and refers to the loaded base agreement, so it carries that
        // agreement's id when data has loaded.
        if (type ==4){
            if (mOrderProtocolResponse != null){
                contentDTO.setAgreementId(mOrderProtocolResponse.getData().getBase().getAgreeId());
            }
        }
        if (type ==8){
            if (mOrderProtocolResponse != null){
                int size = mOrderProtocolResponse.getData().getAddons().size();
                if (size >0){
                    contentDTO.setAddonId(mOrderProtocolResponse.getData().getAddons().get(size -1).getAddonsId());
                }
            }
        }

        form.setContentDTO(contentDTO);
        form.setTaskTitle(orderTitle);
        form.setShopId(shopId);
        form.setShopName(shopName);
        // The amount is the string form of totalCast, as last computed by the submit click.
        form.setAmount(totalCast + "");
        form.setApprovalMessage(applyLeaveWord);
        form.setApprovalUser(approvalUserVO);
        // Passing a non-null form makes every branch of submitRequest take its variant that
        // attaches the approval.
        submitRequest(form);
    }

    /**
     * Dispatches by state. States 0 and 2 share the publish call, 1 edits the base agreement, 5
     * edits the addon, 6 signs the base agreement and 4 signs the addon. A null form sends the
     * plain request.
     */
    private void submitRequest(ApprovalApplyForm form){
        if (state ==0 || state ==2){
            submitOrAddRequest(form);
        }else if (state ==1){
            editHostRequest(form);
        }else if (state ==5){
            editServantRequest(form);
        }else if (state ==6){
            signHostProtocol(form);
        }else if (state ==4){
            signServantProtocol(form);
        }
    }

    /**
     * Needs loaded data with at least one addon, and always acts on the last addon. Without a form
     * it signs that addon's id. With a form it skips signing and only files the approval through
     * submitApply(form).
     */
    private void signServantProtocol(ApprovalApplyForm form) {
        if (mOrderProtocolResponse == null || mOrderProtocolResponse.getData().getAddons().size() <=0){
            ZbjToast.show(this, "数据有误，请稍后再试！");
        }else {
            int size = mOrderProtocolResponse.getData().getAddons().size();
            long addonsId = mOrderProtocolResponse.getData().getAddons().get(size -1).getAddonsId();
            if (form == null){
                SignServantProtocolRequest request = new SignServantProtocolRequest();
                request.setOrderId(orderId);
                request.setAddonsId(addonsId);
                Tina.build()
                        .startCallBack(() -> showLoading())
                        .endCallBack(() -> hideLoading())
                        .call(request)
                        .callBack(new TinaSingleCallBack<ZbjTinaBaseResponse>() {
                            @Override
                            public void onSuccess(ZbjTinaBaseResponse zbjTinaBaseResponse) {
                                ZbjToast.show(OrderProtocolApplyActivity.this, "签署协议成功");
                                setResult(RESULT_OK);
                                finish();
                            }

                            @Override
                            public void onFail(TinaException e) {
                                ZbjToast.show(OrderProtocolApplyActivity.this, e.getErrorMsg());
                            }
                        })
                        .request();
            }else {
                submitApply(form);
            }
        }
    }

    /**
     * Signs the base agreement identified by its agreeId. With a form, the approval is filed
     * instead, and no sign request is sent.
     */
    private void signHostProtocol(ApprovalApplyForm form) {
        if (mOrderProtocolResponse == null){
            ZbjToast.show(this, "数据有误，请稍后再试！");
        }else {
            if (form == null){
                SignHostProtocolRequest request = new SignHostProtocolRequest();
                request.setOrderId(orderId);
                request.setAgreeId(mOrderProtocolResponse.getData().getBase().getAgreeId());
                Tina.build()
                        .startCallBack(() -> showLoading())
                        .endCallBack(() -> hideLoading())
                        .call(request)
                        .callBack(new TinaSingleCallBack<ZbjTinaBaseResponse>() {
                            @Override
                            public void onSuccess(ZbjTinaBaseResponse zbjTinaBaseResponse) {
                                ZbjToast.show(OrderProtocolApplyActivity.this, "签署协议成功");
                                setResult(RESULT_OK);
                                finish();
                            }

                            @Override
                            public void onFail(TinaException e) {
                                ZbjToast.show(OrderProtocolApplyActivity.this, e.getErrorMsg());
                            }
                        })
                        .request();
            }else {
                submitApply(form);
            }
        }
    }

    /**
     * Builds the query CheckApplyUtils uses to decide whether approval is needed. The type uses
     * the same state mapping as the other builders, and the amount is totalCast as a number rather
     * than a string.
     */
    private NeedApplyRequest generateNeedApplyRequest(){
        NeedApplyRequest request = new NeedApplyRequest();
        if (state ==0){
            request.setApprovalType(3);
        }else if (state ==1){
            request.setApprovalType(5);
        }else if (state ==2){
            request.setApprovalType(6);
        }else if (state ==4){
            request.setApprovalType(8);
        }else if (state ==5){
            request.setApprovalType(7);
        }else if (state ==6){
            request.setApprovalType(4);
        }

        ApprovalContentVO contentDTO = new ApprovalContentVO();
        // The category is always set here, unlike the form built from the event.
        contentDTO.setCategoryId(category1id);
        // With loaded data, the agreement id and the acceptance id both take the base agreeId. The
        // addon id is set only when an addon exists.
        if (mOrderProtocolResponse != null){
            contentDTO.setAgreementId(mOrderProtocolResponse.getData().getBase().getAgreeId());
            contentDTO.setAcceptanceId(mOrderProtocolResponse.getData().getBase().getAgreeId());
            List<SignAgreementAddonsForm> addons = mOrderProtocolResponse.getData().getAddons();
            // A null addon list is treated as size 0, so no addon id is set.
            int size = addons == null ? 0 : addons.size();
            if (size >0){
                contentDTO.setAddonId(addons.get(size -1).getAddonsId());
            }
        }
        request.setContentDTO(contentDTO);

        request.setOrderId(orderId);
        request.setTaskTitle(orderTitle);
        request.setShopId(shopId);
        request.setShopName(shopName);
        request.setAmount(totalCast);
        return request;
    }

    /**
     * Files an approval request with the user's reason as its over message, after CheckApplyUtils
     * reports an apply outcome. The type follows the same state mapping. No loading indicator is
     * shown, and success returns RESULT_OK and closes the screen.
     */
    private void submitApply(String reason){
        SubmitApplyRequest submitApplyRequest = new SubmitApplyRequest();
        if (state == 0){
            submitApplyRequest.setApprovalType(3);
        }else if (state == 1){
            submitApplyRequest.setApprovalType(5);
        }else if (state == 2){
            submitApplyRequest.setApprovalType(6);
        }else if (state ==4){
            submitApplyRequest.setApprovalType(8);
        }else if (state ==5){
            submitApplyRequest.setApprovalType(7);
        }else if (state ==6){
            submitApplyRequest.setApprovalType(4);
        }

        ApprovalContentVO contentDTO = new ApprovalContentVO();
        contentDTO.setCategoryId(category1id);
        // This variant puts the base agreeId into the acceptance id only, and adds the last
        // addon's id when any addon exists.
        if (mOrderProtocolResponse != null){
            contentDTO.setAcceptanceId(mOrderProtocolResponse.getData().getBase().getAgreeId());
            int size = mOrderProtocolResponse.getData().getAddons().size();
            if (size >0){
                contentDTO.setAddonId(mOrderProtocolResponse.getData().getAddons().get(size -1).getAddonsId());
            }
        }
        submitApplyRequest.setContentDTO(contentDTO);

        submitApplyRequest.setOrderId(orderId);
        submitApplyRequest.setTaskTitle(orderTitle);
        submitApplyRequest.setShopId(shopId);
        submitApplyRequest.setShopName(shopName);
        submitApplyRequest.setAmount(totalCast +"");
        submitApplyRequest.setOverMessage(reason);

        Tina.build()
                .call(submitApplyRequest)
                .callBack(new TinaSingleCallBack<ZbjTinaBaseResponse>() {
                    @Override
                    public void onSuccess(ZbjTinaBaseResponse zbjTinaBaseResponse) {
                        ZbjToast.show(OrderProtocolApplyActivity.this, "审批提交成功");
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFail(TinaException e) {
                        ZbjToast.show(OrderProtocolApplyActivity.this, e.getErrorMsg());
                    }
                })
                .request();
    }

    /**
     * Files an approval request that carries the approver taken from the given form, instead of a
     * reason. The agreeId goes into the agreement id field here, and the addon id is the last
     * addon's id when one exists.
     */
    private void submitApply(ApprovalApplyForm form){
        SubmitApplyRequest submitApplyRequest = new SubmitApplyRequest();
        if (state == 0){
            submitApplyRequest.setApprovalType(3);
        }else if (state == 1){
            submitApplyRequest.setApprovalType(5);
        }else if (state == 2){
            submitApplyRequest.setApprovalType(6);
        }else if (state ==4){
            submitApplyRequest.setApprovalType(8);
        }else if (state ==5){
            submitApplyRequest.setApprovalType(7);
        }else if (state ==6){
            submitApplyRequest.setApprovalType(4);
        }

        ApprovalContentVO contentDTO = new ApprovalContentVO();
        contentDTO.setCategoryId(category1id);
        if (mOrderProtocolResponse != null){
            contentDTO.setAgreementId(mOrderProtocolResponse.getData().getBase().getAgreeId());
            int size = mOrderProtocolResponse.getData().getAddons().size();
            if (size >0){
                contentDTO.setAddonId(mOrderProtocolResponse.getData().getAddons().get(size -1).getAddonsId());
            }
        }
        submitApplyRequest.setContentDTO(contentDTO);

        submitApplyRequest.setOrderId(orderId);
        submitApplyRequest.setTaskTitle(orderTitle);
        submitApplyRequest.setShopId(shopId);
        submitApplyRequest.setShopName(shopName);
        submitApplyRequest.setAmount(totalCast +"");
        submitApplyRequest.setApprovalUser(form.getApprovalUser());

        Tina.build()
                .call(submitApplyRequest)
                .callBack(new TinaSingleCallBack<ZbjTinaBaseResponse>() {
                    @Override
                    public void onSuccess(ZbjTinaBaseResponse zbjTinaBaseResponse) {
                        ZbjToast.show(OrderProtocolApplyActivity.this, "审批提交成功");
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFail(TinaException e) {
                        ZbjToast.show(OrderProtocolApplyActivity.this, e.getErrorMsg());
                    }
                })
                .request();
    }

    /**
     * Edits the base agreement. It requires the response, its data and its base to be present. It
     * sends every row's tagged item, and with a form it uses the request type that also carries
     * the approval form. Success only closes the screen.
     */
    private void editHostRequest(ApprovalApplyForm form){
        if (mOrderProtocolResponse == null || mOrderProtocolResponse.getData() == null || mOrderProtocolResponse.getData().getBase() == null){
            ZbjToast.show(this, "数据有误，请稍后再试！");
        }else {
            if (form == null){
                EditOrderProtocolRequest request = new EditOrderProtocolRequest();
                request.setOrderId(orderId);
                request.setAgreeId(mOrderProtocolResponse.getData().getBase().getAgreeId());
                List<AgreementItemPhaseForm> items = new ArrayList<>();
                // Only OrderProtocolStepView children are collected, in display order, so the item
                // list follows the step numbering.
                for (int i = 0; i< orderProtocolItemContain.getChildCount(); i++){
                    View view = orderProtocolItemContain.getChildAt(i);
                    if (view instanceof OrderProtocolStepView){
                        AgreementItemPhaseForm item = (AgreementItemPhaseForm) ((OrderProtocolStepView) view).getValueTag();
                        items.add(item);
                    }
                }
                request.setItems(items);
                Tina.build()
                        .startCallBack(() -> showLoading())
                        .endCallBack(() -> hideLoading())
                        .call(request)
                        .callBack(new TinaSingleCallBack<ZbjTinaBaseResponse>() {
                            @Override
                            public void onSuccess(ZbjTinaBaseResponse zbjTinaBaseResponse) {
                                ZbjToast.show(OrderProtocolApplyActivity.this, "编辑协议成功");
                                finish();
                            }

                            @Override
                            public void onFail(TinaException e) {
                                ZbjToast.show(OrderProtocolApplyActivity.this, e.getErrorMsg());
                            }
                        })
                        .request();
            }else {
                // Same item collection as the plain edit, plus the approval form, all sent in one
                // call.
                EditOrderProtocolAndApplyRequest request = new EditOrderProtocolAndApplyRequest();
                request.setOrderId(orderId);
                request.setAgreeId(mOrderProtocolResponse.getData().getBase().getAgreeId());
                List<AgreementItemPhaseForm> items = new ArrayList<>();
                for (int i = 0; i< orderProtocolItemContain.getChildCount(); i++){
                    View view = orderProtocolItemContain.getChildAt(i);
                    if (view instanceof OrderProtocolStepView){
                        AgreementItemPhaseForm item = (AgreementItemPhaseForm) ((OrderProtocolStepView) view).getValueTag();
                        items.add(item);
                    }
                }
                request.setItems(items);
                request.setApplyApprovalForm(form);
                Tina.build()
                        .startCallBack(() -> showLoading())
                        .endCallBack(() -> hideLoading())
                        .call(request)
                        .callBack(new TinaSingleCallBack<ZbjTinaBaseResponse>() {
                            @Override
                            public void onSuccess(ZbjTinaBaseResponse zbjTinaBaseResponse) {
                                ZbjToast.show(OrderProtocolApplyActivity.this, "编辑协议成功");
                                finish();
                            }

                            @Override
                            public void onFail(TinaException e) {
                                ZbjToast.show(OrderProtocolApplyActivity.this, e.getErrorMsg());
                            }
                        })
                        .request();
            }
        }
    }

    /**
     * Edits the newest addon. It needs loaded data with at least one addon and uses the last
     * addon's id. The items come from the rows, as in the base edit.
     */
    private void editServantRequest(ApprovalApplyForm form){
        if (mOrderProtocolResponse == null || mOrderProtocolResponse.getData().getAddons().size() <=0){
            ZbjToast.show(this, "数据有误，请稍后再试！");
        }else {
            int size = mOrderProtocolResponse.getData().getAddons().size();
            long addonsId = mOrderProtocolResponse.getData().getAddons().get(size -1).getAddonsId();
            if (form == null){
                EditOrderSevantProtocolRequest request = new EditOrderSevantProtocolRequest();
                request.setOrderId(orderId);
                request.setAddonsId(addonsId);
                List<AgreementItemPhaseForm> items = new ArrayList<>();
                for (int i = 0; i< orderProtocolItemContain.getChildCount(); i++){
                    View view = orderProtocolItemContain.getChildAt(i);
                    if (view instanceof OrderProtocolStepView){
                        AgreementItemPhaseForm item = (AgreementItemPhaseForm) ((OrderProtocolStepView) view).getValueTag();
                        items.add(item);
                    }
                }
                request.setItems(items);
                Tina.build()
                        .startCallBack(() -> showLoading())
                        .endCallBack(() -> hideLoading())
                        .call(request)
                        .callBack(new TinaSingleCallBack<ZbjTinaBaseResponse>() {
                            @Override
                            public void onSuccess(ZbjTinaBaseResponse zbjTinaBaseResponse) {
                                ZbjToast.show(OrderProtocolApplyActivity.this, "编辑协议成功");
                                finish();
                            }

                            @Override
                            public void onFail(TinaException e) {
                                ZbjToast.show(OrderProtocolApplyActivity.this, e.getErrorMsg());
                            }
                        })
                        .request();
            }else {
                // Approval variant of the addon edit, carrying the same addon id and items plus
                // the form.
                EditOrderSevantProtocolAndApplyRequest request = new EditOrderSevantProtocolAndApplyRequest();
                request.setOrderId(orderId);
                request.setAddonsId(addonsId);
                List<AgreementItemPhaseForm> items = new ArrayList<>();
                for (int i = 0; i< orderProtocolItemContain.getChildCount(); i++){
                    View view = orderProtocolItemContain.getChildAt(i);
                    if (view instanceof OrderProtocolStepView){
                        AgreementItemPhaseForm item = (AgreementItemPhaseForm) ((OrderProtocolStepView) view).getValueTag();
                        items.add(item);
                    }
                }
                request.setItems(items);
                request.setApplyApprovalForm(form);
                Tina.build()
                        .startCallBack(() -> showLoading())
                        .endCallBack(() -> hideLoading())
                        .call(request)
                        .callBack(new TinaSingleCallBack<ZbjTinaBaseResponse>() {
                            @Override
                            public void onSuccess(ZbjTinaBaseResponse zbjTinaBaseResponse) {
                                ZbjToast.show(OrderProtocolApplyActivity.this, "编辑协议成功");
                                finish();
                            }

                            @Override
                            public void onFail(TinaException e) {
                                ZbjToast.show(OrderProtocolApplyActivity.this, e.getErrorMsg());
                            }
                        })
                        .request();
            }
        }
    }

    /**
     * Publishes the rows as a new agreement or as an addition to an existing one. The type is 1
     * for state 0 and 2 for state 2, and a non-null form switches to the request that includes the
     * approval. Success returns RESULT_OK.
     */
    private void submitOrAddRequest(ApprovalApplyForm form){
        if (form == null){
            PubOrderProtocolRequest request = new PubOrderProtocolRequest();
            request.setOrderId(orderId);
            if (state ==0){
                request.setType(1);
            }else if (state ==2){
                request.setType(2);
            }
            List<AgreementItemPhaseForm> items = new ArrayList<>();
            for (int i = 0; i< orderProtocolItemContain.getChildCount(); i++){
                View view = orderProtocolItemContain.getChildAt(i);
                if (view instanceof OrderProtocolStepView){
                    AgreementItemPhaseForm item = (AgreementItemPhaseForm) ((OrderProtocolStepView) view).getValueTag();
                    items.add(item);
                }
            }
            request.setItems(items);
            Tina.build()
                    .startCallBack(() -> showLoading())
                    .endCallBack(() -> hideLoading())
                    .call(request)
                    .callBack(new TinaSingleCallBack<ZbjTinaBaseResponse>() {
                        @Override
                        public void onSuccess(ZbjTinaBaseResponse zbjTinaBaseResponse) {
                            ZbjToast.show(OrderProtocolApplyActivity.this, "发起协议成功");
                            setResult(RESULT_OK);
                            finish();
                        }

                        @Override
                        public void onFail(TinaException e) {
                            ZbjToast.show(OrderProtocolApplyActivity.this, e.getErrorMsg());
                        }
                    })
                    .request();
        }else {
            // The same type choice and row collection as the plain publish, with the approval form
            // attached.
            PubOrderProtocolAndApplyRequest request = new PubOrderProtocolAndApplyRequest();
            request.setOrderId(orderId);
            if (state ==0){
                request.setType(1);
            }else if (state ==2){
                request.setType(2);
            }
            List<AgreementItemPhaseForm> items = new ArrayList<>();
            for (int i = 0; i< orderProtocolItemContain.getChildCount(); i++){
                View view = orderProtocolItemContain.getChildAt(i);
                if (view instanceof OrderProtocolStepView){
                    AgreementItemPhaseForm item = (AgreementItemPhaseForm) ((OrderProtocolStepView) view).getValueTag();
                    items.add(item);
                }
            }
            request.setItems(items);
            request.setApplyApprovalForm(form);
            Tina.build()
                    .startCallBack(() -> showLoading())
                    .endCallBack(() -> hideLoading())
                    .call(request)
                    .callBack(new TinaSingleCallBack<ZbjTinaBaseResponse>() {
                        @Override
                        public void onSuccess(ZbjTinaBaseResponse zbjTinaBaseResponse) {
                            ZbjToast.show(OrderProtocolApplyActivity.this, "发起协议成功");
                            setResult(RESULT_OK);
                            finish();
                        }

                        @Override
                        public void onFail(TinaException e) {
                            ZbjToast.show(OrderProtocolApplyActivity.this, e.getErrorMsg());
                        }
                    })
                    .request();
        }
    }

    /**
     * Adds a blank, deletable row numbered after the existing ones. For example, with two rows
     * present the new row gets 3. It then refreshes the totals silently.
     */
    @OnClick(R2.id.order_protocol_item_add)
    public void onProtocolItemAddClicked() {
        orderProtocolItemContain.addView(new OrderProtocolStepView(this)
                .showDeleteView(true)
                .setOnDeleteViewListener(new OrderProtocolStepView.OnDeleteViewListener() {
                    @Override
                    public void onDeleteViewClicked(View view) {
                        computeTotalTimeAndCast(false);
                    }
                })
                .setStepNum(orderProtocolItemContain.getChildCount() + 1));
        computeTotalTimeAndCast(false);
    }

    /**
     * The sum of the row amounts from the most recent computeTotalTimeAndCast call. The request
     * builders read it as it stands.
     */
    long totalCast = 0;

    /**
     * Sums the days and amounts of all rows and shows them, and returns true if any row is
     * incomplete. With show false it only refreshes the totals. For example, two rows with amounts
     * "100" and "250" and days 3 and 5 display 8 days and 350 yuan.
     */
    private boolean computeTotalTimeAndCast(boolean show) {
        int totalTime = 0;
        // The total is reset on every call so that deleted rows stop counting.
        totalCast = 0;
        boolean hasError = false;
        for (int i = 0; i < orderProtocolItemContain.getChildCount(); i++) {
            View view = orderProtocolItemContain.getChildAt(i);
            if (view instanceof OrderProtocolStepView) {
                AgreementItemPhaseForm form = (AgreementItemPhaseForm) ((OrderProtocolStepView) view).getValueTag();
                totalCast = totalCast + ZbjStringUtils.parseLong(form.getAmount());
                totalTime = totalTime + form.getStageDays();

                // Once hasError is set, the later checks are skipped, so only the first problem
                // produces a toast. The checks run name, then amount, then days, then content.
                // Summing still covers every row.
                if (!hasError && TextUtils.isEmpty(form.getStageName())){
                    hasError = true;
                    if (show)
                        ZbjToast.show(this, "项目阶段名称不能为空");
                }

                if (!hasError && TextUtils.isEmpty(form.getAmount())){
                    hasError = true;
                    if (show)
                        ZbjToast.show(this, "项目金额不能为空");
                }

                // Zero days counts as missing, so a row needs at least one day to pass.
                if (!hasError && form.getStageDays() ==0){
                    hasError = true;
                    if (show)
                        ZbjToast.show(this, "项目用时不能为空");
                }

                if (!hasError && TextUtils.isEmpty(form.getStageContent())){
                    hasError = true;
                    if (show)
                        ZbjToast.show(this, "项目阶段内容不能为空");
                }
            }
        }
        orderProtocolTotalTime.setText(totalTime + "天");
        orderProtocolTotalPrice.setText(totalCast + "元");
        return hasError;
    }

    /**
     * Runs on the main thread because it leads to UI and network calls. The event's leave word and
     * approver become the approval form that is then submitted by state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderApplyEvent(OrderApplyEvent event) {
        submitApplyCallBack(event.getApplyLeaveWord(), event.getApprovalUserVO());
    }
}
