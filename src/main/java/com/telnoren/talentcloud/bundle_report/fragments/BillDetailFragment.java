/*
 * Shows a bill report page: a summary header above a paged list of bill detail rows, inside a
 * pull-to-refresh layout. Cached user info sets supBill and billType, which pick the header stub,
 * the date format and which detail request refreshData sends. In the bill mode, the user picks a
 * bill in BillListSelectActivity, which sets curDate and billId. Otherwise a month picker reloads
 * only the list. initViews must run before initData. refreshData fetches the header and the first
 * list page in parallel, and loadmoreData advances the page held in billTabListRequest.
 */
package com.telnoren.talentcloud.bundle_report.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.bigkoo.pickerview.TimePickerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tianpeng.client.tina.Tina;
import com.tianpeng.client.tina.TinaException;
import com.tianpeng.client.tina.callback.TinaSingleCallBack;
import com.telnoren.talentcloud.base.BaseLazyFragment;
import com.telnoren.talentcloud.bundle_report.AuthroityListActivity;
import com.telnoren.talentcloud.bundle_report.BillListSelectActivity;
import com.telnoren.talentcloud.bundle_report.R;
import com.telnoren.talentcloud.bundle_report.model.BillDetailResultVO;
import com.telnoren.talentcloud.bundle_report.model.BillTabDetailRequest;
import com.telnoren.talentcloud.bundle_report.model.BillTabDetailResponse;
import com.telnoren.talentcloud.bundle_report.model.BillTabListRequest;
import com.telnoren.talentcloud.bundle_report.model.BillTabListResponse;
import com.telnoren.talentcloud.bundle_report.model.BillVO;
import com.telnoren.talentcloud.bundle_report.model.DepartmentVO;
import com.telnoren.talentcloud.bundle_report.model.ProjectBillTabDetailRequest;
import com.telnoren.talentcloud.bundle_report.model.ProjectBillTabDetailResponse;
import com.telnoren.talentcloud.bundle_report.model.ProjectBillVo;
import com.telnoren.talentcloud.bundle_report.views.BillListItemView;
import com.telnoren.talentcloud.cache.PermissionCache;
import com.telnoren.talentcloud.cache.UserCache;
import com.telnoren.talentcloud.model.UserInfo;
import com.telnoren.talentcloud.utils.DateUtils;
import com.telnoren.talentcloud.widget.BaseEmptyView;
import com.telnoren.talentcloud.widget.RoundCornerTextView;
import com.telnoren.toolkit.ZbjConvertUtils;
import com.telnoren.toolkit.ZbjToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class BillDetailFragment extends BaseLazyFragment {

    /**
     * Display pattern for bill dates, set in initViews only when supBill is on and billType is 1
     * (year-month) or 2 (year-month-day); updateUI(BillVO) and the header date label format with
     * it.
     */
    SimpleDateFormat format;
    @Override
    public void initData() {
        // The report screen may select this page before its view exists (judgeCanSee); the page
        // loads once it is shown then.
        if (rootView == null) {
            return;
        }
        // Both branches reload the header and the first list page; the supBill branch also
        // rewrites the header date label from curDate, because that label exists only in the stub
        // inflated for that mode.
        if(!supBill){
            refreshData(curDate);
        }else {
            refreshData(curDate);
            TextView reportDate = rootView.findViewById(R.id.report_date);
            reportDate.setText(DateUtils.getDateString(curDate, format));
        }
    }

    BaseEmptyView emptyView;
    LinearLayout contentLayout;
    @Override
    protected View initViews(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // The inflated view is kept and returned on later calls, so listeners, stubs and settings
        // are set up only once per fragment instance.
        if(rootView==null) {
            rootView = (SmartRefreshLayout) layoutInflater.inflate(R.layout.bundle_report_bill_detail, viewGroup, false);

            // billType and supBill are read from the cached user info here and nowhere else, so
            // the chosen mode holds for the life of this view.
            billType = ((UserInfo) UserCache.getInstance(mContext).getObject("USER_INFO", UserInfo.class)).billType;
            supBill = ((UserInfo) UserCache.getInstance(mContext).getObject("USER_INFO", UserInfo.class)).supBill;
            LinearLayout listDateLayout = rootView.findViewById(R.id.report_date_list_layout);
            // The month-range row is hidden by default and shown again only in the non-supBill
            // branch below.
            listDateLayout.setVisibility(View.GONE);
            contentLayout = rootView.findViewById(R.id.content_lay);
            emptyView = rootView.findViewById(R.id.emptyView);

            // Runs before either stub is inflated; without permission the whole content block is
            // replaced by the empty view, though requests still run later.
            judgeCanSee();

            if(supBill) {
                if (billType == 1) {
                    format = new SimpleDateFormat("yyyy年MM月", Locale.CHINA);
                    ViewStub stub1 = rootView.findViewById(R.id.view_stub1);
                    stub1.inflate();
                    initDateView();
                } else if (billType == 2) {
                    format = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
                    ViewStub stub1 = rootView.findViewById(R.id.view_stub1);
                    stub1.inflate();
                    initDateView();
                }
            } else {
                // The non-supBill mode inflates the second stub and uses a month picker in place
                // of bill selection.
                ViewStub stub1 = rootView.findViewById(R.id.view_stub2);
                stub1.inflate();
                listDateLayout.setVisibility(View.VISIBLE);
                listDateLayout.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        // The picker is built on first tap and reused afterwards.
                        if (timePickerView == null) {
                            Calendar startDate = Calendar.getInstance();
                            // Calendar months count from zero, so this sets the earliest
                            // selectable date to 1 February 2018; the latest is the current
                            // moment.
                            startDate.set(2018, 1, 1);
                            Calendar endDate = Calendar.getInstance();
                            timePickerView = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {
                                @Override public void onTimeSelect(Date date, View v) {
                                    // A picked month updates curDate and reloads only the list for
                                    // that month's first-to-last-day range; the header summary is
                                    // not refetched.
                                    curDate = date;
                                    setReportListTitle(date);
                                    loadListData(DateUtils.getFirstDayOfGivenMonthDate(date), DateUtils.getLastDayOfMonthDate(date));
                                }
                            })
                                    .setRangDate(startDate, endDate)
                                    .setLabel("年", "月", null, null, null, null)
                                    .setType(new boolean[]{true, true, false, false, false, false})
                                    .build();
                        }
                        timePickerView.show();
                    }
                });
            }

            rootView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                // Load-more fetches the next page of the current list query; pull-to-refresh
                // reruns initData, which refetches the header and page one.
                @Override public void onLoadMore(RefreshLayout refreshLayout) {
                    loadmoreData();
                }

                @Override public void onRefresh(RefreshLayout refreshLayout) {
                    initData();
                }
            });

            // The view starts covered by hideUI's white foreground until a header response arrives
            // and showUI removes it.
            hideUI();
        }
        return rootView;
    }

    private void judgeCanSee() {
        // Both outcomes toggle the empty view and content block as a pair, so exactly one of them
        // is visible.
        boolean canSee = PermissionCache.getInstance(getContext()).canShowBillNormalOrProject(getContext());

        if(canSee) {
            emptyView.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
        }else{
            emptyView.showWithImage("没有权限查看！", "");
            emptyView.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Writes the first and last day of the given date's month, for example "yyyy.MM.01-yyyy.MM.30"
     * for a date in a 30-day month.
     */
    private void setReportListTitle(Date listDate){
        TextView listDateTitle = rootView.findViewById(R.id.report_date_list_title);
        String formatStr = "yyyy.MM.dd";
        listDateTitle.setText(DateUtils.getFirstDayOfGivenMonth(listDate, formatStr) + "-" + DateUtils.getLastDayOfMonth(listDate, formatStr));
    }

    private void initDateView(){
        // The label and click handler live in the first stub, so this runs only after that stub is
        // inflated.
        TextView reportDate = rootView.findViewById(R.id.report_date);
        reportDate.setText(DateUtils.getDateString(curDate, format));

        View reportDateHeadLayout = rootView.findViewById(R.id.report_date_head_layout);
        // Choosing a bill updates the label, curDate and billId before refreshData, so that call
        // and the list query both use the new bill id.
        reportDateHeadLayout.setOnClickListener(v -> BillListSelectActivity.startActivity(mContext, curDate, billVO -> {
            reportDate.setText(DateUtils.getDateString(billVO.getBillMonthFirstDate(), format));
            curDate = billVO.getBillMonthFirstDate();
            billId = billVO.getId();
            refreshData(billVO.getBillMonthFirstDate());
        }));
    }

    /**
     * Defaults to the current time; setCurDate can replace it before data loads, and the pickers
     * overwrite it.
     */
    private Date curDate = new Date();
    private void refreshData(Date date) {
        // Only the bill mode sends the bill id and month start; every other combination, including
        // supBill with another billType, gets the project summary request with no parameters.
        if(supBill && (billType==1 || billType==2)){
            BillTabDetailRequest request1=new BillTabDetailRequest();
            request1.setId(billId);
            request1.setMonthStartDate(date);

            // The start callback shows the loading indicator; the end callback hides it and stops
            // the pull-to-refresh animation.
            Tina.build().startCallBack(()->{
                showLoading();
            }).endCallBack(()->{
                hideLoading();
                rootView.finishRefresh();
            }).call(request1).callBack(new TinaSingleCallBack<BillTabDetailResponse>() {
                @Override
                public void onSuccess(BillTabDetailResponse billTabDetailResponse) {
                    // updateUI(BillVO) also calls showUI, which uncovers the page on the first
                    // successful header load.
                    updateUI(billTabDetailResponse.getData());
                }

                @Override
                public void onFail(TinaException e) {
                    ZbjToast.show(mContext, e.getErrorMsg());
                }
            }).request();
        }else{
            Tina.build().startCallBack(()->{
                    showLoading();
            }).endCallBack(()->{
                hideLoading();
                rootView.finishRefresh();
            }).call(new ProjectBillTabDetailRequest()).callBack(new TinaSingleCallBack<ProjectBillTabDetailResponse>() {
                @Override
                public void onSuccess(ProjectBillTabDetailResponse projectBillTabDetailResponse) {
                    // Resolves to the ProjectBillVo overload, which fills the account, department
                    // and amount fields.
                    updateUI(projectBillTabDetailResponse.getData());
                }

                @Override
                public void onFail(TinaException e) {
                    ZbjToast.show(mContext, e.getErrorMsg());
                }
            }).request();
        }
        //+=+=+=+ 进行列表数据加载 +=+=+=+
        loadListData(DateUtils.getFirstDayOfGivenMonthDate(date), DateUtils.getLastDayOfMonthDate(date));
    }

    /**
     * The most recent list query; loadmoreData reuses and mutates it, so a new loadListData call
     * resets paging to page one.
     */
    BillTabListRequest billTabListRequest;
    /**
     * Set only from a bill chosen in BillListSelectActivity; until then, and always in non-supBill
     * mode, requests carry it unset.
     */
    String billId;
    private void loadListData(Date beginDate, Date endDate) {
        // The title always uses curDate, not beginDate; callers pass dates from the same month, so
        // the two agree.
        setReportListTitle(curDate);

        billTabListRequest=new BillTabListRequest();
        billTabListRequest.setId(billId);
        billTabListRequest.setMonthStartDate(beginDate);
        billTabListRequest.setCurrentPage(1);
        // Without supBill the query is bounded by the month's last day; with supBill the end date
        // is cleared and the query relies on id and start date.
        if(!supBill) {
            billTabListRequest.setMonthEndDate(endDate);
        }else{
            billTabListRequest.setMonthEndDate(null);
        }

        Tina.build().call(billTabListRequest).callBack(new TinaSingleCallBack<BillTabListResponse>() {
            @Override
            public void onSuccess(BillTabListResponse billTabListResponse) {
                // false makes updateUI clear the list container before adding rows.
                updateUI(billTabListResponse.getData(), false);
            }

            @Override
            public void onFail(TinaException e) {
                ZbjToast.show(mContext, e.getErrorMsg());
            }
        }).request();
    }

    private void loadmoreData() {
        // Reads the page from the shared query, so it continues from whichever query loadListData
        // last built.
        int page = billTabListRequest.getCurrentPage() + 1;
        // Same object as billTabListRequest, captured so the failure handler can roll back the
        // page number it just advanced.
        final BillTabListRequest request = billTabListRequest;
        // The page is advanced before the call so the request sends the new value.
        billTabListRequest.setCurrentPage(page);

        Tina.build().endCallBack(()->{
            rootView.finishLoadMore();
        }).call(billTabListRequest).callBack(new TinaSingleCallBack<BillTabListResponse>() {
            @Override
            public void onSuccess(BillTabListResponse billTabListResponse) {
                // A page with fewer than 10 rows is treated as the last one and turns off further
                // load-more; a null list leaves it on.
                if(billTabListResponse.getData()!=null && billTabListResponse.getData().size()<10){
                    rootView.setNoMoreData(true);
                }
                updateUI(billTabListResponse.getData(), true);
            }

            @Override
            public void onFail(TinaException e) {
                // Restores the previous page so the next load-more asks for the same page again.
                request.setCurrentPage(page - 1);
                ZbjToast.show(mContext, e.getErrorMsg());
            }
        }).request();
    }

    SmartRefreshLayout rootView;
    TimePickerView timePickerView;
    /**
     * Read from the cached user info in initViews; 1 and 2 select the bill-mode header and its
     * date format when supBill is on.
     */
    int billType;

    public void setCurDate(Date curDate) {
        this.curDate = curDate;
    }


    /**
     * Returns a fresh instance with no arguments; mode and dates come from cached user info and
     * curDate.
     */
    public static Fragment newInstance() {
        Fragment fragment = new BillDetailFragment();
        return fragment;
    }

    private void updateUI(ProjectBillVo data) {
        // Removes the white cover hideUI placed over the page.
        showUI();

        TextView tvAccount = rootView.findViewById(R.id.report_bill_account);
        TextView tvDepartment = rootView.findViewById(R.id.report_bill_department);
        TextView tvTotalCast = rootView.findViewById(R.id.report_bill_total_cast);
        TextView tvWaitPay = rootView.findViewById(R.id.report_bill_wait_pay);
        TextView tvBalance = rootView.findViewById(R.id.report_bill_balance);
        TextView tvAuthroity = rootView.findViewById(R.id.report_bill_authroity);
        LinearLayout balanceLayout = rootView.findViewById(R.id.report_bill_balance_layout);
        View balanceLine = rootView.findViewById(R.id.report_bill_balance_line);

        UserInfo userInfo = (UserInfo) UserCache.getInstance(mContext).getObject("USER_INFO", UserInfo.class);

        // When no user info is cached, both fields are blank.
        tvAccount.setText(userInfo==null?"":userInfo.memberName + " / " + userInfo.userId);
        tvDepartment.setText(userInfo==null?"":userInfo.deptName);
        tvTotalCast.setText("¥ " + data.getSumAmount());
        tvWaitPay.setText("¥ " + data.getSumNeedPayAmount());
        tvBalance.setText("¥ " + data.getSumRemainAmount());
        final List<DepartmentVO> departmentVOList = data.getDepInfos();
        // A null, empty or null-headed list shows the no-department text; otherwise it shows the
        // first department name followed by the list size.
        if(departmentVOList==null || departmentVOList.size()==0 || departmentVOList.get(0)==null){
            tvAuthroity.setText("无部门");
        }else {
            tvAuthroity.setText(data.getDepInfos().get(0).getDepartmentName() + "等" + data.getDepInfos().size() + "个部门");
        }
        tvAuthroity.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                Intent intent = new Intent(getContext(), AuthroityListActivity.class);
                // The captured list is sent as a JSON string extra, so the handler always
                // serialises the list from the latest response.
                String departmentListStr = JSONArray.toJSONString(departmentVOList);
                intent.putExtra("departmentListStr", departmentListStr);
                startActivity(intent);
            }
        });

        // The finance flag shows or hides the balance row and its divider together.
        if(data.getFinance()){
            balanceLine.setVisibility(View.VISIBLE);
            balanceLayout.setVisibility(View.VISIBLE);
        }else{
            balanceLine.setVisibility(View.GONE);
            balanceLayout.setVisibility(View.GONE);
        }
    }

    public void updateUI(BillVO data){
        showUI();

        TextView reportBillPrice = rootView.findViewById(R.id.report_bill_price);
        TextView reportBillWaitPay = rootView.findViewById(R.id.report_bill_wait_pay);
        TextView reportBillBillGenrateTime = rootView.findViewById(R.id.report_bill_bill_genrate_time);
        TextView reportBillSureTime = rootView.findViewById(R.id.report_bill_sure_time);
        TextView reportBillPayTime = rootView.findViewById(R.id.report_bill_pay_time);
        RoundCornerTextView reportBillState = rootView.findViewById(R.id.report_bill_state);

        reportBillPrice.setText("¥" + data.getShouldAmount());
        reportBillWaitPay.setText("待付金额   ¥" + data.getDebtAmount());
        // Dates use the pattern set for the current billType, so they show to the month for type 1
        // and to the day for type 2.
        reportBillBillGenrateTime.setText(DateUtils.getDateString(data.getBillMonthFirstDate(), format));
        reportBillSureTime.setText(DateUtils.getDateString(data.getLastConfirmTime(), format));
        // A positive overdue count replaces the pay time with an overdue notice in red with a
        // warning icon; otherwise the pay time is shown in grey and any icon is removed.
        if(data.getOverdueDay()>0){
            reportBillPayTime.setText("已逾期" + data.getOverdueDay() + "天");
            reportBillPayTime.setTextColor(Color.parseColor("#d95348"));
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_report_warn);
            // setCompoundDrawables draws nothing without bounds, so the icon is given a 12dp
            // square first.
            drawable.setBounds(0, 0, ZbjConvertUtils.dip2px(mContext, 12), ZbjConvertUtils.dip2px(mContext, 12));
            reportBillPayTime.setCompoundDrawables(drawable, null, null, null);
        }else {
            reportBillPayTime.setText(DateUtils.getDateString(data.getLastPayTime(), format));
            reportBillPayTime.setTextColor(Color.parseColor("#999999"));
            reportBillPayTime.setCompoundDrawables(null,null,null,null);
        }

        // State codes 0 to 4 and 7 each get a label and colour pair; any other code hides the
        // badge with INVISIBLE, which keeps its layout space.
        int s = data.getState();
        int radius = 10;
        if (s == 0) {
            // 未出账
            reportBillState.setVisibility(View.VISIBLE);
            reportBillState.setText("未出账");
            reportBillState.setTextColor(Color.parseColor("#999999"));
            reportBillState.setBackGroundColorAndRadius(Color.parseColor("#eeeeee"),radius);
        } else if (s == 1) {
            reportBillState.setVisibility(View.VISIBLE);
            reportBillState.setText("待确认");
            reportBillState.setTextColor(Color.parseColor("#d95348"));
            reportBillState.setBackGroundColorAndRadius(Color.parseColor("#f8ebe9"),radius);
        } else if (s == 2) {
            reportBillState.setVisibility(View.VISIBLE);
            reportBillState.setText("待开票");
            reportBillState.setTextColor(Color.parseColor("#d95348"));
            reportBillState.setBackGroundColorAndRadius(Color.parseColor("#f8ebe9"),radius);
        } else if (s == 3) {
            reportBillState.setVisibility(View.VISIBLE);
            reportBillState.setText("待付款");
            reportBillState.setTextColor(Color.parseColor("#d95348"));
            reportBillState.setBackGroundColorAndRadius(Color.parseColor("#f8ebe9"),radius);
        } else if (s == 4) {
            reportBillState.setVisibility(View.VISIBLE);
            reportBillState.setText("已付款");
            reportBillState.setTextColor(Color.parseColor("#999999"));
            reportBillState.setBackGroundColorAndRadius(Color.parseColor("#eeeeee"),radius);
        } else if (s == 7) {
            reportBillState.setVisibility(View.VISIBLE);
            reportBillState.setText("账单结清");
            reportBillState.setTextColor(Color.parseColor("#49ae35"));
            reportBillState.setBackGroundColorAndRadius(Color.parseColor("#dbf3d6"),radius);
        } else {
            reportBillState.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * A first-page load clears the container and, when data is null or empty, adds a single
     * placeholder with 30dp margins; a load-more keeps existing rows and only appends.
     */
    public void updateUI(List<BillDetailResultVO> data, boolean isLoadmore){
        LinearLayout reportBillItemContain = rootView.findViewById(R.id.report_bill_item_contain);
        if(!isLoadmore){
            reportBillItemContain.removeAllViews();
            if(data==null || data.size()==0){
                BaseEmptyView emptyView = new BaseEmptyView(getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                int margin = ZbjConvertUtils.dip2px(getContext(), 30);
                params.setMargins(margin, margin, margin, margin);
                emptyView.setLayoutParams(params);
                emptyView.showWithImage("无数据！", "");

                reportBillItemContain.addView(emptyView);
            }
        }

        // Null data adds no rows.
        if (data == null) {
            return;
        }
        for(BillDetailResultVO datum : data){
            // One new item view is created per entry; rows are appended in response order, never
            // recycled.
            reportBillItemContain.addView(new BillListItemView(getContext()).setData(datum));
        }
    }

    /**
     * Stays false until initViews reads the cached user info.
     */
    boolean supBill=false;

    /**
     * View.setForeground exists only from API 23 on, so on older devices the page is never covered
     * or uncovered.
     */
    private void showUI() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            rootView.setForeground(null);
            rootView.setClickable(false);
        }
    }

    private void hideUI() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // An opaque white foreground hides the unfilled content, and making the root clickable
            // consumes taps meant for the views underneath.
            rootView.setForeground(new ColorDrawable(0xFFFFFFFF));
            rootView.setClickable(true);
        }
    }

}
