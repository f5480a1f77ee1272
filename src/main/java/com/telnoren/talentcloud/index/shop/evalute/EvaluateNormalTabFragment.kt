/*
 * Shows a paged list of shop evaluations in an XRecyclerView, with an empty-state view when the
 * first page has no items. The call order is onAttach, which creates the presenter, then
 * onCreateView, which sets up the list and routes load-more to the presenter, then initData, which
 * requests the first page. Results come back through the EvaluateNormalTabView callbacks. The
 * adapter field is the shared state: onItemLoad creates it and onMoreItemLoad appends to it.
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

import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.telnoren.talentcloud.index.R
import com.telnoren.talentcloud.index.shop.adapter.EvaluateRecyclerAdapter
import com.telnoren.talentcloud.index.shop.model.ShopEvalute
import com.telnoren.talentcloud.index.shop.model.ShopEvaluteListReponse
import com.telnoren.talentcloud.index.shop.presenter.EvaluateNormalTabPresenter
import com.telnoren.talentcloud.index.shop.presenter.EvaluateNormalTabPresenterImpl
import com.telnoren.toolkit.ZbjToast

class EvaluateNormalTabFragment : Fragment() , EvaluateNormalTabView {

    private var adapter: EvaluateRecyclerAdapter? = null

    lateinit var presenter: EvaluateNormalTabPresenter

    lateinit var sticky_xrecycler: XRecyclerView

    lateinit var empty_view: View


    lateinit var activity: Activity

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // The host must be an Activity, or the cast throws. The presenter is created here, before
        // the load-more listener from onCreateView can call it.
        activity = context as Activity
        presenter = EvaluateNormalTabPresenterImpl(this, activity.hashCode())
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View? = inflater.inflate(R.layout.fragment_service_normal_ev_tab, container, false)
        sticky_xrecycler = view!!.findViewById(R.id.sticky_xrecycler) as XRecyclerView
        empty_view = view.findViewById(R.id.empty_view)
        sticky_xrecycler.isFocusable = false
        sticky_xrecycler.overScrollMode = View.OVER_SCROLL_NEVER
        sticky_xrecycler.isNestedScrollingEnabled = true
        sticky_xrecycler.isVerticalScrollBarEnabled = false
        sticky_xrecycler.isHorizontalScrollBarEnabled = false
        // Paging goes only through load-more, and onRefresh does nothing.
        sticky_xrecycler.setPullRefreshEnabled(false)
        sticky_xrecycler.setLoadingMoreEnabled(true)
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        sticky_xrecycler.layoutManager = layoutManager
        sticky_xrecycler.setRefreshProgressStyle(17)
        sticky_xrecycler.setLoadingMoreProgressStyle(2)
        sticky_xrecycler.setLoadingListener(object : XRecyclerView.LoadingListener{
            override fun onRefresh() {
            }

            override fun onLoadMore() {
                presenter.p_loadMoreData()
            }

        })
        return view
    }

    fun initData() {
        // A null or empty adapter triggers a first-page load; an adapter that already holds items
        // skips it.
        if (adapter != null && adapter?.itemCount != 0) {
            return
        }
        presenter.p_loadData()
    }

    override fun onItemLoad(data: List<ShopEvalute>?) {
        if (data != null && data.isNotEmpty()){
            empty_view.visibility = View.GONE
            // Each call copies the data into a new list and replaces any earlier adapter along
            // with its items.
            val mData: MutableList<ShopEvalute> = mutableListOf()
            mData.addAll(data)
            adapter = EvaluateRecyclerAdapter(activity, mData)
            sticky_xrecycler.adapter = adapter
            // a partial page of 10 means there is nothing more to load
            if (data.size % 10 != 0){
                sticky_xrecycler.setNoMore(true)
            }
        } else {
            empty_view.visibility = View.VISIBLE
        }

    }

    override fun onMoreItemLoad(responseData: ShopEvaluteListReponse?) {

        // The footer spinner is stopped before the early return, so a null response still ends
        // loading but does not mark the end of data.
        sticky_xrecycler.loadMoreComplete()
        if (responseData == null || responseData.data == null) {
            return
        }
        val data = responseData.data

        // Nothing is appended if no first page created an adapter.
        adapter?.addAll(data)
        // For example, 10 items keep load-more on, while 7 items (7 % 10 = 7) or 0 items mark no
        // more.
        if (data != null && (data.isEmpty() || data.size % 10 != 0)) {
            sticky_xrecycler.setNoMore(true)
        }
    }


    override fun onMoreItemLoadFailed() {
        // The end of data is not set here, so load-more stays enabled for another attempt.
        sticky_xrecycler.loadMoreComplete()
        ZbjToast.show(activity, activity.getString(R.string.bundle_index_load_data_fail))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
