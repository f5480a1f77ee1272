/*
 * Shows a paged list of shop evaluations for one of two types, picked by a checkbox, and leaves
 * fetching to a presenter that answers through the EvaluateGoodTabView callbacks. Toggling the
 * checkbox switches currType between 1 and 4 and reloads the first page. Scrolling to the bottom
 * asks for the next page of the same type. Replies tagged with a type other than currType are
 * dropped, so a late reply for the previous filter cannot overwrite the list. A first page
 * replaces the adapter and later pages append to it. Loading more stops once a page size is not a
 * multiple of 10.
 */
package com.telnoren.talentcloud.index.shop.evalute

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton

import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.telnoren.talentcloud.index.R
import com.telnoren.talentcloud.index.shop.adapter.EvaluateRecyclerAdapter
import com.telnoren.talentcloud.index.shop.model.ShopEvalute
import com.telnoren.talentcloud.index.shop.model.ShopEvaluteListReponse
import com.telnoren.talentcloud.index.shop.presenter.EvaluateGoodTabPresenter
import com.telnoren.talentcloud.index.shop.presenter.EvaluateGoodTabPresenterImpl
import com.telnoren.toolkit.ZbjToast

/**
 * des : 商铺->评价->好评/差评  Fragment
 */

class EvaluateGoodTabFragment : Fragment(), EvaluateGoodTabView {
    lateinit var activity: Activity

    lateinit var sticky_xrecycler: XRecyclerView
    lateinit var checkbox: CheckBox
    lateinit var empty_view: View
    /**
     * The evaluation type currently on screen: 1 when the checkbox is unchecked and 4 when it is
     * checked; it is sent with every request and compared against each reply.
     */
    var currType = 1
    private var adapter: EvaluateRecyclerAdapter? = null


    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.activity = context as Activity
        // The presenter only exists from here on, so initData and the list listeners depend on
        // onAttach having run first.
        presenter = EvaluateGoodTabPresenterImpl(this, activity.hashCode())
    }

    lateinit var presenter: EvaluateGoodTabPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_service_good_ev_tab, container, false)
        sticky_xrecycler = rootView.findViewById(R.id.sticky_xrecycler) as XRecyclerView
        checkbox = rootView.findViewById(R.id.checkbox) as CheckBox
        empty_view = rootView.findViewById(R.id.empty_view) as View

        sticky_xrecycler.isFocusable = false
        sticky_xrecycler.overScrollMode = View.OVER_SCROLL_NEVER
        sticky_xrecycler.isNestedScrollingEnabled = true
        sticky_xrecycler.isVerticalScrollBarEnabled = false
        sticky_xrecycler.isHorizontalScrollBarEnabled = false
        sticky_xrecycler.setPullRefreshEnabled(false)
        sticky_xrecycler.setLoadingMoreEnabled(true)

        val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        sticky_xrecycler.layoutManager = linearLayoutManager
        sticky_xrecycler.setRefreshProgressStyle(17)
        sticky_xrecycler.setLoadingMoreProgressStyle(2)
        sticky_xrecycler.setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onRefresh() {}

            override fun onLoadMore() {
                // Reuses currType, so the next page always matches the filter the list is showing.
                presenter.p_loadMoreData(currType)
            }
        })

        checkbox.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                if (isChecked) {
                    currType = 4
                    presenter.p_loadData(currType)
                } else {
                    currType = 1
                    presenter.p_loadData(currType)
                }
            }

        })

        return rootView
    }


    public fun initData() {
        // Only fetches when nothing is shown yet, so repeated calls do not reload a list that
        // already has items.
        if (adapter == null || adapter!!.getItemCount() == 0) {
            presenter.p_loadData(currType)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onItemLoad(data: List<ShopEvalute>?, evaluationType: Int) {
        // Example: the user checks the box while a type 1 load is in flight; currType is already 4
        // when the type 1 reply arrives, so the reply is ignored.
        if (evaluationType != currType) {
            return
        }
        if (data == null || data.isEmpty()) {
            empty_view.visibility = View.VISIBLE
            // Installs an empty adapter so rows from the previous type are cleared, and a later
            // onMoreItemLoad appends to this empty list.
            adapter = EvaluateRecyclerAdapter(activity, ArrayList<ShopEvalute>())
            sticky_xrecycler.setAdapter(adapter)
            return
        }
        empty_view.visibility = View.GONE
        var adapterData = ArrayList<ShopEvalute>()
        adapterData.addAll(data)
        adapter = EvaluateRecyclerAdapter(activity, adapterData)
        sticky_xrecycler.setAdapter(adapter)
        //条数不是10的整数倍时，视为没有更多数据
        sticky_xrecycler.setNoMore(data.size % 10 != 0)
    }

    override fun onMoreItemLoad(moreData: ShopEvaluteListReponse?, evaluationType: Int) {
        // Runs before the early return so the load-more footer stops spinning even when the reply
        // is discarded.
        sticky_xrecycler.loadMoreComplete()

        if (evaluationType != currType || moreData?.data == null) return
        var data = moreData?.data
        adapter?.addAll(data)
        // Example: a page of 7 gives 7 % 10 = 7, so loading more stops; a page of 10 keeps it
        // enabled; an empty page also stops it.
        if (data != null && (data.isEmpty() || data.size % 10 != 0)) {
            sticky_xrecycler.setNoMore(true)
        }
    }

    override fun onMoreItemLoadFailed() {
        sticky_xrecycler.loadMoreComplete()
        // Skips the toast once the screen is going away.
        if (activity.isFinishing || isDetached) return
        ZbjToast.show(activity, activity.getString(R.string.bundle_index_load_data_fail))
    }
}
