/*
 * Collects an order for one provider, runs the approval check, and sends either a plain order or
 * an order together with an approval form. The flow runs from submit through CheckApplyUtils, then
 * either straight to submitOrder or through the approval screen and an OrderApplyEvent that builds
 * the form. On success the new order id goes to the submitted screen. A stored applyReason also
 * goes out then, as a separate approval for that id. Pictures are compressed, uploaded and kept as
 * views whose tag objects carry the file data. baseCategoryId, applyReason and those picture views
 * are the state the steps share.
 */
package com.telnoren.talentcloud.order;

import android.content.Intent;
import android.content.pm.ActivityInfo;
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
import com.tianpeng.client.tina.model.TinaBaseRequest;
import com.telnoren.talentcloud.base.BaseFragmentActivity;
import com.telnoren.talentcloud.cache.UserCache;
import com.telnoren.talentcloud.model.UserInfo;
import com.telnoren.talentcloud.network.ZbjTinaBaseResponse;
import com.telnoren.talentcloud.order.event.OrderApplyEvent;
import com.telnoren.talentcloud.order.model.ApprovalApplyForm;
import com.telnoren.talentcloud.order.model.CategorysRequest;
import com.telnoren.talentcloud.order.model.CategorysResponse;
import com.telnoren.talentcloud.order.model.NeedApplyRequest;
import com.telnoren.talentcloud.order.model.NeedApplyResponse;
import com.telnoren.talentcloud.order.model.SubmitApplyRequest;
import com.telnoren.talentcloud.order.model.SubmitFileBean;
import com.telnoren.talentcloud.order.model.SubmitOrderAndApplyRequest;
import com.telnoren.talentcloud.order.model.SubmitOrderRequest;
import com.telnoren.talentcloud.order.model.SubmitOrderResponse;
import com.telnoren.talentcloud.order.utils.CheckApplyUtils;
import com.telnoren.talentcloud.order.views.CategorySelectDialog;
import com.telnoren.talentcloud.order.views.OrderSubmitPicView;
import com.telnoren.talentcloud.utils.QiniuUtils;
import com.telnoren.toolkit.ZbjStringUtils;
import com.telnoren.toolkit.ZbjToast;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import xiaofei.library.hermeseventbus.HermesEventBus;

/**
 * Submits a new order to the provider the shop page hired: title, service type, budget, details
 * and up to 5 pictures, after the approval check; then shows the submitted screen.
 */
@Route(path = "/order/order_submit")
public class OrderSubmitActivity extends BaseFragmentActivity {

    /**
     * 审批类型：提报订单
     */
    private static final int APPROVAL_TYPE = 1;

    /**
     * sellerId is read with getIntExtra. sellerName is null when absent, and is shown and sent as
     * is.
     */
    @Autowired
    int sellerId;
    @Autowired
    String sellerName;
    @BindView(R2.id.topbar)
    QMUITopBar topbar;
    @BindView(R2.id.order_submit_pic_contain)
    LinearLayout orderSubmitPicContain;
    @BindView(R2.id.service_title)
    EditText serviceTitle;
    @BindView(R2.id.service_type)
    TextView serviceType;
    @BindView(R2.id.service_price)
    EditText servicePrice;
    @BindView(R2.id.service_detail_info)
    EditText serviceDetailInfo;
    @BindView(R2.id.server_name)
    TextView serverName;
    @BindView(R2.id.submit)
    QMUIRoundButton submit;

    /**
     * The chosen service type, 0 until one is picked.
     */
    int baseCategoryId;

    /**
     * The over-limit reason of the check, sent with the approval once the new order has its id.
     */
    String applyReason;

    @Override
    protected int getContextViewId() {
        return R.layout.bundle_order_activity_order_submit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        // Registering is what lets onOrderApplyEvent receive events. onDestroy unregisters, and
        // after that this screen gets none.
        HermesEventBus.getDefault().register(this);
        topbar.addLeftBackImageButton().setOnClickListener(view -> finish());
        topbar.setTitle("提交需求");
        serverName.setText(sellerName);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        HermesEventBus.getDefault().unregister(this);
    }

    @OnClick(R2.id.service_type)
    public void selectCategory(View view) {
        // Categories are fetched again on every tap, with loading shown. A failure keeps the
        // earlier choice.
        Tina.build()
                .startCallBack(this::showLoading)
                .endCallBack(this::hideLoading)
                .call(new CategorysRequest())
                .callBack(new TinaSingleCallBack<CategorysResponse>() {
                    @Override
                    public void onSuccess(CategorysResponse response) {
                        new CategorySelectDialog(OrderSubmitActivity.this, response)
                                .setOnItemSelectedListener(category -> {
                                    serviceType.setText(category.getBaseCategoryName());
                                    baseCategoryId = category.getBaseCategoryId();
                                })
                                .show();
                    }

                    @Override
                    public void onFail(TinaException e) {
                        ZbjToast.show(OrderSubmitActivity.this, e.getErrorMsg());
                    }
                })
                .request();
    }

    @OnClick(R2.id.add_pic)
    public void openCamera(View view) {
        // The container's last child is left out of the count, as in submitOrder. For example, 4
        // children give a count of 3, so the picker allows 2 more.
        int count = (orderSubmitPicContain.getChildCount() - 1);
        if (count >= 5) {
            ZbjToast.show(this, "最多只能上传5张照片");
            return;
        }
        // Request code 10001 is the one onActivityResult checks.
        Matisse
                .from(this)
                .choose(MimeType.ofImage())
                .theme(R.style.Matisse_Dracula)
                .countable(true)
                .capture(true)
                .maxSelectable(5 - count)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .captureStrategy(new CaptureStrategy(true, "com.telnoren.talentcloud.FileProvider"))
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .forResult(10001);
    }

    @OnClick(R2.id.submit)
    public void submit(View view) {
        // Only the title and details are required; the budget and the type may be left blank.
        if (TextUtils.isEmpty(serviceTitle.getText().toString().trim())) {
            ZbjToast.show(this, "请填写需求标题");
        } else if (TextUtils.isEmpty(serviceDetailInfo.getText().toString().trim())) {
            ZbjToast.show(this, "请填写需求详细信息");
        } else {
            NeedApplyRequest request = new NeedApplyRequest();
            request.setApprovalType(APPROVAL_TYPE);
            request.setTaskTitle(serviceTitle.getText().toString().trim());
            request.setShopId(sellerId);
            request.setShopName(sellerName);
            // The check gets the typed budget parsed without scaling, while submitOrder multiplies
            // it by 10.
            request.setAmount(ZbjStringUtils.parseLong(servicePrice.getText().toString().trim()));
            // On pass, self-support or reason, the plain order is sent at once. Forbid does
            // nothing. Jump opens the approval screen. Apply only stores the reason.
            CheckApplyUtils.checkApply(this, request, new CheckApplyUtils.OnCheckApplyListener() {
                @Override
                public void onPass() {
                    submitOrder(null);
                }

                @Override
                public void onForbid() {
                }

                @Override
                public void onSelfSupport() {
                    submitOrder(null);
                }

                @Override
                public void onReason() {
                    submitOrder(null);
                }

                @Override
                public void onJumpApply(NeedApplyResponse response) {
                    // In this path the order goes out only when an OrderApplyEvent arrives;
                    // onOrderApplyEvent then sends it with the form.
                    OrderCheckApplyActivity.openActivity(OrderSubmitActivity.this, response.getData().getApprovalUsers());
                }

                @Override
                public void onApply(String reason) {
                    // The reason is not sent here. It stays set for later submissions from this
                    // screen, and goes out once the next order succeeds.
                    applyReason = reason;
                }
            });
        }
    }

    /**
     * Sends the approval for an order that already exists, with the budget as typed text,
     * unscaled. Success is silent and failure only shows a toast; the order stays submitted either
     * way.
     */
    private void submitApply(String reason, long orderId) {
        SubmitApplyRequest request = new SubmitApplyRequest();
        request.setApprovalType(APPROVAL_TYPE);
        request.setOrderId(orderId);
        request.setTaskTitle(serviceTitle.getText().toString().trim());
        request.setShopId(sellerId);
        request.setShopName(sellerName);
        request.setAmount(servicePrice.getText().toString().trim());
        request.setOverMessage(reason);
        Tina.build()
                .call(request)
                .callBack(new TinaSingleCallBack<ZbjTinaBaseResponse>() {
                    @Override
                    public void onSuccess(ZbjTinaBaseResponse response) {
                    }

                    @Override
                    public void onFail(TinaException e) {
                        ZbjToast.show(OrderSubmitActivity.this, "审批提交失败：" + e.getErrorMsg());
                    }
                })
                .request();
    }

    /**
     * A null form sends SubmitOrderRequest; with the approval form the same fields go out as
     * SubmitOrderAndApplyRequest. The budget is typed in yuan and sent in jiao.
     */
    private void submitOrder(ApprovalApplyForm applyForm) {
        // A cached USER_INFO must be present whenever an order is sent, since its deptId is read
        // directly.
        long departmentId = ((UserInfo) UserCache.getInstance(this).getObject("USER_INFO", UserInfo.class)).deptId;
        String title = serviceTitle.getText().toString().trim();
        // The budget text "12" parses to 12 and is sent as 120.
        long price = ZbjStringUtils.parseLong(servicePrice.getText().toString().trim()) * 10;
        String content = serviceDetailInfo.getText().toString();
        List<SubmitFileBean> files = new ArrayList<>();
        // Reads the file data kept on each picture view, skipping the last child. Deleted pictures
        // have no view left, so only the pictures still shown are attached.
        for (int i = 0; i < orderSubmitPicContain.getChildCount() - 1; i++) {
            Object o = ((OrderSubmitPicView) orderSubmitPicContain.getChildAt(i)).getTagObject();
            if (o instanceof SubmitFileBean) {
                files.add((SubmitFileBean) o);
            }
        }
        TinaBaseRequest request;
        if (applyForm == null) {
            SubmitOrderRequest submitOrderRequest = new SubmitOrderRequest();
            submitOrderRequest.setDepartmentId(departmentId);
            submitOrderRequest.setOrderTitle(title);
            submitOrderRequest.setOrderPrice(price);
            submitOrderRequest.setOrderMode(0);
            submitOrderRequest.setOrderPlatform(1);
            submitOrderRequest.setBaseCategoryId(baseCategoryId);
            submitOrderRequest.setOrderCont(content);
            submitOrderRequest.setSellerId(sellerId);
            submitOrderRequest.setSellerName(sellerName);
            submitOrderRequest.setAttachmentList(files);
            request = submitOrderRequest;
        } else {
            SubmitOrderAndApplyRequest submitOrderAndApplyRequest = new SubmitOrderAndApplyRequest();
            submitOrderAndApplyRequest.setDepartmentId(departmentId);
            submitOrderAndApplyRequest.setOrderTitle(title);
            submitOrderAndApplyRequest.setOrderPrice(price);
            submitOrderAndApplyRequest.setOrderMode(0);
            submitOrderAndApplyRequest.setOrderPlatform(1);
            submitOrderAndApplyRequest.setBaseCategoryId(baseCategoryId);
            submitOrderAndApplyRequest.setOrderCont(content);
            submitOrderAndApplyRequest.setSellerId(sellerId);
            submitOrderAndApplyRequest.setSellerName(sellerName);
            submitOrderAndApplyRequest.setAttachmentList(files);
            submitOrderAndApplyRequest.setApplyApprovalForm(applyForm);
            request = submitOrderAndApplyRequest;
        }
        Tina.build()
                .startCallBack(this::showLoading)
                .endCallBack(this::hideLoading)
                .call(request)
                .callBack(new TinaSingleCallBack<SubmitOrderResponse>() {
                    @Override
                    public void onSuccess(SubmitOrderResponse response) {
                        // The approval needs the new order's id, which exists only here, after the
                        // order is created.
                        if (applyReason != null) {
                            submitApply(applyReason, response.getData());
                        }
                        // The type tells the submitted screen which path ran: TYPE_SUBMIT for a
                        // plain order, TYPE_APPLY when a form went along. Finishing afterwards
                        // keeps back from returning to this form.
                        ARouter.getInstance().build("/order/submit_success")
                                .withLong("orderId", response.getData())
                                .withInt("type", applyForm == null ? OrderSubmitSuccessActivity.TYPE_SUBMIT : OrderSubmitSuccessActivity.TYPE_APPLY)
                                .navigation();
                        finish();
                    }

                    @Override
                    public void onFail(TinaException e) {
                        ZbjToast.show(OrderSubmitActivity.this, e.getErrorMsg());
                    }
                }).request();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result from the picker's own request that has data is handled; a cancel is
        // ignored.
        if (requestCode == 10001 && resultCode == RESULT_OK && data != null) {
            // The picked paths are compressed into the cache directory, and each compressed file
            // is uploaded on its own as it arrives.
            Luban.with(this).load(Matisse.obtainPathResult(data))
                    .ignoreBy(100)
                    .setTargetDir(getCacheDir().getAbsolutePath())
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            upLoadFile(file);
                        }

                        @Override
                        public void onError(Throwable e) {
                            ZbjToast.show(OrderSubmitActivity.this, "图片压缩失败");
                        }
                    }).launch();
        }
    }

    /**
     * Uploads one file. The returned key becomes the stored file name, the local name becomes the
     * original name, and the view shows the local compressed copy.
     */
    private void upLoadFile(File file) {
        String path = file.getAbsolutePath();
        QiniuUtils.upLoadFile(path, new QiniuUtils.UploadCallBack() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String key) {
                SubmitFileBean submitFileBean = new SubmitFileBean();
                submitFileBean.setFileSize(file.length());
                submitFileBean.setFileName(key);
                submitFileBean.setOfileName(file.getName());
                submitFileBean.setFileExt(OrderEditActivity.getExtensionName(file.getName()));
                OrderSubmitPicView picView = new OrderSubmitPicView(OrderSubmitActivity.this);
                picView.setTagObject(submitFileBean);
                picView.setSrc("file://" + path);
                // Removing the view also drops its file from the next submission, because
                // submitOrder reads the views.
                picView.getDelete().setOnClickListener(v -> orderSubmitPicContain.removeView(picView));
                // Inserting at index 0 keeps the container's last child last, which the count in
                // openCamera and the loop in submitOrder rely on.
                orderSubmitPicContain.addView(picView, 0);
            }

            @Override
            public void onFail() {
                ZbjToast.show(OrderSubmitActivity.this, "图片上传失败");
            }

            @Override
            public void onEnd() {
            }
        });
    }

    /**
     * Builds the approval form from the current fields plus the event's leave word and approver.
     * It then sends the order and the form as one request. This runs on the main thread because it
     * reads views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderApplyEvent(OrderApplyEvent event) {
        ApprovalApplyForm applyForm = new ApprovalApplyForm();
        applyForm.setApprovalType(APPROVAL_TYPE);
        applyForm.setTaskTitle(serviceTitle.getText().toString().trim());
        applyForm.setShopId(sellerId);
        applyForm.setShopName(sellerName);
        // The amount goes as typed text, unscaled, as in submitApply.
        applyForm.setAmount(servicePrice.getText().toString().trim());
        applyForm.setApprovalMessage(event.getApplyLeaveWord());
        applyForm.setApprovalUser(event.getApprovalUserVO());
        submitOrder(applyForm);
    }
}
