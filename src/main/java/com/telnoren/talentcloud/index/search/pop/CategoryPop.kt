/*
 * Shows a two-pane category picker in a PopupWindow. The left list holds the top-level categories
 * from categoryList, and the right grid holds the children of the selected one. Tapping a left
 * entry rebuilds the right grid from that category's children. Tapping a right entry sends the
 * item to selectedListener and closes the popup. categoryList must be set before showCategoryPop,
 * which inflates a new view and window on each call.
 */
package com.telnoren.talentcloud.index.search.pop

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import com.telnoren.talentcloud.index.R
import com.telnoren.talentcloud.index.search.adapter.CategoryAdapter
import com.telnoren.talentcloud.index.search.model.BaseCategory
import com.telnoren.talentcloud.index.search.model.Category

class CategoryPop(private val mContext: Context) {
    private lateinit var popWindow: PopupWindow

    private lateinit var popView: View
    @Suppress("MemberVisibilityCanBePrivate")
    var selectedListener: SelectedListener? = null
    private lateinit var rightRecyclerView: RecyclerView
    private lateinit var leftRecyclerView: RecyclerView

    /**
     * Set from the first id of a non-null, non-empty currentCategory. A null or empty list keeps
     * the previous value, which starts at 0.
     */
    var categoryId: Long = 0
        private set

    var categoryList: List<Category>? = null


    /**
     * height becomes the popup's height, while its width always matches the parent. categoryId is
     * passed to every adapter built in this call.
     */
    fun showCategoryPop(parentView: View, currentCategory: List<Long>?, height: Int, dismissListener: PopupWindow.OnDismissListener?) {
        if (currentCategory != null && !currentCategory.isEmpty()) {
            this.categoryId = currentCategory[0]
        }
        popView = View.inflate(mContext, R.layout.bundle_index_pop_search_category, null)

        rightRecyclerView = popView.findViewById(R.id.rightRecyclerView) as RecyclerView
        rightRecyclerView.layoutManager = GridLayoutManager(mContext, 2)
        if (categoryList != null && !categoryList!!.isEmpty()) {
            // At first the grid shows the first top-level category's children. If that list is
            // null, the grid has no adapter until a left entry is tapped.
            val list = categoryList!![0].getList()
            if (list != null) {
                val rightAdapter = CategoryAdapter(R.layout.bundle_index_item_search_sort_area, list, categoryId)
                rightRecyclerView.adapter = rightAdapter
                rightAdapter.selectedListener = (object : SelectedListener {
                    override fun onSelected(category: BaseCategory) {
                        if (selectedListener != null) {
                            selectedListener!!.onSelected(category)
                        }
                        // popWindow is assigned further down before the popup is shown, so it is
                        // set by the time an item can be tapped.
                        popWindow.dismiss()
                    }
                })
            }
        }


        leftRecyclerView = popView.findViewById(R.id.leftRecyclerView) as RecyclerView
        leftRecyclerView.addItemDecoration(HorizontalDividerItemDecoration.Builder(mContext).color(Color.WHITE).size(1).build())
        if (categoryList != null && !categoryList!!.isEmpty()) {
            val leftAdapter = CategoryAdapter(R.layout.bundle_index_item_search_sort_area, categoryList!!, categoryId)
            // The first top-level category's id is the starting parent id, and it is replaced on
            // each left selection.
            leftAdapter.setParentCategoryId(categoryList!![0].categoryId)
            leftRecyclerView.adapter = leftAdapter
            leftAdapter.selectedListener = (object : SelectedListener {
                override fun onSelected(category: BaseCategory) {
                    // Only Category items change the right grid, and other BaseCategory items are
                    // ignored.
                    if (category is Category) {
                        leftAdapter.setParentCategoryId(category.categoryId)
                        leftAdapter.notifyDataSetChanged()

                        // Each tap replaces the right adapter with a new one that still uses the
                        // categoryId captured at show time.
                        val rightAdapter = CategoryAdapter(R.layout.bundle_index_item_search_sort_area, category.getList()!!, categoryId)
                        rightRecyclerView.adapter = rightAdapter
                        rightAdapter.selectedListener = (object : SelectedListener {
                            override fun onSelected(category: BaseCategory) {
                                if (selectedListener != null) {
                                    selectedListener!!.onSelected(category)
                                }
                                popWindow.dismiss()
                            }
                        })
                    }
                }
            })
        }
        val layoutManager = LinearLayoutManager(mContext)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        leftRecyclerView.layoutManager = layoutManager
        leftRecyclerView.addItemDecoration(HorizontalDividerItemDecoration.Builder(mContext).color(Color.parseColor("#eeeeee")).size(1).build())
        popWindow = object : PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, height, true) {}
        setDefaultPopAttr()
        popWindow.setOnDismissListener(dismissListener)
        // On API 24 and above, the popup is placed in window coordinates just under parentView.
        // For example, a view whose top is at y=200 with height 96 puts the popup at y=296.
        // mContext must be an Activity here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val location = IntArray(2)
            parentView.getLocationInWindow(location)
            val window = (mContext as Activity).window
            popWindow.showAtLocation(window.decorView, Gravity.NO_GRAVITY, 0, location[1] + parentView.height)
        } else {
            popWindow.showAsDropDown(parentView)
        }
    }


    private fun setDefaultPopAttr() {
        popWindow.animationStyle = R.style.base_alphaAnimation
        popWindow.isFocusable = true
        popWindow.isOutsideTouchable = true
        popWindow.inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
        popWindow.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        // The background is set so that isOutsideTouchable can dismiss the popup on outside
        // touches.
        popWindow.setBackgroundDrawable(BitmapDrawable())
        // Touches that reach popView without being consumed by the lists also dismiss the popup.
        // Returning false does not consume the event.
        popView.setOnTouchListener(View.OnTouchListener { view, motionEvent ->
            popWindow.dismiss()
            false
        })
    }


    /**
     * In this class it fires only for picks in the right grid.
     */
    interface SelectedListener {
        fun onSelected(category: BaseCategory)
    }
}
