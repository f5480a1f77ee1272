/*
 * Shows one order's detail screen: header fields, service provider card, a three-tab pager and a
 * bottom action bar, all filled from three requests chained through Tina on each load and each
 * pull-to-refresh. The detail response fills the title, id, date and requirement text, and sets
 * the seller and category ids later used for navigation. The shop response fills the provider
 * card, and the work-bench response fills status, price, header buttons, the progress tab and the
 * bottom bar. The detail is also kept in OrderCache under "ORDER". A full reload runs again when a
 * screen opened with request code 1001 returns RESULT_OK.
 */
package com.telnoren.talentcloud.order;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tianpeng.client.tina.Tina;
import com.tianpeng.client.tina.TinaException;
import com.tianpeng.client.tina.callback.TinaChainCallBack;
import com.tianpeng.client.tina.callback.TinaSingleCallBack;
import com.telnoren.talentcloud.base.BaseFragmentActivity;
import com.telnoren.talentcloud.cache.UserCache;
import com.telnoren.talentcloud.im.common.ImContactProxy;
import com.telnoren.talentcloud.index.shop.model.ShopSimpleInfo;
import com.telnoren.talentcloud.network.ZbjTinaBaseResponse;
import com.telnoren.talentcloud.order.cache.OrderCache;
import com.telnoren.talentcloud.order.event.HeightRefreshEvent;
import com.telnoren.talentcloud.order.fragments.ApplyRecordTabFragment;
import com.telnoren.talentcloud.order.fragments.OperationLogTabFragment;
import com.telnoren.talentcloud.order.fragments.ProjectProgressTabFragment;
import com.telnoren.talentcloud.order.model.LogInfo;
import com.telnoren.talentcloud.order.model.OrderCancelRequest;
import com.telnoren.talentcloud.order.model.OrderDetailRequest;
import com.telnoren.talentcloud.order.model.OrderDetailResponse;
import com.telnoren.talentcloud.order.model.OrderWorkBenchRequest;
import com.telnoren.talentcloud.order.model.OrderWorkBenchResponse;
import com.telnoren.talentcloud.order.model.ShopSimpleInfoRequest;
import com.telnoren.talentcloud.order.model.ShopSimpleInfoResponse;
import com.telnoren.talentcloud.order.model.TaskButton;
import com.telnoren.talentcloud.order.model.WorkBenchNodeChunk;
import com.telnoren.talentcloud.order.model.WorkBenchOperationButton;
import com.telnoren.talentcloud.order.model.WorkBenchVO;
import com.telnoren.talentcloud.widget.NoScrollViewPager;
import com.telnoren.toolkit.ZbjToast;
import com.telnoren.toolkit.cache.ZbjImageCache;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xiaofei.library.hermeseventbus.HermesEventBus;

/**
 * Routed screen whose orderId and optional sellerId are injected by ARouter. The views are bound
 * by ButterKnife, and the screen subscribes to HermesEventBus between onCreate and onDestroy to
 * resize the pager.
 */
@Route(path = "/order/detail_info")
public class OrderDetailActivity extends BaseFragmentActivity {

    @BindView(R2.id.root_view)
    FrameLayout rootView;
    @BindView(R2.id.topbar)
    QMUITopBar topbar;
    @BindView(R2.id.smart_layout)
    SmartRefreshLayout smartLayout;
    @BindView(R2.id.tablayout)
    QMUITabSegment tabLayout;
    @BindView(R2.id.viewpager)
    NoScrollViewPager viewPager;
    @BindView(R2.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R2.id.linear)
    LinearLayout linear;

    @BindView(R2.id.order_detail_state_title)
    TextView titleDesc;

    //通用
    @BindView(R2.id.order_detail_order_title)
    TextView orderDetailOrderTitle;
    @BindView(R2.id.order_detail_order_id)
    TextView orderDetailOrderId;
    @BindView(R2.id.order_detail_order_date)
    TextView orderDetailOrderDate;
    @BindView(R2.id.order_detal_head_pic)
    ImageView orderDetalHeadPic;
    @BindView(R2.id.order_detail_server_name)
    TextView orderDetailServerName;
    @BindView(R2.id.order_detail_server_location)
    TextView orderDetailServerLocation;

    @BindView(R2.id.order_detail_order_price)
    TextView orderDetailOrderPrice;
    @BindView(R2.id.order_detail_order_cast_time)
    TextView orderDetailOrderCastTime;
    @BindView(R2.id.order_detail_head_contain)
    LinearLayout orderDetailHeadContain;
    @BindView(R2.id.expand_text_view)
    ExpandableTextView expandableText;

    @BindView(R2.id.layoutBottom)
    LinearLayout layoutBottom;

    @BindView(R2.id.btnLeft)
    Button btnLeft;
    @BindView(R2.id.btnRight)
    Button btnRight;

    /**
     * Injected order id; it is sent with every request here and passed to the tab fragments and
     * the routed screens.
     */
    @Autowired
    long orderId;
    /**
     * Injected seller id, which stays 0 unless the caller passes a value. initData chooses its
     * request chain by whether it is positive, and each detail response overwrites it.
     */
    @Autowired
    @Nullable
    long sellerId;

    /**
     * Filled from the detail response and read by getOrderTitle when the protocol screen is
     * opened; it stays null until the first detail arrives.
     */
    String orderTitle;
    /**
     * Base category id copied from the detail response and passed on as "category1id" to the
     * protocol screen.
     */
    int categoryId;

    /**
     * Created in initUi, which runs inside initView before initData, so the work-bench callback
     * can always reach the progress fragment through it.
     */
    HoverPageAdpter hoverpageAdpter;

    /**
     * Tab titles in pager order. Index 0 is progress, 1 is approval records and 2 is the operation
     * log, matching HoverPageAdpter.getItem.
     */
    public static final String[] TABS = new String[]{"项目进度", "审批记录", "操作日志"};

    /**
     * Last shop info received, or null until the shop request succeeds. The IM click and
     * getShopName check it before use.
     */
    ShopSimpleInfo shopInfo;

    @Override
    protected int getContextViewId() {
        return R.layout.bundle_order_activity_order_detail;
    }

    /**
     * The order of setup matters here. Injection comes first so orderId is set before the adapter
     * builds its fragments, and binding comes before hideUI, which touches rootView. initView runs
     * before initData so the adapter exists when the responses arrive.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        HermesEventBus.getDefault().register(this);
        ButterKnife.bind(this);
        // Covers the whole screen with a white, touch-swallowing foreground until the first
        // request chain ends and calls showUI.
        hideUI();

        initView();
        initSmartRefreshLayout();
        initData();

    }

    /**
     * Unregisters from the event bus so height events stop reaching this finished activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        HermesEventBus.getDefault().unregister(this);
    }

    /**
     * Pull-to-refresh reruns the full three-request load. Load-more is switched off because this
     * screen has no paged list.
     */
    private void initSmartRefreshLayout() {
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
                // The refresh indicator is closed right after the chain is started, not when it
                // ends. The loading overlay from startCallBack covers the wait.
                smartLayout.finishRefresh();
            }
        });
        smartLayout.setEnableLoadMore(false);
    }

    /**
     * Builds the top bar with a contact button and a back button, sets up the tab indicator, then
     * creates the pager adapter.
     */
    private void initView() {
        topbar.setTitle("订单详情");
        Button rightBt = topbar.addRightTextButton("联系管家", QMUIViewHelper.generateViewId());
        rightBt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        // The contact button's target depends on the cached manager phone. If it is empty, the
        // label switches and a fixed service number is dialled; otherwise the cached number is
        // dialled. ACTION_DIAL only opens the dialer with the number filled in and places no call.
        String phone = UserCache.getInstance(this).getString("MANAGER_PHONE");
        if (TextUtils.isEmpty(phone)) {
            rightBt.setText("联系客服");
            rightBt.setOnClickListener(v -> {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:02300000000");
                intent.setData(data);
                startActivity(intent);
            });
        } else {
            rightBt.setText("联系管家");
            rightBt.setOnClickListener(v -> {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + phone);
                intent.setData(data);
                startActivity(intent);
            });
        }

        // The back arrow simply finishes the activity, with no result set.
        topbar.addLeftBackImageButton().setOnClickListener((v) -> {
            finish();
        });
        // The indicator is drawn below the tab text (position false), as wide as the text, in the
        // brand color used for the selected tab.
        tabLayout.setHasIndicator(true);
        tabLayout.setIndicatorPosition(false);
        // 设置 indicator 的宽为和内容的宽一致
        tabLayout.setIndicatorWidthAdjustContent(true);
        tabLayout.setDefaultSelectedColor(getResources().getColor(R.color.base_d95348));

        initUi();
    }

    /**
     * Loads detail, shop info and work bench in one Tina chain. Two forms exist because the shop
     * request needs a seller id. Without a positive injected one, a chain build is used whose shop
     * request gets its id from the detail callback. Otherwise single callbacks run against the
     * known id. Each callback shows its own failure toast, and in both forms endCallBack removes
     * the white cover.
     */
    private void initData() {
        if (sellerId <= 0) {
            // Created empty and kept in a local so the detail callback below can set its shop id
            // before the chain sends it.
            ShopSimpleInfoRequest shopSimpleInfoRequest = new ShopSimpleInfoRequest();
            Tina.build(10010)
                    .startCallBack(this::showLoading)
                    .endCallBack(() -> {
                        hideLoading();
                        showUI();
                    })
                    .call(new OrderDetailRequest(orderId))
                    .call(shopSimpleInfoRequest)
                    .call(new OrderWorkBenchRequest(orderId))
                    .callBack(new TinaChainCallBack<OrderDetailResponse>() {
                        @Override
                        public Object onSuccess(Object object, OrderDetailResponse orderDetailResponse) {
                            // Seller and category ids come from the server even when a seller id
                            // was injected, so later navigation uses the order's real seller.
                            sellerId = orderDetailResponse.getData().getSellerId();
                            categoryId = orderDetailResponse.getData().getBaseCategoryId();
                            // the shop request in this chain is sent after the seller id is known
                            shopSimpleInfoRequest.setShopId(sellerId);
                            // Updates the header before caching; the cached object gets this
                            // screen's orderId set on it before it is stored.
                            updateUi(orderDetailResponse.getData());
                            // cached as in the other branch, for the acceptance approval
                            orderDetailResponse.getData().setOrderId(orderId);
                            OrderCache.getInstance(OrderDetailActivity.this).putObject("ORDER", orderDetailResponse.getData());
                            // Each chain callback returns this same marker string to the chain
                            // after it has finished its UI work.
                            return "~continue@!!@";
                        }

                        @Override
                        public void onFail(TinaException e) {
                            ZbjToast.show(OrderDetailActivity.this, "获取订单基本信息失败");
                        }
                    })
                    .callBack(new TinaChainCallBack<ShopSimpleInfoResponse>() {
                        @Override
                        public Object onSuccess(Object object, ShopSimpleInfoResponse shopSimpleInfoResponse) {
                            // Fills the provider card and stores shopInfo, which the IM button and
                            // getShopName then depend on.
                            updateUi(shopSimpleInfoResponse.getData());
                            return "~continue@!!@";
                        }

                        @Override
                        public void onFail(TinaException e) {
                            ZbjToast.show(OrderDetailActivity.this, "获取服务商信息失败");
                        }
                    })
                    .callBack(new TinaChainCallBack<OrderWorkBenchResponse>() {
                        @Override
                        public Object onSuccess(Object object, OrderWorkBenchResponse orderWorkBenchResponse) {
                            // Status, price and header buttons come first; the bottom bar is only
                            // rebuilt when the response carries a node chunk list.
                            updateUi(orderWorkBenchResponse.getData());
                            if (orderWorkBenchResponse.getData().getWorkBenchNodeChunks() != null) {
                                updateBottom(orderWorkBenchResponse.getData().getWorkBenchNodeChunks());
                            }
                            return "~continue@!!@";
                        }

                        @Override
                        public void onFail(TinaException e) {
                            ZbjToast.show(OrderDetailActivity.this, "获取工作台信息失败");
                        }
                    }).request();
        } else {
            // Used when a positive seller id was injected, so all three requests are built with
            // their final arguments up front.
            Tina.build(10011)
                    .startCallBack(this::showLoading)
                    .endCallBack(() -> {
                        hideLoading();
                        showUI();
                    })
                    .call(new OrderDetailRequest(orderId))
                    .call(new ShopSimpleInfoRequest(sellerId))
                    .call(new OrderWorkBenchRequest(orderId))
                    .callBack(new TinaSingleCallBack<OrderDetailResponse>() {
                        @Override
                        public void onSuccess(OrderDetailResponse orderDetailResponse) {
                            sellerId = orderDetailResponse.getData().getSellerId();
                            categoryId = orderDetailResponse.getData().getBaseCategoryId();
                            updateUi(orderDetailResponse.getData());
                            // Caches the detail with this screen's order id set on it; any
                            // exception while doing so is ignored and the screen keeps the data
                            // already shown.
                            try {
                                OrderDetailResponse.QueryOrderModelResVO order = orderDetailResponse.getData();
                                order.setOrderId(orderId);
                                OrderCache.getInstance(OrderDetailActivity.this).putObject("ORDER", order);
                            } catch (Exception ex) {
                            }
                        }

                        @Override
                        public void onFail(TinaException e) {
                            ZbjToast.show(OrderDetailActivity.this, "获取订单基本信息失败");
                        }
                    })
                    .callBack(new TinaSingleCallBack<ShopSimpleInfoResponse>() {
                        @Override
                        public void onSuccess(ShopSimpleInfoResponse shopSimpleInfoResponse) {
                            updateUi(shopSimpleInfoResponse.getData());
                        }

                        @Override
                        public void onFail(TinaException e) {
                            ZbjToast.show(OrderDetailActivity.this, "获取服务商信息失败");
                        }
                    })
                    .callBack(new TinaSingleCallBack<OrderWorkBenchResponse>() {
                        @Override
                        public void onSuccess(OrderWorkBenchResponse orderWorkBenchResponse) {
                            updateUi(orderWorkBenchResponse.getData());
                            if (orderWorkBenchResponse.getData().getWorkBenchNodeChunks() != null) {
                                updateBottom(orderWorkBenchResponse.getData().getWorkBenchNodeChunks());
                            }
                            // Copies the work-bench price into the cached "ORDER" object and
                            // stores it again. If no order is cached yet, the exception is ignored
                            // and the cache is left as it was.
                            try {
                                OrderDetailResponse.QueryOrderModelResVO order = (OrderDetailResponse.QueryOrderModelResVO)
                                        OrderCache.getInstance(OrderDetailActivity.this).getObject("ORDER", OrderDetailResponse.QueryOrderModelResVO.class);
                                order.setOrderPrice(orderWorkBenchResponse.getData().getTaskFlow().getOrderPrice());
                                OrderCache.getInstance(OrderDetailActivity.this).putObject("ORDER", order);
                            } catch (Exception ex) {

                            }
                        }

                        @Override
                        public void onFail(TinaException e) {
                            ZbjToast.show(OrderDetailActivity.this, "获取工作台信息失败");
                        }
                    }).request();
        }

    }

    /**
     * Decides whether the bottom bar with two buttons is shown, and what the buttons do, from the
     * work-bench node chunks. The bar starts hidden and only a matching chunk shows it again. When
     * several chunks match, the last one's listeners and texts win.
     */
    private void updateBottom(List<WorkBenchNodeChunk> nodeChunks) {
        // Hidden first so a refresh whose nodes no longer qualify does not leave old buttons
        // visible.
        layoutBottom.setVisibility(View.GONE);
        int size = nodeChunks.size();
        for (int i = 0; i < size; i++) {
            WorkBenchNodeChunk nodeChunk = nodeChunks.get(i);
            // Agreement step with status 1. The action depends on the first visible operation
            // code, and "agreement-goto" and "agreement-pub" are compared without regard to case.
            // Any other code, including the empty string from getCurrentOption, leaves the bar
            // hidden.
            if ("agreement_node\u5408\u540c\u8282\u70b9".equals(nodeChunk.getStep())
                    && nodeChunk.getNodeStatus() == 1) {
                String option = getCurrentOption(nodeChunk);
                if ("agreement-goto".equalsIgnoreCase(option)) {
                    layoutBottom.setVisibility(View.VISIBLE);
                    // The left button asks for confirmation before cancelling. "取消" only closes
                    // the dialog, while the negative-styled "确定" sends the cancel request and
                    // closes it.
                    btnLeft.setOnClickListener(
                            v -> new QMUIDialog.MessageDialogBuilder(OrderDetailActivity.this)
                                    .setMessage("确定要取消订单吗？")
                                    .addAction("取消", (dialog, index) -> dialog.dismiss())
                                    .addAction(0, "确定", QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, index) -> {
                                        cancelOrderRequest();
                                        dialog.dismiss();
                                    })
                                    .show());
                    // Opens the protocol screen with state 6 and request code 1001, so a RESULT_OK
                    // return reloads this screen through onActivityResult.
                    btnRight.setText("签署协议");
                    btnRight.setOnClickListener(v -> {
                        ARouter.getInstance().build("/order/order_protocol_apply")
                                .withInt("state", 6)
                                .withLong("orderId", getOrderId())
                                .withString("orderTitle", getOrderTitle())
                                .withInt("category1id", getCategoryId())
                                .navigation(OrderDetailActivity.this, 1001);
                    });
                } else if ("agreement-pub".equalsIgnoreCase(option)) {
                    // Same cancel confirmation as the branch above on the left button.
                    layoutBottom.setVisibility(View.VISIBLE);
                    btnLeft.setOnClickListener(v -> new QMUIDialog.MessageDialogBuilder(OrderDetailActivity.this)
                            .setMessage("确定要取消订单吗？")
                            .addAction("取消", (dialog, index) -> dialog.dismiss())
                            .addAction(0, "确定", QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, index) -> {
                                cancelOrderRequest();
                                dialog.dismiss();
                            })
                            .show());
                    // Opens the protocol screen with state 0, and also passes the shop id and
                    // name; the name is empty if shop info has not loaded yet.
                    btnRight.setOnClickListener(v -> {
                        ARouter.getInstance().build("/order/order_protocol_apply").withInt("state", 0).withLong("orderId", orderId).withString("orderTitle", getOrderTitle()).withInt("category1id", getCategoryId()).withLong("shopId", getSellerId()).withString("shopName", getShopName()).navigation(OrderDetailActivity.this, 1001);
                    });
                }
            } else if ("start_work_node".equals(nodeChunk.getStep())
                    && nodeChunk.getNodeStatus() == 2) {

                // Start-work step with status 2. Each log entry is checked, and the bar is shown
                // for an entry whose extend info has "projectUsedDays" and whose content includes
                // the acceptance-request phrase.
                List<LogInfo> logInfos = nodeChunk.getLogInfos();

                for (LogInfo logInfo : logInfos) {

                    Map extendInfo = logInfo.getExtendInfo();

                    if (extendInfo != null && extendInfo.containsKey("projectUsedDays") && logInfo.getContent().contains("供应商申请验收")) {

                        // The web work-bench URL is read from the same extend info that qualified
                        // the entry.
                        String url = String.valueOf(extendInfo.get("webWorkBenchUrl"));
                        layoutBottom.setVisibility(View.VISIBLE);
                        // Both buttons open the same web work bench with this URL. Only the labels
                        // differ, reject on the left and accept on the right.
                        btnLeft.setText("拒绝");
                        btnLeft.setOnClickListener(v -> {
                            ARouter.getInstance().build("/order/order_work_bench_webview")
                                    .withString("url", url)
                                    .navigation();
                        });

                        btnRight.setText("验收通过");
                        btnRight.setOnClickListener(v -> {
                            ARouter.getInstance().build("/order/order_work_bench_webview")
                                    .withString("url", url)
                                    .navigation();
                        });
                    }
                }
            }
        }
    }

    /**
     * Returns the code of the first operation button, over all log entries in list order, whose
     * show flag is 1 or 3. For example, if the first entry's buttons have flags 0 and 3, the
     * flag-3 button's code is returned. If nothing matches it returns "", which matches neither
     * agreement case in updateBottom.
     */
    private String getCurrentOption(WorkBenchNodeChunk nodeChunk) {
        List<LogInfo> logInfos = nodeChunk.getLogInfos();
        for (LogInfo logInfo : logInfos) {
            // Entries with an empty button list are skipped.
            if (logInfo.getWorkBenchOperationButtons().size() > 0) {
                List<WorkBenchOperationButton> operationButtons = logInfo.getWorkBenchOperationButtons();
                for (WorkBenchOperationButton operationButton : operationButtons) {
                    if (operationButton.getShowOperationButton() == 1
                            || operationButton.getShowOperationButton() == 3) {
                        return operationButton.getCode();
                    }
                }
            }
        }
        return "";
    }

    /**
     * Applies the work-bench response: status text, price, time spent, the progress tab's node
     * list and the header action buttons.
     */
    private void updateUi(WorkBenchVO workBench) {
        titleDesc.setText(workBench.getTaskFlow().getDesc());
        // For a price of 1500 the text reads "总金额 ¥ 1500"; the value is concatenated as it is,
        // with no formatting.
        orderDetailOrderPrice.setText("总金额 ¥ " + workBench.getTaskFlow().getOrderPrice());
        orderDetailOrderCastTime.setText(workBench.getTaskFlow().getConsumeTime());
        // Relies on hoverpageAdpter having been created by initUi before any response arrives.
        hoverpageAdpter.getProjectProgressTabFragment().upDate(workBench.getWorkBenchNodeChunks());
        // Cleared first so a reload does not duplicate the header buttons.
        orderDetailHeadContain.removeAllViews();
        // Only enabled buttons are considered. Each is inflated from the shared button layout, but
        // only the "close-button" and "edit-button" codes, matched without regard to case, are
        // added to the header. Any other code is dropped.
        for (TaskButton taskButton : workBench.getTaskFlow().getButtons()) {
            if (taskButton.isEnable()) {
                QMUIRoundButton qmuiRoundButton = (QMUIRoundButton) View.inflate(this, R.layout.bundle_order_view_need_button, null);
                qmuiRoundButton.setText(taskButton.getTitle());
                // The close button uses the same cancel confirmation dialog as the bottom bar.
                if ("close-button".equalsIgnoreCase(taskButton.getCode())) {
                    qmuiRoundButton.setOnClickListener(v -> new QMUIDialog.MessageDialogBuilder(OrderDetailActivity.this)
                            .setMessage("确定要取消订单吗？")
                            .addAction("取消", (dialog, index) -> dialog.dismiss())
                            .addAction(0, "确定", QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, index) -> {
                                cancelOrderRequest();
                                dialog.dismiss();
                            })
                            .show());
                    orderDetailHeadContain.addView(qmuiRoundButton);
                } else if ("edit-button".equalsIgnoreCase(taskButton.getCode())) {
                    // The edit button opens the order editor with request code 1001, so a saved
                    // edit triggers a reload.
                    qmuiRoundButton.setOnClickListener(v -> {
                        ARouter.getInstance().build("/order/order_edit")
                                .withLong("orderId", orderId)
                                .withLong("sellerId", sellerId)
                                .withString("sellerName", getShopName())
                                .navigation(this, 1001);
                    });
                    orderDetailHeadContain.addView(qmuiRoundButton);
                }
            }
        }

    }

    /**
     * Saves the shop info for later clicks and fills the avatar, name and location. The avatar
     * falls back to the default face image.
     */
    private void updateUi(ShopSimpleInfo shopInfo) {
        this.shopInfo = shopInfo;
        ZbjImageCache.getInstance().downloadImage(orderDetalHeadPic, shopInfo.getHeadUrl(), R.mipmap.bundle_order_default_face);
        orderDetailServerName.setText(shopInfo.getName());
        // Province and city are joined with one space, for example "A B".
        orderDetailServerLocation.setText(shopInfo.getProvinceName() + " " + shopInfo.getCityName());
    }

    /**
     * Fills title, id, creation date and requirement text from the detail response.
     */
    private void updateUi(OrderDetailResponse.QueryOrderModelResVO orderDetail) {
        // The creation time is treated as epoch milliseconds and shown as a date such as
        // 2020-01-31 with no time of day. A value of 0 or less leaves the date text as it was.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        orderTitle = orderDetail.getOrderTitle();
        orderDetailOrderTitle.setText(orderDetail.getOrderTitle());
        // Shows the injected orderId, not an id from the response.
        orderDetailOrderId.setText("订单编号: " + orderId);
        if (orderDetail.getCreateTime() > 0) {
            orderDetailOrderDate.setText(format.format(orderDetail.getCreateTime()));
        }
        // Text is prefixed with a fixed label and handed to the expandable view, which collapses
        // long content.
        expandableText.setText("具体需求: " + orderDetail.getOrderContent());
    }

    /**
     * Connects the three-tab adapter to the pager and the tab segment. The added page listener's
     * methods are all empty.
     */
    private void initUi() {
        hoverpageAdpter = new HoverPageAdpter(getSupportFragmentManager());
        viewPager.setAdapter(hoverpageAdpter);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Removes the white cover and stops it from swallowing touches; it is called from each request
     * chain's endCallBack.
     */
    private void showUI() {
        rootView.setForeground(null);
        rootView.setClickable(false);
    }

    /**
     * Paints a white foreground over the root and makes it clickable so touches do not reach the
     * content underneath.
     */
    private void hideUI() {
        rootView.setForeground(new ColorDrawable(Color.WHITE));
        rootView.setClickable(true);
    }

    /**
     * Pager adapter that creates its three fragments once, when the adapter is built, so the
     * progress fragment can be reached later for updates. The apply and log fragments take orderId
     * at that point, which is why injection must come first.
     */
    public class HoverPageAdpter extends FragmentPagerAdapter {

        ProjectProgressTabFragment projectProgressTabFragment = ProjectProgressTabFragment.newInstance();
        ApplyRecordTabFragment applyRecordTabFragment = ApplyRecordTabFragment.newInstance(orderId);
        OperationLogTabFragment operationLogTabFragment = OperationLogTabFragment.newInstance(orderId);

        public HoverPageAdpter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 gives progress, 1 gives approval records, and any other position gives
            // the operation log.
            return position == 0 ? projectProgressTabFragment : position == 1 ? applyRecordTabFragment : operationLogTabFragment;
        }

        @Override
        public int getCount() {
            // Page count follows TABS, so titles and pages stay in step at three.
            return TABS.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TABS[position];
        }

        /**
         * Lets the work-bench callback push new node chunks into the progress tab.
         */
        public ProjectProgressTabFragment getProjectProgressTabFragment() {
            return projectProgressTabFragment;
        }
    }

    /**
     * Handles clicks on the provider card. The chat view opens an IM chat only after shop info has
     * loaded. Name, avatar and location open the shop page with sellerId passed as a string.
     */
    @OnClick({R2.id.order_detail_server_name, R2.id.order_detal_head_pic, R2.id.order_detail_server_im, R2.id.order_detail_server_location})
    public void onOrderDetailServerImClicked(View view) {
        if (view.getId() == R.id.order_detail_server_im) {
            if (shopInfo != null) {
                new ImContactProxy(this).startImChart("" + sellerId, shopInfo.getName(), shopInfo.getHeadUrl(), null);
            }
        } else {
            ARouter.getInstance().build("/index/shop").withString("shopId", "" + sellerId).navigation();
        }
    }

    /**
     * Sends a cancel request with orderId in both arguments. On success it shows a toast and
     * finishes the screen; on failure it shows the server's error message and stays.
     */
    private void cancelOrderRequest() {
        Tina.build()
                .startCallBack(this::showLoading)
                .endCallBack(this::hideLoading)
                .call(new OrderCancelRequest(orderId, orderId))
                .callBack(new TinaSingleCallBack<ZbjTinaBaseResponse>() {
                    @Override
                    public void onSuccess(ZbjTinaBaseResponse zbjTinaBaseResponse) {
                        ZbjToast.show(OrderDetailActivity.this, "删除订单成功");
                        finish();
                    }

                    @Override
                    public void onFail(TinaException e) {
                        ZbjToast.show(OrderDetailActivity.this, e.getErrorMsg());
                    }
                })
                .request();
    }

    /**
     * Request code 1001 is used by the protocol and edit navigations, and an OK result from either
     * reloads all three requests.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && requestCode == 1001) {
            initData();
        }
    }

    public long getOrderId() {
        return orderId;
    }

    /**
     * Returns the current seller id, which is 0 until one is injected or a detail response
     * arrives.
     */
    @Nullable
    public long getSellerId() {
        return sellerId;
    }

    public String getOrderTitle() {
        return orderTitle;
    }

    public int getCategoryId() {
        return categoryId;
    }

    /**
     * Returns an empty string when shop info has not loaded, so navigation extras never receive
     * null here.
     */
    public String getShopName() {
        return shopInfo != null ? shopInfo.getName() : "";
    }

    /**
     * Receives height events on the main thread and grows the pager to fit its tallest reported
     * content.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHeightRefresh(HeightRefreshEvent event) {
        if (viewPager != null) {
            // Posted so the layout params are read after any pending layout pass.
            viewPager.post(() -> {
                // Height only grows, never shrinks. With a current height of 800 and an event of
                // 1200 it becomes 1200, while a later event of 600 changes nothing.
                if (viewPager.getLayoutParams().height < event.getHeight()) {
                    viewPager.getLayoutParams().height = event.getHeight();
                    viewPager.requestLayout();
                }
            });
        }
    }
}
