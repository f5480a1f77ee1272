/*
 * Lets the user pick one bill from a paged list, hands it to the caller through a static callback,
 * and then closes. startActivity stores the callback and passes the date as text in the Intent.
 * onCreate parses that date back, picks a month-only or full-date title format from the cached
 * user's billType, and loads the first page. Pull-to-refresh reloads page 1 and replaces the
 * adapter, while load-more asks for the next page on the same request object and appends the
 * result. A page with fewer than 10 bills ends paging.
 */
package com.telnoren.talentcloud.bundle_report;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tianpeng.client.tina.Tina;
import com.tianpeng.client.tina.TinaException;
import com.tianpeng.client.tina.callback.TinaSingleCallBack;
import com.telnoren.talentcloud.base.BaseFragmentActivity;
import com.telnoren.talentcloud.base.BaseRecyclerAdapter;
import com.telnoren.talentcloud.base.RecyclerViewHolder;
import com.telnoren.talentcloud.bundle_report.model.BillListSelectRequest;
import com.telnoren.talentcloud.bundle_report.model.BillListSelectResponse;
import com.telnoren.talentcloud.bundle_report.model.BillVO;
import com.telnoren.talentcloud.cache.UserCache;
import com.telnoren.talentcloud.model.UserInfo;
import com.telnoren.talentcloud.utils.DateUtils;
import com.telnoren.talentcloud.utils.ZbjCommonUtils;
import com.telnoren.talentcloud.widget.BaseEmptyView;
import com.telnoren.toolkit.ZbjConvertUtils;
import com.telnoren.toolkit.ZbjToast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class BillListSelectActivity extends BaseFragmentActivity {
    /**
     * Format for each row title: year and month when the cached user's billType is 1, otherwise
     * year, month and day. It is set in onCreate before any row is bound.
     */
    SimpleDateFormat dFormat;
    @BindView(R2.id.topbar)
    QMUITopBar topbar;
    @BindView(R2.id.bill_list_rv)
    RecyclerView billListRv;
    @BindView(R2.id.bill_list_sr)
    SmartRefreshLayout billListSr;
    @BindView(R2.id.emptyView)
    BaseEmptyView emptyView;
    BillListAdpter mBillListAdpter;
    /**
     * One request object is reused for every call, so its page number carries over: initData
     * resets it to 1 and loadMore adds 1.
     */
    BillListSelectRequest request = new BillListSelectRequest();
    //当前日期
    private Date curDate = new Date();
    /**
     * Static so startActivity can hand the callback over without putting it in the Intent.
     * onDestroy clears it once the screen finishes, so the caller is not held after it goes away.
     */
    public static OnItemClickListener listener=null;

    /**
     * The date travels as a year-month-day string, so any time of day is dropped; onCreate parses
     * it back with the same pattern.
     */
    public static void startActivity(Context context, Date date, OnItemClickListener l) {
        BillListSelectActivity.listener = l;
        Intent intent = new Intent(context, BillListSelectActivity.class);
        SimpleDateFormat sFormat = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
        intent.putExtra("curDate", DateUtils.getDateString(date, sFormat));
        context.startActivity(intent);
    }

    @Override
    protected int getContextViewId() {
        return R.layout.bundle_report_activity_bill_list_select;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        if (((UserInfo) UserCache.getInstance(this).getObject("USER_INFO", UserInfo.class)).billType == 1) {
            dFormat = new SimpleDateFormat("yyyy年MM月", Locale.CHINA);
        } else {
            dFormat = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
        }
        SimpleDateFormat sFormat = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
        try {
            // The pattern must match the one used in startActivity; on a ParseException, curDate
            // keeps its initial value, the time the activity was created.
            curDate = sFormat.parse(getIntent().getStringExtra("curDate"));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // initView must run first so that the refresh listener and the layout manager exist before
        // the first page arrives.
        initView();
        initData();
    }


    private void initView() {
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        topbar.setTitle("账单列表");
        billListSr.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
            }
        });
        billListRv.setLayoutManager(new LinearLayoutManager(this));
    }

    private void initData() {
        // A refresh always restarts at page 1 and, on success, replaces the adapter rather than
        // appending to it.
        request.setCurrentPage(1);
        request.setMonthStartDate(curDate);
        // Besides hiding the loading view, the end callback stops the pull-to-refresh animation.
        Tina.build().startCallBack(() -> showLoading()).endCallBack(() -> {
            hideLoading();
            billListSr.finishRefresh();
        }).call(request).callBack(new TinaSingleCallBack<BillListSelectResponse>() {
            @Override
            public void onSuccess(BillListSelectResponse billListSelectResponse) {
                if (billListSelectResponse.getData().getList().size() == 0) {
                    emptyView.showWithImage("无数据", "");
                    emptyView.setVisibility(View.VISIBLE);
                    billListRv.setVisibility(View.GONE);
                } else {
                    emptyView.setVisibility(View.GONE);
                    billListRv.setVisibility(View.VISIBLE);
                }
                // A first page shorter than 10 items, for example 7, means the whole result fits
                // on one page, so load-more is switched off.
                if(billListSelectResponse.getData().getList().size()<10){
                    billListSr.setNoMoreData(true);
                }
                updateUI(billListSelectResponse.getData().getList(),false);
            }

            @Override
            public void onFail(TinaException e) {
                // A failed first load also stops further load-more attempts.
                billListSr.setNoMoreData(true);
                ZbjToast.show(BillListSelectActivity.this, e.getErrorMsg());
            }
        }).request();
    }
    /**
     * With isLoadmore false, a new adapter replaces the old list; with true, the page is appended
     * to the existing adapter, which must come from an earlier first-page load.
     */
    private void updateUI(List<BillVO> billList,boolean isLoadmore){
        if(isLoadmore){
            mBillListAdpter.add(billList);
        }else{
            mBillListAdpter = new BillListAdpter(this, billList);
            billListRv.setAdapter(mBillListAdpter);
        }
    }
    private void loadMore() {
        // The page number is raised before the call: after a first load at page 1 this request
        // asks for page 2, and each further load-more adds one.
        request.setCurrentPage(request.getCurrentPage() + 1);
        request.setMonthStartDate(curDate);
        Tina.build().startCallBack(() -> showLoading()).endCallBack(() -> hideLoading()).call(request).callBack(new TinaSingleCallBack<BillListSelectResponse>() {
            @Override
            public void onSuccess(BillListSelectResponse billListSelectResponse) {
                if (billListSelectResponse.getData().getList().size() < 10) {
                    //少于10条，表示没有更多数据了
                    billListSr.finishLoadMoreWithNoMoreData();
                } else {
                    billListSr.finishLoadMore();
                }
                updateUI(billListSelectResponse.getData().getList(),true);
            }

            @Override
            public void onFail(TinaException e) {
                ZbjToast.show(BillListSelectActivity.this, e.getErrorMsg());
                billListSr.finishLoadMoreWithNoMoreData();
            }
        }).request();
    }

    @Override
    protected void onDestroy() {
        // A destroy during recreation, where isFinishing is false, keeps the callback so the new
        // instance can still deliver the selection.
        if (isFinishing()) {
            listener=null;
        }
        super.onDestroy();
    }

    //账单月份列表
    public class BillListAdpter extends BaseRecyclerAdapter<BillVO> {

        public BillListAdpter(Context ctx, List<BillVO> list) {
            super(ctx, list);
        }

        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.bundle_report_activity_bill_list_select_item;
        }

        @Override
        public void bindData(RecyclerViewHolder holder, int position, BillVO bill) {
            View billListItemContain = holder.getView(R.id.bill_list_item_contain);
            TextView billListTitle = holder.getTextView(R.id.bill_list_item_title);
            TextView billListState = holder.getTextView(R.id.bill_list_item_state);
            TextView billListPrice = holder.getTextView(R.id.bill_list_item_price);
            TextView billListOP = holder.getTextView(R.id.bill_list_item_op);
            // Titles use dFormat, so the same bill month shows either as year and month or as a
            // full date, depending on billType.
            String date = DateUtils.getDateString(bill.getBillMonthFirstDate(), dFormat);
            billListTitle.setText(date);

            // Overdue bills show the day count with a warning icon sized to 14dp square. Otherwise
            // the label is made INVISIBLE rather than GONE, so it keeps its space and the row
            // layout does not shift.
            if (bill.getOverdueDay() > 0) {
                billListState.setVisibility(View.VISIBLE);
                billListState.setText("已逾期" + bill.getOverdueDay() + "天");
                Drawable drawable = getResources().getDrawable(R.mipmap.ic_report_warn);
                drawable.setBounds(0, 0, ZbjConvertUtils.dip2px(mContext, 14), ZbjConvertUtils.dip2px(mContext, 14));
                billListState.setCompoundDrawables(drawable, null, null, null);
            } else {
                billListState.setVisibility(View.INVISIBLE);
            }
            // The amount is formatted from the text of getShouldAmount through
            // ZbjCommonUtils.getDecimalStr and prefixed with the yuan sign.
            billListPrice.setText("¥ " + ZbjCommonUtils.getDecimalStr(bill.getShouldAmount().toString()));
            // Visibility is reset first because holders are reused. States 0 and 4 get one colour,
            // states 1 to 3 another, and any other state hides the label.
            billListOP.setVisibility(View.VISIBLE);
            int state = bill.getState();
            if (state == 0) {
                billListOP.setText("未出账");
                billListOP.setTextColor(Color.parseColor("#999999"));
            } else if (state == 1) {
                billListOP.setText("待确认");
                billListOP.setTextColor(Color.parseColor("#d95348"));
            } else if (state == 2) {
                billListOP.setText("待开票");
                billListOP.setTextColor(Color.parseColor("#d95348"));
            } else if (state == 3) {
                billListOP.setText("待付款");
                billListOP.setTextColor(Color.parseColor("#d95348"));
            } else if (state == 4) {
                billListOP.setText("已付款");
                billListOP.setTextColor(Color.parseColor("#999999"));
            } else {
                billListOP.setVisibility(View.INVISIBLE);
            }
            // Tapping a row does nothing when no callback is set; otherwise the bill goes to the
            // callback and this screen closes.
            billListItemContain.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClickItem(bill);
                    finish();
                }
            });
        }
    }

    /**
     * Receives the bill the user tapped; it is set through startActivity.
     */
    public interface OnItemClickListener {
        void onClickItem(BillVO bill);
    }
}
