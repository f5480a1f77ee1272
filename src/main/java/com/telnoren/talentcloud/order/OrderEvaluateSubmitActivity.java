/*
 * Loads a provider's card and impression tags for one shop, lets the user grade and rate the work,
 * and posts the evaluation for one order. onCreate injects the ids and binds the views before
 * initData uses them. initData fills the card and adds one check box per tag. onViewClicked reads
 * the radio group, the scores array and the checked boxes back into a single request. The rating
 * listeners write into scores and the submit handler reads it, so scores is the state the two
 * share.
 */
package com.telnoren.talentcloud.order;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hedgehog.ratingbar.RatingBar;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.tianpeng.client.tina.Tina;
import com.tianpeng.client.tina.TinaException;
import com.tianpeng.client.tina.callback.TinaSingleCallBack;
import com.telnoren.talentcloud.base.BaseFragmentActivity;
import com.telnoren.talentcloud.index.shop.model.EvalTagItem;
import com.telnoren.talentcloud.index.shop.model.EvaluteType;
import com.telnoren.talentcloud.index.shop.model.ShopEvalTagReponse;
import com.telnoren.talentcloud.index.shop.model.ShopEvalTagRequest;
import com.telnoren.talentcloud.index.shop.model.ShopSimpleInfo;
import com.telnoren.talentcloud.network.ZbjTinaBaseResponse;
import com.telnoren.talentcloud.order.model.OrderEvaluateRequest;
import com.telnoren.talentcloud.order.model.ShopSimpleInfoRequest;
import com.telnoren.talentcloud.order.model.ShopSimpleInfoResponse;
import com.telnoren.toolkit.ZbjConvertUtils;
import com.telnoren.toolkit.ZbjToast;
import com.telnoren.toolkit.cache.ZbjImageCache;

import java.util.ArrayList;
import java.util.List;

/**
 * Evaluates the provider of a finished order: a good, normal or bad grade, three star ratings,
 * impression tags and a comment. Closes with RESULT_OK once sent, so the order detail reloads.
 */
@Route(path = "/order/order_evaluate")
public class OrderEvaluateSubmitActivity extends BaseFragmentActivity {

    /**
     * Both ids are set from the intent by the ARouter injection in onCreate, and stay 0 when an
     * extra is absent.
     */
    @Autowired
    long orderId;
    @Autowired
    long shopId;

    @BindView(R2.id.topbar)
    QMUITopBar topbar;
    @BindView(R2.id.order_eva_head_pic)
    ImageView orderEvaHeadPic;
    @BindView(R2.id.order_eva_server_name)
    TextView orderEvaServerName;
    @BindView(R2.id.order_eva_server_location)
    TextView orderEvaServerLocation;
    @BindView(R2.id.order_eva_select_group)
    RadioGroup orderEvaSelectGroup;
    @BindView(R2.id.order_eva_work_speed)
    RatingBar orderEvaWorkSpeed;
    @BindView(R2.id.order_eva_work_attitude)
    RatingBar orderEvaWorkAttitude;
    @BindView(R2.id.order_eva_work_quality)
    RatingBar orderEvaWorkQuality;
    @BindView(R2.id.order_eva_work_impresss)
    QMUIFloatLayout orderEvaWorkImpresss;
    @BindView(R2.id.order_eva_detail_info)
    EditText orderEvaDetailInfo;
    @BindView(R2.id.order_eva_server_eva_tj)
    TextView orderEvaServerEvaTj;

    /**
     * The stars given for speed, attitude and quality, 5 each until changed.
     */
    int[] scores = {5, 5, 5};

    @Override
    protected int getContextViewId() {
        return R.layout.bundle_order_activity_evaluate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to run before initData, which sends shopId in both of its requests.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        topbar.setTitle("评价服务商");
        // Bars and scores share an order: index 0 is speed, 1 attitude and 2 quality, the same
        // indexes the submit handler reads.
        RatingBar[] bars = {orderEvaWorkSpeed, orderEvaWorkAttitude, orderEvaWorkQuality};
        for (int i = 0; i < bars.length; i++) {
            // A per-iteration copy, because the lambda cannot capture the changing loop variable.
            final int index = i;
            bars[i].setStar(scores[i]);
            // The cast truncates a fractional count, so 4.5 stars is stored as 4.
            bars[i].setOnRatingChangeListener(count -> scores[index] = (int) count);
        }
        orderEvaWorkImpresss.setChildHorizontalSpacing(ZbjConvertUtils.dip2px(this, 10));
        orderEvaWorkImpresss.setChildVerticalSpacing(ZbjConvertUtils.dip2px(this, 6));
        initData();
    }

    /**
     * Both requests go out in one Tina build. The first callback takes the shop info and the
     * second the tag list. A failed tag request is silent and leaves the tag layout empty, so the
     * evaluation is then sent with an empty impression list.
     */
    private void initData() {
        ShopEvalTagRequest tagRequest = new ShopEvalTagRequest();
        tagRequest.setShopId(shopId);
        Tina.build()
                .call(new ShopSimpleInfoRequest(shopId))
                .call(tagRequest)
                .callBack(new TinaSingleCallBack<ShopSimpleInfoResponse>() {
                    @Override
                    public void onSuccess(ShopSimpleInfoResponse response) {
                        ShopSimpleInfo shop = response.getData();
                        ZbjImageCache.getInstance().downloadImage(orderEvaHeadPic, shop.getHeadUrl(), R.mipmap.bundle_order_default_face);
                        orderEvaServerName.setText(shop.getName());
                        orderEvaServerLocation.setText(shop.getProvinceName() + " " + shop.getCityName());
                        // For example, positive 98 and totalCnt 40 show "好评率 98%  共40条评价".
                        orderEvaServerEvaTj.setText("好评率 " + shop.getPositive() + "%  共" + shop.getTotalCnt() + "条评价");
                    }

                    @Override
                    public void onFail(TinaException e) {
                        ZbjToast.show(OrderEvaluateSubmitActivity.this, "获取服务商信息失败");
                    }
                })
                .callBack(new TinaSingleCallBack<ShopEvalTagReponse>() {
                    @Override
                    public void onSuccess(ShopEvalTagReponse response) {
                        // Each tag becomes an unchecked box, and its text is also the value sent
                        // back on submit, so the shown name is what the server receives.
                        for (EvalTagItem tag : response.getData().getTags()) {
                            CheckBox impress = new CheckBox(OrderEvaluateSubmitActivity.this);
                            impress.setText(tag.getName());
                            orderEvaWorkImpresss.addView(impress);
                        }
                    }

                    @Override
                    public void onFail(TinaException e) {
                    }
                })
                .request();
    }

    @OnClick(R2.id.order_eva_submit)
    public void onViewClicked() {
        // The grade comes from the checked button's position in the group, not from its id.
        // Position 2 becomes bad, 1 normal, and any other position, including -1 when no child
        // matches, becomes good. Reordering the buttons in the layout therefore changes which
        // grade is sent.
        int checked = orderEvaSelectGroup.indexOfChild(orderEvaSelectGroup.findViewById(orderEvaSelectGroup.getCheckedRadioButtonId()));
        List<String> impress = new ArrayList<>();
        // Every child is cast to CheckBox, so the layout must hold only the boxes added in
        // initData.
        for (int i = 0; i < orderEvaWorkImpresss.getChildCount(); i++) {
            CheckBox tag = (CheckBox) orderEvaWorkImpresss.getChildAt(i);
            if (tag.isChecked()) {
                impress.add(tag.getText().toString());
            }
        }
        OrderEvaluateRequest request = new OrderEvaluateRequest();
        request.setOrderId(orderId);
        request.setShopId(shopId);
        request.setType(checked == 2 ? EvaluteType.TYPE_BAD : checked == 1 ? EvaluteType.TYPE_NORMAL : EvaluteType.TYPE_GOOD);
        request.setSpeedScore(scores[0]);
        request.setAttitudeScore(scores[1]);
        request.setQualityScore(scores[2]);
        request.setImpress(impress);
        // The comment is trimmed and may be empty; nothing here requires text.
        request.setComment(orderEvaDetailInfo.getText().toString().trim());
        // Loading shows while the request runs. On success the screen returns RESULT_OK and
        // closes. On failure it stays open with the server's message, so the user can send again.
        Tina.build()
                .startCallBack(this::showLoading)
                .endCallBack(this::hideLoading)
                .call(request)
                .callBack(new TinaSingleCallBack<ZbjTinaBaseResponse>() {
                    @Override
                    public void onSuccess(ZbjTinaBaseResponse response) {
                        ZbjToast.show(OrderEvaluateSubmitActivity.this, "评价成功");
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFail(TinaException e) {
                        ZbjToast.show(OrderEvaluateSubmitActivity.this, e.getErrorMsg());
                    }
                }).request();
    }
}
