/*
 * Feeds a fixed list of fragments to a ViewPager through FragmentStatePagerAdapter, returning the
 * list entry for each position. It also keeps a per-position record of the fragments the pager
 * currently holds: a fragment is added when instantiated and dropped when destroyed.
 */
package com.telnoren.talentcloud.index.shop.adapter

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import android.util.SparseArray
import android.view.ViewGroup

/**
 * @name EvaluatePagerAdapter
 * @package com.telnoren.talentcloud.index.shop.adapter
 */

class EvaluatePagerAdapter<T:Fragment>(private val data: ArrayList<T>, fm : FragmentManager) : FragmentStatePagerAdapter(fm){

    /**
     * Holds a position only between its instantiateItem and destroyItem calls.
     */
    private var fragmentItems = SparseArray<T>()

    override fun getItem(position: Int): Fragment {
        return data[position]
    }

    override fun getCount(): Int {
        return data.size
    }

    override fun instantiateItem(viewGroup: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(viewGroup, position) as T
        fragmentItems.put(position, fragment)
        return fragment
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        fragmentItems.remove(position)
        super.destroyItem(container, position, obj)
    }
}
