/*
 * Lists orders of one state in a paged, pull-to-refresh RecyclerView. The pos argument becomes
 * mState, which is sent as the state filter with every request. One shared OrderListRequest also
 * carries the current page: refreshData resets it to 1 and loadMoreData advances it. Both load
 * over Tina and pass the TaskVO list to updateUI, which either builds a new adapter or appends to
 * the attached one. A page shorter than 10 items ends load-more, and an empty first page swaps the
 * list for the empty view.
 */
package com.telnoren.talentcloud.order.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tianpeng.client.tina.Tina;
import com.tianpeng.client.tina.TinaException;
import com.tianpeng.client.tina.callback.TinaSingleCallBack;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.telnoren.talentcloud.base.BaseLazyFragment;
import com.telnoren.talentcloud.base.BaseRecyclerAdapter;
import com.telnoren.talentcloud.base.RecyclerViewHolder;
import com.telnoren.talentcloud.order.R;
import com.telnoren.talentcloud.order.model.OrderListRequest;
import com.telnoren.talentcloud.order.model.OrderListResponse;
import com.telnoren.toolkit.ZbjConvertUtils;
import com.telnoren.toolkit.ZbjToast;

import java.text.SimpleDateFormat;
import java.util.List;

public class OrderListFragment extends BaseLazyFragment {


    /**
     * pos is read back in initData as the state filter for this tab.
     */
    public static Fragment newInstance(int pos) {
        Bundle bundle = new Bundle();
        bundle.putInt("pos", pos);
        OrderListFragment orderTabFragment = new OrderListFragment();
        orderTabFragment.setArguments(bundle);
        return orderTabFragment;
    }

    RecyclerView mListView;

    SmartRefreshLayout smartRefreshLayout;

    View emptyView;

    ListViewAdpter mAdpter;

    int mState;

    /**
     * Reused for every request; its page field is the paging cursor shared by refresh and
     * load-more.
     */
    OrderListRequest orderListRequest = new OrderListRequest();

    /**
     * Formats each row's creation time as year-month-day in bindData.
     */
    @SuppressLint("SimpleDateFormat")
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    protected View initViews(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Views and listeners are set up once; later calls return the same SmartRefreshLayout.
        if (mListView == null) {
            View view = layoutInflater.inflate(R.layout.bundle_order_fragment_order_list, viewGroup, false);
            // The layout's root is the refresh layout itself, which holds both the list and the
            // empty view.
            smartRefreshLayout = (SmartRefreshLayout) view;
            mListView = (RecyclerView) smartRefreshLayout.findViewById(R.id.order_list_view);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            linearLayoutManager.setSmoothScrollbarEnabled(true);
            linearLayoutManager.setAutoMeasureEnabled(true);
            mListView.setLayoutManager(linearLayoutManager);
            mListView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity()).color(Color.parseColor("#eeeeee")).size(ZbjConvertUtils.dip2px(getActivity(), 10)).build());
            emptyView = smartRefreshLayout.findViewById(R.id.empty_view);

            smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                        loadMoreData();

                }

                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    refreshData();
                }
            });

        }

        return smartRefreshLayout;
    }

    @Override
    protected void initData() {
        // mState must be set before refreshData, which copies it into the request.
        mState = getArguments().getInt("pos");
        refreshData();
    }

    private void refreshData() {
        orderListRequest.setPage(1);
        orderListRequest.setState(mState);
        Tina.build()
                .startCallBack(() -> showLoading())
                .endCallBack(() -> {
                    hideLoading();
                    // Closes the refresh header together with the loading view when the request
                    // ends.
                    smartRefreshLayout.finishRefresh();
                })
                .call(orderListRequest)
                .callBack(new TinaSingleCallBack<OrderListResponse>() {
                    @Override
                    public void onSuccess(OrderListResponse orderListResponse) {
                        // A null payload and an empty list are both treated as no orders.
                        if (orderListResponse.getData() == null || orderListResponse.getData().getList().isEmpty()) {
                            initEmpty();
                            return;
                        }
                        // fewer than a full page means there is nothing more to load
                        if (orderListResponse.getData().getList().size() < 10) {
                            smartRefreshLayout.setNoMoreData(true);
                        }
                        updateUI(orderListResponse.getData().getList(), false);
                    }

                    @Override
                    public void onFail(TinaException exception) {
                        // A failed refresh also stops load-more, so no page 2 is asked for after
                        // page 1 failed.
                        smartRefreshLayout.setNoMoreData(true);
                        ZbjToast.show(getContext(), exception.getErrorMsg());
                    }
                }).request();
    }

    private void initEmpty() {
        // Nothing in this class turns refresh or auto load-more back on, so after an empty first
        // page the tab stays on the empty view.
        mListView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setEnableRefresh(false);
    }

    private void loadMoreData() {
        // The page is advanced before the request so the request carries it: with page 2 shown,
        // this asks for page 3.
        int page = orderListRequest.getPage() + 1;
        orderListRequest.setPage(page);
        orderListRequest.setState(mState);

        Tina.build()
                .endCallBack(() -> smartRefreshLayout.finishLoadMore())
                .call(orderListRequest)
                .callBack(new TinaSingleCallBack<OrderListResponse>() {
                    @Override
                    public void onSuccess(OrderListResponse orderListResponse) {
                        if (orderListResponse.getData() == null || orderListResponse.getData().getList().isEmpty()) {
                            smartRefreshLayout.setNoMoreData(true);
                            return;
                        }
                        if (orderListResponse.getData().getList().size() < 10) {
                            smartRefreshLayout.setNoMoreData(true);
                        }
                        updateUI(orderListResponse.getData().getList(), true);
                    }

                    @Override
                    public void onFail(TinaException exception) {
                        // Rolls the page back so the next load-more asks for the same page again:
                        // a failed page 3 leaves page 2, and the retry requests 3.
                        orderListRequest.setPage(page - 1);
                        ZbjToast.show(getContext(), exception.getErrorMsg());
                    }
                }).request();
    }

    private void updateUI(List<OrderListResponse.TaskVO> data, boolean load) {
        // A refresh builds the adapter anew from its first page; load-more adds to it.
        if (mAdpter == null || !load) {
            mAdpter = new ListViewAdpter(getContext(), data);
        }
        // Appending goes to an existing attached adapter. A newly built adapter is attached to the
        // RecyclerView.
        if (load && mListView.getAdapter() == mAdpter) {
            mAdpter.add(data);
        } else {
            mListView.setAdapter(mAdpter);
        }
    }

    /**
     * Inner rather than static because bindData uses the fragment's format and getResources.
     */
    public class ListViewAdpter extends BaseRecyclerAdapter<OrderListResponse.TaskVO> {

        public ListViewAdpter(Context mContext, List<OrderListResponse.TaskVO> data) {
            super(mContext, data);
        }

        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.bundle_order_list_item_view;
        }

        @Override
        public void bindData(RecyclerViewHolder holder, int position, OrderListResponse.TaskVO taskVO) {
            TextView name = (TextView) holder.getView(R.id.order_list_item_title);
            TextView state = (TextView) holder.getView(R.id.order_list_item_state);
            TextView detail = (TextView) holder.getView(R.id.order_list_item_detail_tv);
            TextView price = (TextView) holder.getView(R.id.order_list_item_price);
            TextView orderId = (TextView) holder.getView(R.id.order_list_item_order_id);
            TextView time = (TextView) holder.getView(R.id.order_list_item_order_time);
            name.setText(taskVO.getSellerName());
            // Every branch sets visibility because holders are recycled; an unknown state hides
            // the label but keeps its space, as INVISIBLE does.
            if (taskVO.getState() == 1) {
                state.setVisibility(View.VISIBLE);
                state.setText("进行中");
                state.setTextColor(getResources().getColor(R.color.bundle_order_fb8009));
            } else if (taskVO.getState() == 2) {
                state.setVisibility(View.VISIBLE);
                state.setText("已结束");
                state.setTextColor(getResources().getColor(R.color.bundle_order_42e351));
            } else {
                state.setVisibility(View.INVISIBLE);
            }

            detail.setText(taskVO.getTitle());
            price.setText("¥ " + taskVO.getAmount());
            orderId.setText("订单编号: " + taskVO.getOrderId());
            // getCreateTime must give a value SimpleDateFormat can format, such as a Date or a
            // Number of epoch milliseconds.
            time.setText(format.format(taskVO.getCreateTime()));
            holder.itemView.setOnClickListener(v -> {
                // The lambda captures this row's taskVO, so a click opens the detail of the row as
                // last bound to this holder.
                ARouter.getInstance().build("/order/detail_info")
                        .withLong("orderId",taskVO.getOrderId())
                        .withLong("sellerId",taskVO.getSellerId())
                        .navigation();
            });
        }
    }
}
