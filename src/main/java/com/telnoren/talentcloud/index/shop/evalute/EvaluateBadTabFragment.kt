/*
 * Shows a paged list of shop evaluations in a recycler that only loads more on scroll, with a
 * presenter fetching each page. onAttach creates the presenter with this fragment as its view and
 * the hosting activity's hash code, and initData asks it for the first page. The presenter answers
 * through the view callbacks: onItemLoad builds a new adapter from the first page, onMoreItemLoad
 * appends to it, and onMoreItemLoadFailed shows a toast. onAttach must run before initData, and
 * onCreateView must run before any callback, since both touch lateinit fields.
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
import com.telnoren.talentcloud.index.shop.presenter.EvaluateBadTabPresenter
import com.telnoren.talentcloud.index.shop.presenter.EvaluateBadTabPresenterImpl
import com.telnoren.toolkit.ZbjToast

import java.util.ArrayList

class EvaluateBadTabFragment : Fragment(), EvaluateBadTabView {

    lateinit var sticky_xrecycler: XRecyclerView
    lateinit var empty_view: View
    /**
     * Set in onAttach by casting the context, so a context that is not an Activity throws there.
     */
    lateinit var activity: Activity
    private var adapter: EvaluateRecyclerAdapter? = null
    /**
     * Null until onAttach, so initData and load-more assume the fragment is attached.
     */
    private var presenter: EvaluateBadTabPresenter? = null

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        activity = context as Activity
        val hashCode = activity.hashCode()
        presenter = EvaluateBadTabPresenterImpl(this, hashCode)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val contentView = inflater.inflate(R.layout.fragment_service_bad_ev_tab, container, false)
        sticky_xrecycler = contentView.findViewById(R.id.sticky_xrecycler) as XRecyclerView
        empty_view = contentView.findViewById(R.id.empty_view) as View

        sticky_xrecycler.isFocusable = false
        sticky_xrecycler.overScrollMode = View.OVER_SCROLL_NEVER
        sticky_xrecycler.isNestedScrollingEnabled = true
        sticky_xrecycler.isVerticalScrollBarEnabled = false
        sticky_xrecycler.isHorizontalScrollBarEnabled = false
        // Only load-more is enabled, which is why onRefresh below is empty.
        sticky_xrecycler.setPullRefreshEnabled(false)
        sticky_xrecycler.setLoadingMoreEnabled(true)
        val linearLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        sticky_xrecycler.layoutManager = linearLayoutManager

        sticky_xrecycler.setRefreshProgressStyle(17)
        sticky_xrecycler.setLoadingMoreProgressStyle(2)
        sticky_xrecycler.setLoadingListener(object : XRecyclerView.LoadingListener{
            override fun onLoadMore() {
                // The presenter reports back through onMoreItemLoad or onMoreItemLoadFailed.
                presenter!!.p_loadMoreData()
            }

            override fun onRefresh() {
            }

        })
        return contentView
    }

    /**
     * Loads the first page only when there is no adapter yet or it holds no items, so repeated
     * calls after data is shown do nothing.
     */
    fun initData() {
        if (adapter != null && adapter!!.getItemCount() != 0) {
            return
        }
        presenter!!.p_loadData()
    }

    override fun onItemLoad(data: List<ShopEvalute>?) {
        if (data != null && !data.isEmpty()) {
            empty_view.visibility = View.GONE
            // Each call builds a new adapter from a copy of the page, replacing any items appended
            // before.
            val evaluteList = ArrayList<ShopEvalute>()
            evaluteList.addAll(data)
            adapter = EvaluateRecyclerAdapter(activity, evaluteList)
            sticky_xrecycler.adapter = adapter
            // pages hold 10 items; a partial page means there is nothing more to load
            if (data.size % 10 != 0) {
                // For example, 7 items stop further loads, while exactly 10 keep load-more on.
                sticky_xrecycler.setNoMore(true)
            }
        } else {
            empty_view.visibility = View.VISIBLE
        }
    }

    override fun onMoreItemLoad(responseData: ShopEvaluteListReponse?) {
        // Ends the loading indicator before the data is checked, so it also stops on a null
        // response.
        sticky_xrecycler.loadMoreComplete()
        if (responseData != null && responseData.data != null && responseData.data != null) {
            val data = responseData.data
            // Relies on onItemLoad having created the adapter first.
            adapter!!.addAll(data)
            // An empty page or a partial one, such as 0 or 4 items, ends paging; a full page of 10
            // allows another load.
            if (data != null && (data.isEmpty() || data.size % 10 != 0)) {
                sticky_xrecycler.setNoMore(true)
            }
        }


    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onMoreItemLoadFailed() {
        // Ends the loading indicator before showing the failure toast.
        sticky_xrecycler.loadMoreComplete()
        ZbjToast.show(activity, getString(R.string.bundle_index_load_data_fail))
    }


}
