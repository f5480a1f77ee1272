/*
 * Renders one step of an order's progress timeline. buildWith picks the step's icon and connector
 * colour from the node status and sets its title and time. It then appends, for each log entry, a
 * text row, an approval state, action buttons and a work summary into the inner container. The
 * buttons and the inline supplementary-agreement link open order screens through ARouter, reading
 * order data from the hosting OrderDetailActivity. The layout is inflated and bound in the
 * constructor, before buildWith writes to the bound fields.
 */
package com.telnoren.talentcloud.order.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.telnoren.talentcloud.order.OrderDetailActivity;
import com.telnoren.talentcloud.order.R;
import com.telnoren.talentcloud.order.R2;
import com.telnoren.talentcloud.order.model.LogInfo;
import com.telnoren.talentcloud.order.model.WorkBenchNodeChunk;
import com.telnoren.talentcloud.order.model.WorkBenchOperationButton;
import com.telnoren.toolkit.ZbjConvertUtils;

import java.util.List;
import java.util.Map;

public class ProjectProgressStepView extends LinearLayout {
  /**
   * These fields are filled by ButterKnife.bind in initView. They are null before that call.
   */
  @BindView(R2.id.project_progress_step_logo)
  ImageView projectProgressStepLogo;
  @BindView(R2.id.project_progress_step_line)
  View projectProgressStepLine;
  @BindView(R2.id.project_progress_step_node_tv)
  TextView projectProgressStepNodeTv;
  @BindView(R2.id.project_progress_step_time)
  TextView projectProgressStepTime;
  @BindView(R2.id.project_progress_step_contain)
  LinearLayout projectProgressStepContain;

  public ProjectProgressStepView(Context context) {
    super(context);
    initView();
  }

  /**
   * Inflation must come first because bind looks up the ids among the children just attached to
   * this view, and it fails if any is missing.
   */
  private void initView() {
    LayoutInflater.from(getContext()).inflate(R.layout.bundle_order_project_progress_step_view, this, true);
    ButterKnife.bind(this);
  }

  /**
   * Children are only appended to projectProgressStepContain, never removed, so building the same
   * instance twice shows every log entry twice. isLast only skips colouring the connector line.
   * The line view itself keeps the background the layout gives it.
   */
  public View buildWith(WorkBenchNodeChunk nodeChunk,boolean isLast){

    // 状态显示
    if (nodeChunk.getNodeStatus() == 2){
      projectProgressStepLogo.setImageResource(R.mipmap.ic_order_detail_project_progress3);
      if (!isLast){
        projectProgressStepLine.setBackgroundColor(Color.parseColor("#dddddd"));
      }
    } else if (nodeChunk.getNodeStatus() == 3){
      projectProgressStepLogo.setImageResource(R.mipmap.ic_order_detail_project_progress);
      if (!isLast){
        projectProgressStepLine.setBackgroundResource(R.color.base_d95348);
      }
    } else {
      projectProgressStepLogo.setImageResource(R.mipmap.ic_order_detail_project_progress2);
      if (!isLast){
        projectProgressStepLine.setBackgroundColor(Color.parseColor("#dddddd"));
      }
    }

    projectProgressStepNodeTv.setText(nodeChunk.getTitle());
    projectProgressStepTime.setText(nodeChunk.getNodetime());

    // getLogInfos must be non-null. Each entry adds its rows in a fixed order (text, approval
    // state, buttons, work summary), so one log's items stay together.
    for (LogInfo logInfo : nodeChunk.getLogInfos()){
      // Empty or null content adds no text row, but the later checks for the same entry still run.
      if (!TextUtils.isEmpty(logInfo.getContent())) {
        View view;
        // Only a redirection equal to agreement-addons-pub, ignoring case, gets the row with a
        // tappable link. Any other value, including null, gets plain text.
        if (!"agreement-addons-pub".equalsIgnoreCase(logInfo.getContentRedirection())) {
          view = getTextView(logInfo.getContent());
        } else {
          view = getRichTextView(logInfo.getContent());
        }
        projectProgressStepContain.addView(view);
      }
      Map<String, String> extendInfo = logInfo.getExtendInfo();
      // The approval state is shown only when the key is present. A key mapped to null still adds
      // a text view, which TextView displays as empty.
      if (extendInfo != null && extendInfo.containsKey("approvalState")) {
        projectProgressStepContain.addView(getStateTextView(extendInfo.get("approvalState")));
      }
      // getWorkBenchOperationButtons must be non-null. An empty list adds no button row.
      if (logInfo.getWorkBenchOperationButtons().size()>0){
        // A showNodeChunk of 0 disables every button built for this node. Any other value leaves
        // them enabled.
        boolean canEdit = nodeChunk.getShowNodeChunk() != 0;
        projectProgressStepContain.addView(getButtonsContains(logInfo.getWorkBenchOperationButtons(),canEdit));
      }
        // Whether the summary appears depends on projectUsedDays alone. The other four keys are
        // read unchecked, so a missing key passes null on to WorkDetailView.
        if (extendInfo != null && extendInfo.containsKey("projectUsedDays")) {
            String checkedAmount=extendInfo.get("checkedAmount"),projectUsedDays=extendInfo.get("projectUsedDays"),
            filesNum=extendInfo.get("filesNum"),itemStageContent=extendInfo.get("itemStageContent"),
            webWorkBenchUrl=extendInfo.get("webWorkBenchUrl");
          projectProgressStepContain.addView(new WorkDetailView(getContext()).buildWith(checkedAmount, projectUsedDays, filesNum, itemStageContent, webWorkBenchUrl));
        }
    }

    return this;
  }

  /**
   * Produces red 13sp text, the same colour used for the supplementary-agreement link.
   */
  private View getStateTextView(String text) {
    TextView textView = new TextView(getContext());
    textView.setText(text);
    textView.setTextSize(13);
    textView.setTextColor(getResources().getColor(R.color.base_d95348));
    return textView;
  }

  /**
   * Places the log text and a clickable link side by side in one horizontal row, with the link
   * starting 4dp after the text.
   */
  private View getRichTextView(String text) {
    LinearLayout ll = new LinearLayout(getContext());
    ll.setOrientation(HORIZONTAL);
    View textView = getTextView(text);
    TextView applySupProtocol = new TextView(getContext());
    applySupProtocol.setText(" 发起补充协议");
    applySupProtocol.setTextSize(13);
    applySupProtocol.setTextColor(getResources().getColor(R.color.base_d95348));
    applySupProtocol.setPadding(ZbjConvertUtils.dip2px(getContext(), 4), 0, 0, 0);
    // Opens the agreement screen with state 2, the same state the agreement-addons-pub button
    // uses, and additionally passes shopId and shopName. The cast assumes the view's context is an
    // OrderDetailActivity. With any other context, a ClassCastException is thrown when the link is
    // tapped, not when it is built.
    applySupProtocol.setOnClickListener(v -> ARouter.getInstance().build("/order/order_protocol_apply")
            .withInt("state", 2)
            .withLong("orderId", ((OrderDetailActivity) getContext()).getOrderId())
            .withLong("shopId", ((OrderDetailActivity) getContext()).getSellerId())
            .withString("orderTitle", ((OrderDetailActivity) getContext()).getOrderTitle())
            .withInt("category1id", ((OrderDetailActivity) getContext()).getCategoryId())
            .withString("shopName",((OrderDetailActivity) getContext()).getShopName())
            .navigation());
    ll.addView(textView);
    ll.addView(applySupProtocol);
    return ll;
  }

  private View getTextView(String text) {
    TextView textView = new TextView(getContext());
    textView.setText(text);
    textView.setTextSize(13);
    textView.setTextColor(Color.parseColor("#555555"));
    return textView;
  }

  /**
   * QMUIFloatLayout wraps the buttons onto new lines as width runs out, with 10dp horizontal and
   * 6dp vertical gaps.
   */
  private View getButtonsContains(List<WorkBenchOperationButton> workBenchOperationButtons,boolean canEdit) {
    QMUIFloatLayout qmuiFloatLayout = new QMUIFloatLayout(getContext());
    qmuiFloatLayout.setChildHorizontalSpacing(ZbjConvertUtils.dip2px(getContext(), 10));
    qmuiFloatLayout.setChildVerticalSpacing(ZbjConvertUtils.dip2px(getContext(), 6));
    for (WorkBenchOperationButton workBenchOperationButton : workBenchOperationButtons) {
      // Only buttons whose showOperationButton is 1 or 3 are considered. All others are skipped
      // before any view is inflated.
      if (workBenchOperationButton.getShowOperationButton() == 1 || workBenchOperationButton.getShowOperationButton() == 3) {
        View view = getButtonView(workBenchOperationButton, canEdit);
        // Codes with no matching branch come back as null and are dropped, so the float layout can
        // end up empty and still be added.
        if (view != null) {
          qmuiFloatLayout.addView(view);
        }
      }
    }
    return qmuiFloatLayout;
  }

  /**
   * Matches the button code ignoring case and attaches a route; an unmatched code returns null.
   * The codes map to the state extra of /order/order_protocol_apply as follows: agreement-pub 0,
   * agreement-edit 1, agreement-addons-pub 2, agreement-view 3, agreement-addons-goto 4,
   * agreement-addons-edit 5, agreement-goto 6. evaluation-pub opens /order/order_evaluate instead.
   */
  private View getButtonView(WorkBenchOperationButton workBenchOperationButton , boolean canEdit) {
    QMUIRoundButton qmuiRoundButton = (QMUIRoundButton) View.inflate(getContext(), R.layout.bundle_order_project_progress_button, null);
    qmuiRoundButton.setText(workBenchOperationButton.getTitle());
    String btn = workBenchOperationButton.getCode();
    if ("agreement-pub".equalsIgnoreCase(btn)) {
      // Starts the screen for a result with request code 1001 on the hosting activity, as the goto
      // and evaluation branches also do. This branch alone among the buttons also passes shopId
      // and shopName.
      qmuiRoundButton.setOnClickListener(v -> {
        ARouter.getInstance().build("/order/order_protocol_apply")
                .withInt("state", 0)
                .withLong("orderId", ((OrderDetailActivity) getContext()).getOrderId())
                .withString("orderTitle", ((OrderDetailActivity) getContext()).getOrderTitle())
                .withInt("category1id", ((OrderDetailActivity) getContext()).getCategoryId())
                .withLong("shopId",((OrderDetailActivity) getContext()).getSellerId())
                .withString("shopName",((OrderDetailActivity) getContext()).getShopName())
                .navigation((Activity)getContext(),1001);
      });
    } else if ("agreement-goto".equalsIgnoreCase(btn)) {
        qmuiRoundButton.setOnClickListener(v -> {
            ARouter.getInstance().build("/order/order_protocol_apply")
                    .withInt("state", 6)
                    .withLong("orderId", ((OrderDetailActivity) getContext()).getOrderId())
                    .withString("orderTitle", ((OrderDetailActivity) getContext()).getOrderTitle())
                    .withInt("category1id", ((OrderDetailActivity) getContext()).getCategoryId())
                    .navigation((Activity)getContext(),1001);
        });
    } else if ("agreement-edit".equalsIgnoreCase(btn)) {
        // Uses plain navigation with no request code, so no result comes back to the activity.
        qmuiRoundButton.setOnClickListener(v -> {
            ARouter.getInstance().build("/order/order_protocol_apply")
                    .withInt("state", 1)
                    .withLong("orderId", ((OrderDetailActivity) getContext()).getOrderId())
                    .withString("orderTitle", ((OrderDetailActivity) getContext()).getOrderTitle())
                    .withInt("category1id", ((OrderDetailActivity) getContext()).getCategoryId())
                    .navigation();
        });
    } else if ("agreement-addons-pub".equalsIgnoreCase(btn)) {
        qmuiRoundButton.setOnClickListener(v -> {
            ARouter.getInstance().build("/order/order_protocol_apply")
                    .withInt("state", 2)
                    .withLong("orderId", ((OrderDetailActivity) getContext()).getOrderId())
                    .withString("orderTitle", ((OrderDetailActivity) getContext()).getOrderTitle())
                    .withInt("category1id", ((OrderDetailActivity) getContext()).getCategoryId())
                    .navigation();
        });
    } else if ("agreement-addons-goto".equalsIgnoreCase(btn)) {
        qmuiRoundButton.setOnClickListener(v -> {
            ARouter.getInstance().build("/order/order_protocol_apply")
                    .withInt("state", 4)
                    .withLong("orderId", ((OrderDetailActivity) getContext()).getOrderId())
                    .withString("orderTitle", ((OrderDetailActivity) getContext()).getOrderTitle())
                    .withInt("category1id", ((OrderDetailActivity) getContext()).getCategoryId())
                    .navigation((Activity)getContext(),1001);
        });
    } else if ("agreement-addons-edit".equalsIgnoreCase(btn)) {
        qmuiRoundButton.setOnClickListener(v -> {
            ARouter.getInstance().build("/order/order_protocol_apply")
                    .withInt("state", 5)
                    .withLong("orderId", ((OrderDetailActivity) getContext()).getOrderId())
                    .withString("orderTitle", ((OrderDetailActivity) getContext()).getOrderTitle())
                    .withInt("category1id", ((OrderDetailActivity) getContext()).getCategoryId())
                    .navigation();
        });
    }else if ("agreement-view".equalsIgnoreCase(btn)){
        // Unlike the other agreement routes, the view state passes no category id.
        qmuiRoundButton.setOnClickListener(v-> {
            ARouter.getInstance().build("/order/order_protocol_apply")
                    .withInt("state", 3)
                    .withLong("orderId", ((OrderDetailActivity) getContext()).getOrderId())
                    .withString("orderTitle", ((OrderDetailActivity) getContext()).getOrderTitle())
                    .navigation();
        });
    } else if ("evaluation-pub".equalsIgnoreCase(btn)) {
      qmuiRoundButton.setOnClickListener(v -> {
        ARouter.getInstance().build("/order/order_evaluate")
                .withLong("orderId", ((OrderDetailActivity) getContext()).getOrderId())
                .withLong("shopId", ((OrderDetailActivity) getContext()).getSellerId())
                .navigation((Activity) getContext(),1001);
      });
    } else {
      return null;
    }
    // The button keeps its listener but is disabled, so a disabled button ignores taps.
    if (!canEdit){
      qmuiRoundButton.setEnabled(false);
    }
    return qmuiRoundButton;
  }

}
