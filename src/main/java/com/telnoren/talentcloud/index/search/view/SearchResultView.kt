/*
 * Shows a search results screen: a search box with a saved history panel, three filter pop-ups
 * (sort, category and area), and a paged result list with pull-to-refresh and load-more. Setup
 * runs once from renderView, which builds the shared SearchRequest and starts the first refresh.
 * Every change to the query, filter or page goes through loadData, which edits that same request
 * and either replaces or extends the adapter. Search history is kept in UserCache as one
 * comma-separated string, newest first, and showHistory and doSearch both read it.
 */
package com.telnoren.talentcloud.index.search.view

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.tianpeng.client.tina.Tina
import com.tianpeng.client.tina.TinaException
import com.tianpeng.client.tina.callback.TinaEndCallBack
import com.tianpeng.client.tina.callback.TinaSingleCallBack
import com.tianpeng.client.tina.callback.TinaStartCallBack
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import com.telnoren.talentcloud.base.BaseApplication
import com.telnoren.talentcloud.base.BaseFragmentActivity
import com.telnoren.talentcloud.base.BaseView
import com.telnoren.talentcloud.cache.UserCache
import com.telnoren.talentcloud.index.R
import com.telnoren.talentcloud.index.cache.CategoryCache
import com.telnoren.talentcloud.index.search.adapter.SearchResultAdapter
import com.telnoren.talentcloud.index.search.model.BaseCategory
import com.telnoren.talentcloud.index.search.pop.AreaPop
import com.telnoren.talentcloud.index.search.pop.CategoryPop
import com.telnoren.talentcloud.index.search.pop.SortPop
import com.telnoren.talentcloud.index.usercenter.model.SearchCategoryResponse
import com.telnoren.talentcloud.index.usercenter.model.SearchRequest
import com.telnoren.talentcloud.index.usercenter.model.SearchResponse
import com.telnoren.talentcloud.utils.NavigationBarUtils
import com.telnoren.talentcloud.widget.FlowLayout
import com.telnoren.toolkit.ZbjConvertUtils
import com.telnoren.toolkit.ZbjToast

import kotlinx.android.synthetic.main.bundle_index_view_search_tab.view.*

class SearchResultView(context: Context) : BaseView(context) {

    // Created in initFilter, which initView calls, so none of the pop-ups can be used before
    // renderView has run.
    private lateinit var categoryPop: CategoryPop
    private lateinit var areaPop: AreaPop
    private lateinit var sortPop: SortPop
    // Query, filters and page number for every load. It is created in initView before autoRefresh
    // fires, because the refresh listener and the filter listeners all read it.
    lateinit var request: SearchRequest

    // Passed to loadData for pull-to-refresh and load-more; the refresh layout already shows its
    // own progress, so no blocking dialog is shown.
    private var TYPE_UN_BLOCK = 0
    // Used for explicit searches and filter picks: a first-page load of this type shows the
    // activity's loading dialog.
    private val TYPE_BLOCK = 1
    // Set once and never cleared, so later renderView calls do not rebuild the view or attach
    // listeners a second time.
    private var isLoading = false

    override fun loadView(context: Context): View {
        return View.inflate(context, R.layout.bundle_index_view_search_tab, null)
    }

    // With no bundle the screen starts with an empty query; otherwise the "content" extra fills
    // the search box and the request.
    override fun renderView(data: Bundle?) {
        if (!isLoading) {
            isLoading = true
            if (data != null) {
                var content = data.getString("content")
                initView(content)
            } else {
                initView("")
            }
        }
    }

    // Shown only when a first-page load returns nothing or fails; a failed or empty load-more
    // leaves the current rows in place.
    private fun initEmpty() {
        personalTabList.visibility = View.GONE
        emptyview.visibility = View.VISIBLE
        emptyview.findViewById<TextView>(R.id.empty_view_detail).text = "没有找到符合条件的供应商\n\n您可以联系您的企业管家，让管家为您推荐供应商"
        val button = emptyview.findViewById<LinearLayout>(R.id.empty_view_button)
        // A stored manager phone number decides the button: with one, it dials that number;
        // without one, it dials the fixed service number below.
        val phone = UserCache.getInstance(button.context).getString("MANAGER_PHONE")
        if (TextUtils.isEmpty(phone)) {
            button.findViewById<TextView>(R.id.empty_view_button_text).text = "联系客服"
            val phone = "01000000000"
            button.setOnClickListener {
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed and the user still has to press call.
                val intent = Intent(Intent.ACTION_DIAL)
                val data = Uri.parse("tel:$phone")
                intent.data = data
                button.context.startActivity(intent)
            }
        } else {
            button.findViewById<TextView>(R.id.empty_view_button_text).text = "联系管家"
            button.setOnClickListener {
                val intent = Intent(Intent.ACTION_DIAL)
                val data = Uri.parse("tel:$phone")
                intent.data = data
                button.context.startActivity(intent)
            }
        }
    }

    private fun initView(content: String) {

        etSearch.setText(content)
        // Enter and the search key are handled only on ACTION_DOWN, so one press runs one search
        // and not a second one on key up. Returning true consumes the key, so the box gets no
        // newline.
        etSearch.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {

                if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
                    var imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                    doSearch()
                    clearFocus()
                    return true
                } else if (keyCode == KeyEvent.KEYCODE_SEARCH && event.action == KeyEvent.ACTION_DOWN) {
                    var imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                    doSearch()
                    clearFocus()
                    return true
                }
                return false
            }
        })
        // The history panel follows focus: it shows when the box gains focus and hides when it
        // loses it. Other handlers hide the panel by clearing focus, not by changing its
        // visibility.
        etSearch.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                showHistory()
            } else {
                layoutHistory.visibility = View.GONE
            }
        }

        etSearch.addTextChangedListener(object : TextWatcher {
            // Clearing the box, or typing only spaces, brings the history back while the user is
            // still editing.
            override fun afterTextChanged(s: Editable) {
                var str = etSearch.text.toString()
                if (TextUtils.isEmpty(str.trim())) {
                    showHistory()
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

        })

        layoutSort.setOnClickListener {

            // The arrow turns 0 to 180 degrees over 500 ms while the pop-up is open, and the
            // dismiss listener turns it back. The same pattern is used for all three filters.
            var ra: ObjectAnimator = ObjectAnimator.ofFloat(ivSort, "rotation", 0f, 180f)
            ra.duration = 500
            ra.start()
            // The pop-up gets the current sort type so it can mark the active choice, and the
            // space left below the tab so it can size itself to fit.
            sortPop.showComprehensivePop(layoutSort, request.sortType, viewBottomDistant(layoutSort), PopupWindow.OnDismissListener {
                ra.reverse()
            })
        }

        layoutRange.setOnClickListener {

            var ra: ObjectAnimator = ObjectAnimator.ofFloat(ivRange, "rotation", 0f, 180f)
            ra.duration = 500
            ra.start()
            categoryPop.showCategoryPop(layoutRange, request.categoryIds, viewBottomDistant(layoutRange), PopupWindow.OnDismissListener {
                ra.reverse()
            })
        }

        layoutArea.setOnClickListener {

            var ra: ObjectAnimator = ObjectAnimator.ofFloat(ivArea, "rotation", 0f, 180f)
            ra.duration = 500
            ra.start()
            areaPop.showAreaPop(layoutArea, request.cityName, viewBottomDistant(layoutArea), PopupWindow.OnDismissListener {
                ra.reverse()
            })
        }

        initFilter()
        // Tapping the panel background clears focus, and the focus listener then hides the panel.
        layoutHistory.setOnClickListener {
            etSearch.clearFocus()
        }
        ivClear.setOnClickListener {
            // Removes the stored history and the shown chips. The next showHistory will then find
            // nothing and leave the panel hidden.
            UserCache.getInstance(context).remove("SEARCH_HISTORY")
            flHistory.removeAllViews()
            etSearch.clearFocus()
        }


        // A fresh request with no query yet; an empty initial content leaves the query at its
        // default.
        request = SearchRequest()
        if (!TextUtils.isEmpty(content)) {
            request.query = content
        }

        var layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        layoutManager.setSmoothScrollbarEnabled(true)
        layoutManager.setAutoMeasureEnabled(true)
        personalTabList.setLayoutManager(layoutManager)
        // The list is sized by its content and does not scroll itself; the refresh layout around
        // it handles scrolling and paging.
        personalTabList.setHasFixedSize(true)
        personalTabList.isNestedScrollingEnabled = false
        personalTabList.addItemDecoration(HorizontalDividerItemDecoration.Builder(context).color(Color.parseColor("#eeeeee")).size(1).build())
        personalTabMain.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshlayout: RefreshLayout?) {
                loadData(true, TYPE_UN_BLOCK)
            }

            override fun onRefresh(refreshlayout: RefreshLayout?) {
                loadData(false, TYPE_UN_BLOCK)
            }

        })

        // Fires onRefresh, which runs the first page load (page 1, non-blocking).
        personalTabMain.autoRefresh()

    }

    // The trimmed text is always sent, so an empty box searches with an empty query. Only
    // non-empty text is saved to history.
    private fun doSearch() {
        var str = etSearch.text.toString().trim()
        request.query = str
        loadData(false, TYPE_BLOCK)
        if (!TextUtils.isEmpty(str)) {
            var searchHistory = UserCache.getInstance(context).getString("SEARCH_HISTORY")
            if (searchHistory != null) {
                // New terms go at the front. For example, history "b,a" plus a search for "c"
                // gives "c,b,a". Repeated terms are stored again.
                searchHistory = str + "," + searchHistory
            } else {
                searchHistory = str
            }
            UserCache.getInstance(context).put("SEARCH_HISTORY", searchHistory)
        }
    }

    // request.start is a 1-based page number. A refresh resets it to 1 and turns load-more back
    // on; load-more moves to the next page. For example, on page 3, load-more asks for page 4, and
    // if that fails onFail moves it back to 3.
    private fun loadData(isMore: Boolean, type: Int) {
        if (!isMore) {
            request.start = 1
            personalTabMain.setEnableLoadMore(true)
        } else {
            request.start = request.start + 1
        }

        var tina = Tina.build().startCallBack(object : TinaStartCallBack {
            override fun start() {
                // Only a blocking first-page load shows the dialog; the end callback hides it for
                // every call.
                if (!isMore && type == TYPE_BLOCK) {

                    (context as BaseFragmentActivity).showLoading()
                }
            }
        }).endCallBack(object : TinaEndCallBack {
            override fun end() {
                (context as BaseFragmentActivity).hideLoading()
            }
        })


        tina.call(request).callBack(object : TinaSingleCallBack<SearchResponse> {
            override fun onSuccess(response: SearchResponse?) {
                // Both the refresh and the load-more indicators are stopped, because this callback
                // does not track which one started the load.
                personalTabMain.finishRefresh(0, true)
                personalTabMain.finishLoadMore()
                var lists = response?.data

                if (lists != null && !lists.isEmpty()) {
                    // A page that is not the first is appended only when an adapter already
                    // exists; otherwise the rows become a new adapter and the empty view is
                    // hidden.
                    if (isMore && personalTabList.adapter != null) {
                        // Appends to the SearchResultAdapter installed by an earlier page.
                        var mAdapter = personalTabList.adapter as SearchResultAdapter
                        mAdapter.add(lists)
                    } else {
                        personalTabList.visibility = View.VISIBLE
                        emptyview.visibility = View.GONE
                        personalTabList.adapter = SearchResultAdapter(context, lists)
                    }

                    // a page with fewer than 10 items is the last one
                    if (lists.size != 10) {
                        personalTabMain.setEnableLoadMore(false)
                    }

                } else {
                    // An empty extra page marks the end of the results; an empty first page shows
                    // the empty view instead.
                    if (isMore) {
                        personalTabMain.setEnableLoadMore(false)
                    } else {
                        initEmpty()
                    }
                }
            }

            override fun onFail(msg: TinaException?) {
                personalTabMain.finishRefresh(0, true)
                personalTabMain.finishLoadMore()
                // A failed load-more keeps the rows shown and steps the page back so it can be
                // retried; a failed first page shows the empty view.
                if (isMore) {
                    request.start = request.start - 1
                } else {
                    initEmpty()
                }

                // The error text is shown only when the failure comes with an exception object.
                if (msg != null)
                    ZbjToast.show(context, msg.errorMsg)
            }

        }).request()
    }

    private fun initFilter() {
        sortPop = SortPop(context)
        // Each pick stores the new sort type, shows the label in the highlight color, and reloads
        // from page 1 with the blocking dialog.
        sortPop.selectedListener = (object : SortPop.SelectedListener {
            override fun onSelected(sortType: Int, label: String) {
                request.sortType = sortType
                tvSort.text = label
                tvSort.setTextColor(resources.getColor(R.color.bundle_index_d95348))
                loadData(false, TYPE_BLOCK)
            }


        })

        // Categories come only from CategoryCache; if nothing is cached, the pop-up keeps whatever
        // category list it starts with.
        var categoryData = CategoryCache.getInstance(context).getObject("SEARCH_CATEGORY", SearchCategoryResponse::class.java)

        categoryPop = CategoryPop(context)
        if (categoryData != null) {
            categoryPop.categoryList = (categoryData as SearchCategoryResponse).data
        }
        categoryPop.selectedListener = (object : CategoryPop.SelectedListener {
            override fun onSelected(category: BaseCategory) {
                tvRange.text = category.categoryName
                tvRange.setTextColor(resources.getColor(R.color.bundle_index_d95348))
                // Each pick replaces the filter with a one-item list, so only one category is
                // applied at a time.
                request.categoryIds = mutableListOf(category.categoryId)
                loadData(false, TYPE_BLOCK)
            }

        })

        areaPop = AreaPop(context)
        areaPop.selectedListener = (object : AreaPop.SelectedListener {
            override fun onSelected(cityName: String) {
                // Picking 全国 sends an empty city name so the request has no city filter, while the
                // tab still shows the label that was picked.
                if (cityName.equals("全国"))
                    request.cityName = ""
                else
                    request.cityName = cityName
                tvArea.text = cityName
                tvArea.setTextColor(resources.getColor(R.color.bundle_index_d95348));
                loadData(false, TYPE_BLOCK)
            }

        })
    }


    // The panel is made visible only when stored history exists, and the chips are rebuilt from
    // scratch each time, so repeated calls do not add duplicates.
    fun showHistory() {
        var searchHistory = UserCache.getInstance(context).getString("SEARCH_HISTORY")
        if (!TextUtils.isEmpty(searchHistory)) {
            val list = searchHistory!!.split(",")
            flHistory.removeAllViews()
            flHistory.setLineCout(2)
            for (word in list) {
                var tv = creatTag(word)
                flHistory.addView(tv)
                // A chip runs the search directly and does not call doSearch, so tapping a past
                // term does not add it to the history again.
                tv.setOnClickListener {
                    // Setting non-blank text does not bring the history back through the text
                    // watcher, and clearing focus then hides the panel.
                    etSearch.setText(word)
                    request.query = word
                    loadData(false, TYPE_BLOCK)
                    etSearch.clearFocus()
                }
            }
            layoutHistory.visibility = View.VISIBLE
        }
    }

    // Builds one history chip: 10 dp horizontal and 5 dp vertical padding, a 5 dp gap on the right
    // and top, 14 dp text on one line with an ellipsis at the end.
    fun creatTag(tag: String): TextView {
        val margin = ZbjConvertUtils.dip2px(context, 5f)
        val pd1 = ZbjConvertUtils.dip2px(context, 10f)
        val pd2 = ZbjConvertUtils.dip2px(context, 5f)
        var tvTag = TextView(context)
        tvTag.text = tag;
        tvTag.setTextColor(context.resources.getColor(R.color.bundle_index_text_color))
        tvTag.setBackgroundResource(R.drawable.bundle_index_border_gray)
        tvTag.gravity = Gravity.CENTER
        tvTag.setPadding(pd1, pd2, pd1, pd2)
        tvTag.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        tvTag.setLines(1)
        tvTag.ellipsize = TextUtils.TruncateAt.END
        var lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        lp.rightMargin = margin
        lp.topMargin = margin
        tvTag.layoutParams = lp
        return tvTag
    }

    // Returns the space from the view's bottom edge to the bottom of the display, plus the
    // navigation bar height. For example, a display height of 1920, a view top at 300 and a view
    // height of 100 give 1920 - 400 = 1520, plus the bar height.
    protected fun viewBottomDistant(view: View): Int {
        // 获取屏幕高度
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val height = wm.getDefaultDisplay().height

        val location = IntArray(2)
        // Gives window coordinates, and index 1 is the top edge, so adding the view's height gives
        // its bottom edge.
        view.getLocationInWindow(location)

        val offset = location[1] + view.height

        val bottom = height - offset

        return bottom + NavigationBarUtils.getNavigationBarHeight(BaseApplication.getCurActivity())
    }

}
