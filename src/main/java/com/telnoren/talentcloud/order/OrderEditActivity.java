/*
 * Lets the user edit an existing order. It loads the order's title, category, description, price
 * and current attachments, and lets the user remove attachments or add photos, which are picked,
 * compressed and uploaded. Photo views live in orderSubmitPicContain, each tagged with either an
 * AttachmentsVO (loaded attachment) or a SubmitFileBean (new upload); counting and collection skip
 * the container's last child, which stays last because every photo view is inserted at index 0. On
 * submit, CheckApplyUtils decides whether to edit at once, open OrderCheckApplyActivity, send an
 * approval request, or do nothing. An OrderApplyEvent from the bus resends the edit with an
 * approval form. A successful edit sets RESULT_OK and finishes.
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
import com.tianpeng.client.tina.Tina;
import com.tianpeng.client.tina.TinaException;
import com.tianpeng.client.tina.callback.TinaSingleCallBack;
import com.telnoren.talentcloud.base.BaseFragmentActivity;
import com.telnoren.talentcloud.network.ZbjTinaBaseResponse;
import com.telnoren.talentcloud.order.R;
import com.telnoren.talentcloud.order.event.OrderApplyEvent;
import com.telnoren.talentcloud.order.model.ApprovalApplyForm;
import com.telnoren.talentcloud.order.model.ApprovalUserVO;
import com.telnoren.talentcloud.order.model.AttachmentsRequest;
import com.telnoren.talentcloud.order.model.AttachmentsResponse;
import com.telnoren.talentcloud.order.model.AttachmentsVO;
import com.telnoren.talentcloud.order.model.EditOrderAndApplyRequest;
import com.telnoren.talentcloud.order.model.EditOrderRequest;
import com.telnoren.talentcloud.order.model.NeedApplyRequest;
import com.telnoren.talentcloud.order.model.NeedApplyResponse;
import com.telnoren.talentcloud.order.model.OrderDetailRequest;
import com.telnoren.talentcloud.order.model.OrderDetailResponse;
import com.telnoren.talentcloud.order.model.SubmitApplyRequest;
import com.telnoren.talentcloud.order.model.SubmitFileBean;
import com.telnoren.talentcloud.order.utils.CheckApplyUtils;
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

@Route(path = "/order/order_edit")
public class OrderEditActivity extends BaseFragmentActivity {
    @Autowired
    long orderId;
    @Autowired
    long sellerId;
    @Autowired
    String sellerName;
    @BindView(R2.id.topbar)
    QMUITopBar topbar;
    @BindView(R2.id.order_submit_pic_contain)
    LinearLayout orderSubmitPicContain;
    @BindView(R2.id.server_name)
    TextView serverNameTv;
    @BindView(R2.id.service_detail_info)
    EditText serviceDetailInfo;
    @BindView(R2.id.service_price)
    EditText servicePrice;
    @BindView(R2.id.service_title)
    EditText serviceTitle;
    @BindView(R2.id.service_type)
    TextView serviceType;
    /**
     * fileIds of loaded attachments the user deleted, filled by the delete buttons from
     * updateUI(AttachmentsResponse) and sent as the remove list by editOrderRequest. Each tap also
     * removes its view, so one view adds its id once.
     */
    private List<Integer> deletaFiles = new ArrayList<>();

    @Override
    protected int getContextViewId() {
        return R.layout.bundle_order_activity_order_submit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        HermesEventBus.getDefault().register(this);
        initView();
        initData();
    }

    /**
     * Unregisters so bus events are no longer delivered once the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        HermesEventBus.getDefault().unregister(this);
    }

    private void initView() {
        // Back only finishes, so no result is set and the caller sees a cancelled result.
        topbar.addLeftBackImageButton().setOnClickListener(view -> finish());
        topbar.setTitle("编辑需求");

        serverNameTv.setText(sellerName);

    }

    /**
     * Sends the order-detail and attachment requests in one Tina batch with a shared loading
     * indicator. Each callback is typed to one response class and feeds the matching updateUI
     * overload: one fills the form fields, the other fills the photo list.
     */
    private void initData() {
        Tina
            .build(10011)
            .startCallBack(() -> showLoading())
            .endCallBack(() -> hideLoading())
            .call(new OrderDetailRequest(orderId))
            .call(new AttachmentsRequest(orderId))
            .callBack(new TinaSingleCallBack<OrderDetailResponse>() {
                @Override
                public void onSuccess(OrderDetailResponse orderDetailResponse) {
                    updateUI(orderDetailResponse.getData());
                }

                @Override
                public void onFail(TinaException e) {
                    ZbjToast.show( OrderEditActivity.this, e.getErrorMsg());
                }
            })
            .callBack(new TinaSingleCallBack<AttachmentsResponse>() {
                @Override
                public void onSuccess(AttachmentsResponse attachmentsResponse) {
                    updateUI(attachmentsResponse);
                }

                // A failed attachment load shows no message; the photo list then holds only photos
                // the user adds.
                @Override
                public void onFail(TinaException e) {

                }
            })
            .request();
    }

    /**
     * Adds one view per loaded attachment, tagged with its AttachmentsVO. editOrderRequest keeps
     * only SubmitFileBean tags, so these never enter the update list; they reach a request only as
     * ids in deletaFiles once removed.
     */
    private void updateUI(AttachmentsResponse attachmentsResponse) {
        for (AttachmentsVO attachmentsVO : attachmentsResponse.getData()) {
            OrderSubmitPicView picView = new OrderSubmitPicView(this);
            picView.setTagObject(attachmentsVO);
            picView.setSrc(attachmentsVO.getFilename());
            // Deleting records the fileId for removal and drops the view, which also lowers the
            // count that openCamera checks.
            picView.getDelete().setOnClickListener(v -> {
                deletaFiles.add(Integer.valueOf(attachmentsVO.getFileId()));
                orderSubmitPicContain.removeView(picView);
            });
            // Index 0 keeps the container's last child in place, which openCamera and
            // editOrderRequest rely on when they skip it.
            orderSubmitPicContain.addView(picView, 0);
        }
    }

    /**
     * The price text is shown as returned. Submit later sends it back as a string, and the
     * approval check parses it to a long.
     */
    private void updateUI(OrderDetailResponse.QueryOrderModelResVO data) {
        serviceTitle.setText( data.getOrderTitle());
        serviceType.setText( data.getBaseCategoryName());
        serviceDetailInfo.setText( data.getOrderContent());
        servicePrice.setText( data.getOrderPrice());
    }

    @OnClick(R2.id.add_pic)
    public void openCamera(View view) {
        // The count skips the last child. With 4 children, count is 3: the check passes and
        // Matisse allows 5 - 3 = 2 more images. With 6 children, count is 5 and the toast stops
        // the picker.
        int count = (orderSubmitPicContain.getChildCount() - 1);
        if (count >= 5) {
            ZbjToast.show(this, "最多只能上传5张照片");
            return;
        }
        // Request code 10001 must match the check in onActivityResult. The capture authority must
        // match a FileProvider declared for the app, or camera shots cannot be saved.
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
        // Title and detail are required after trimming; the price is not checked before the
        // approval flow starts.
        if (TextUtils.isEmpty( serviceTitle.getText().toString().trim())) {
            ZbjToast.show(this, "请填写需求标题");
        } else if (TextUtils.isEmpty( serviceDetailInfo.getText().toString().trim())) {
            ZbjToast.show(this, "请填写需求详细信息");
        } else {
            NeedApplyRequest checkUserPubRequest = generateCheckUserPubRequest();
            CheckApplyUtils.checkApply(this, checkUserPubRequest, new CheckApplyUtils.OnCheckApplyListener() {
                @Override
                public void onPass() {
                    // Passing null selects the plain EditOrderRequest branch.
                    editOrderRequest(null);
                }

                // On forbid nothing is sent and the screen stays open.
                @Override
                public void onForbid() {

                }

                @Override
                public void onSelfSupport() {
                    editOrderRequest(null);
                }

                @Override
                public void onReason() {
                    editOrderRequest(null);
                }

                // Opens the approver screen with the users from the check response. The edit with
                // an approval form is sent only when an OrderApplyEvent later reaches
                // onOrderApplyEvent.
                @Override
                public void onJumpApply(NeedApplyResponse response) {
                    OrderCheckApplyActivity.openActivity(OrderEditActivity.this, response.getData().getApprovalUsers());
                }

                // Sends only the approval request with the user's reason; the order edit itself is
                // not sent on this path.
                @Override
                public void onApply(String reason) {
                    submitApply(reason);
                }
            });
        }
    }

    /**
     * Builds the approval check from the current form. Approval type 2 is also set by submitApply
     * and editOrderRequestCallback, so the three must stay in step.
     */
    private NeedApplyRequest generateCheckUserPubRequest() {
        NeedApplyRequest request = new NeedApplyRequest();
        request.setApprovalType(2);
        request.setTaskTitle( serviceTitle.getText().toString().trim());
        request.setShopId(sellerId);
        request.setOrderId(orderId);
        request.setShopName(sellerName);
        // Here the amount is a long parsed from the price text; submitApply and the approval form
        // send the trimmed text itself.
        request.setAmount(ZbjStringUtils.parseLong( servicePrice.getText().toString().trim()));
        return request;
    }

    private void submitApply(String reason) {
        SubmitApplyRequest request = new SubmitApplyRequest();
        request.setApprovalType(2);
        request.setTaskTitle( serviceTitle.getText().toString().trim());
        request.setShopId(sellerId);
        request.setOrderId(orderId);
        request.setShopName(sellerName);
        request.setAmount( servicePrice.getText().toString().trim());
        request.setOverMessage(reason);
        // Success does nothing visible and leaves the screen open; failure shows the server's
        // error message.
        Tina
                .build()
                .call(request)
                .callBack(new TinaSingleCallBack<ZbjTinaBaseResponse>() {
                    @Override
                    public void onSuccess(ZbjTinaBaseResponse zbjTmcBaseResponse) {
                    }

                    @Override
                    public void onFail(TinaException e) {
                        ZbjToast.show( OrderEditActivity.this, e.getErrorMsg());
                    }
                })
                .request();
    }

    /**
     * A null applyForm sends an EditOrderRequest, and a non-null one sends an
     * EditOrderAndApplyRequest with the same fields plus the form. Both branches fill their
     * requests the same way, so a change to one must be mirrored in the other.
     */
    private void editOrderRequest(ApprovalApplyForm applyForm) {
        if (applyForm == null) {
            EditOrderRequest request = new EditOrderRequest();
            request.setOrderTitle( serviceTitle.getText().toString().trim());
            request.setOrderPrice( servicePrice.getText().toString().trim());
            request.setOrderId(orderId);
            request.setOrderMode(8);
            // The detail text is sent untrimmed, while title and price are trimmed.
            request.setOrderCont( serviceDetailInfo.getText().toString());
            List<SubmitFileBean> updateFileList = new ArrayList<>();
            // Walks every child but the last and keeps only new uploads (SubmitFileBean tags);
            // loaded attachments carry AttachmentsVO and are skipped. Each visited child is cast
            // to OrderSubmitPicView, so only such views may sit before the last child.
            for (int i = 0; i < orderSubmitPicContain.getChildCount() - 1; i++) {
                OrderSubmitPicView orderSubmitPicView = (OrderSubmitPicView) orderSubmitPicContain.getChildAt(i);
                Object o = orderSubmitPicView.getTagObject();
                if (o instanceof SubmitFileBean) {
                    updateFileList.add((SubmitFileBean) o);
                }
            }
            request.setUpdateAttachmentFileList(updateFileList);
            // The same deletaFiles list goes with every submit, so all ids removed during this
            // screen's life are sent each time.
            request.setRemoveAttachmentList(deletaFiles);
            Tina.build()
                    .startCallBack(() -> showLoading())
                    .endCallBack(() -> hideLoading())
                    .call(request)
                    .callBack(new TinaSingleCallBack<ZbjTinaBaseResponse>() {
                        @Override
                        public void onSuccess(ZbjTinaBaseResponse submitOrderResponse) {
                            ZbjToast.show( OrderEditActivity.this, "编辑订单成功");
                            // RESULT_OK tells the launching screen the order changed; on failure
                            // only the error is shown and the form stays open.
                            setResult(RESULT_OK);
                            finish();
                        }

                        @Override
                        public void onFail(TinaException e) {
                            ZbjToast.show( OrderEditActivity.this, e.getErrorMsg());
                        }
                    }).request();
        } else {
            EditOrderAndApplyRequest request = new EditOrderAndApplyRequest();
            request.setOrderTitle( serviceTitle.getText().toString().trim());
            request.setOrderPrice( servicePrice.getText().toString().trim());
            request.setOrderId(orderId);
            request.setOrderMode(8);
            request.setOrderCont( serviceDetailInfo.getText().toString());
            List<SubmitFileBean> updateFileList = new ArrayList<>();
            for (int i = 0; i < orderSubmitPicContain.getChildCount() - 1; i++) {
                OrderSubmitPicView orderSubmitPicView = (OrderSubmitPicView) orderSubmitPicContain.getChildAt(i);
                Object o = orderSubmitPicView.getTagObject();
                if (o instanceof SubmitFileBean) {
                    updateFileList.add((SubmitFileBean) o);
                }
            }
            request.setUpdateAttachmentFileList(updateFileList);
            request.setRemoveAttachmentList(deletaFiles);
            request.setApplyApprovalForm(applyForm);
            Tina.build()
                    .startCallBack(() -> showLoading())
                    .endCallBack(() -> hideLoading())
                    .call(request)
                    .callBack(new TinaSingleCallBack<ZbjTinaBaseResponse>() {
                        @Override
                        public void onSuccess(ZbjTinaBaseResponse submitOrderResponse) {
                            ZbjToast.show( OrderEditActivity.this, "编辑订单成功");
                            setResult(RESULT_OK);
                            finish();
                        }

                        @Override
                        public void onFail(TinaException e) {
                            ZbjToast.show( OrderEditActivity.this, e.getErrorMsg());
                        }
                    }).request();
        }

    }

    /**
     * Builds an approval form from the current form values plus the approver's message and chosen
     * user, then resends the edit through editOrderRequest's applyForm branch. The form itself has
     * no orderId; the surrounding request carries it.
     */
    private void editOrderRequestCallback(String applyLeaveWord, ApprovalUserVO approvalUserVO) {
        ApprovalApplyForm applyForm = new ApprovalApplyForm();
        applyForm.setApprovalType(2);
        applyForm.setTaskTitle( serviceTitle.getText().toString().trim());
        applyForm.setShopId(sellerId);
        applyForm.setShopName(sellerName);
        applyForm.setAmount( servicePrice.getText().toString().trim());
        applyForm.setApprovalMessage(applyLeaveWord);
        applyForm.setApprovalUser(approvalUserVO);
        editOrderRequest(applyForm);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only results from the picker started in openCamera that return an Intent; a
        // cancelled pick is ignored.
        if (requestCode == 10001 && resultCode == RESULT_OK && data != null) {
            List<String> mSelected = Matisse.obtainPathResult(data);
            compressAndUpload(mSelected);
        }
    }

    private void compressAndUpload(List<String> photos) {
        // Luban writes compressed copies to the cache directory and leaves files at or under 100
        // KB uncompressed. It calls onSuccess once per finished file, so picking three images
        // leads to three uploads and three new views.
        Luban.with(this).load(photos)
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
                    }
                }).launch();
    }

    private void upLoadFile(File file) {
        String path = file.getAbsolutePath();
        QiniuUtils.upLoadFile(path, new QiniuUtils.UploadCallBack() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String key) {

                // The key returned by the upload becomes fileName. The local file name is kept as
                // the original name and, through getExtensionName, as the extension; the view
                // shows the local path.
                SubmitFileBean submitFileBean = new SubmitFileBean();
                submitFileBean.setFileSize(file.length());
                submitFileBean.setFileName(key);
                submitFileBean.setOfileName(file.getName());
                submitFileBean.setFileExt(getExtensionName(file.getName()));
                OrderSubmitPicView picView = new OrderSubmitPicView(OrderEditActivity.this);
                picView.setTagObject(submitFileBean);
                picView.setSrc(path);
                // Removing a new upload only drops its view and adds nothing to deletaFiles.
                // Because editOrderRequest reads beans from the views, that upload is then left
                // out of the update list.
                picView.getDelete().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        orderSubmitPicContain.removeView(picView);
                    }
                });
                // Inserted at index 0 like loaded attachments, so newer photos appear first and
                // the last child stays last.
                orderSubmitPicContain.addView(picView, 0);
            }

            @Override
            public void onFail() {
                // Shows a toast only; no view is added for the failed file.
                ZbjToast.show( OrderEditActivity.this, "图片上传失败");
            }

            @Override
            public void onEnd() {
            }
        });

    }

    /**
     * Returns the text after the last dot, so "a.b.jpg" gives "jpg". A name with no dot ("photo")
     * or ending in a dot ("photo.") is returned unchanged, as are null and the empty string.
     */
    public static String getExtensionName(String filename) {
        if ((filename != null) && (filename.length() > 0)) {
            int dot = filename.lastIndexOf('.');
            if ((dot > -1) && (dot < (filename.length() - 1))) {
                return filename.substring(dot + 1);
            }
        }
        return filename;
    }

    /**
     * Delivered on the main thread because the handler reads EditText views; it fires only while
     * registered, between onCreate and onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderApplyEvent(OrderApplyEvent event) {
        editOrderRequestCallback(event.getApplyLeaveWord(), event.getApprovalUserVO());
    }
}
