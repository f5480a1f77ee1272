/*
 * Shows role entries in a RecyclerView, where each row is either a title header or a tag row with
 * its member count. getItemViewType maps showType 0 to view type 0 and every other value to 1.
 * onCreateViewHolder inflates the layout for that type, and onBindViewHolder casts the holder back
 * by the same type. Tag rows show their checkbox only when isCheck was true at construction. A tap
 * opens the role members screen with the tag's name and id, or shows a toast when PermissionCache
 * denies canRoleManager(3).
 */
package com.telnoren.talentcloud.bundle_workbench.ui.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import android.widget.Toast

import com.alibaba.android.arouter.launcher.ARouter
import com.telnoren.talentcloud.bundle_workbench.R
import com.telnoren.talentcloud.bundle_workbench.model.ResTagsForm
import com.telnoren.talentcloud.cache.PermissionCache

class RoleManageAdapter(var data: List<ResTagsForm>, private var isCheck: Boolean, private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Set from the constructor's context in the init block at the end of the class; the click
     * handlers pass it to PermissionCache and Toast.
     */
    private var mContext :Context?=null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        // View type 0 gets the title layout; any other value gets the tag layout with its title,
        // description and checkbox.
        when (viewType) {
            0 -> {
                val view = View.inflate(parent.context, R.layout.bundle_workbench_item_role_title, null)
                holder = TitleHolder(view)
            }
            else -> {
                val view = View.inflate(parent.context, R.layout.bundle_workbench_item_role_custom, null)
                holder = ContentHolder(view)
            }
        }
        return holder
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val roleGroupInfo = data.get(position)
        // Casting by itemViewType works because onCreateViewHolder built a TitleHolder for type 0
        // and a ContentHolder for every other type.
        if (holder.itemViewType == 0) {
            val viewHolder = holder as TitleHolder
            viewHolder.tvTitle.text = roleGroupInfo.roleName
        } else {
            val  viewHolder = holder as ContentHolder
            if(isCheck){
                viewHolder.checkBox.visibility = View.VISIBLE
            }else{
                viewHolder.checkBox.visibility = View.GONE
            }
            viewHolder.tvTitle.text = roleGroupInfo.tagName
            // For example, a memberCount of 5 shows as "5人".
            viewHolder.tvDesc.text = "${roleGroupInfo.memberCount}人"
            // The listener is reset on every bind, so a recycled row navigates with the item now
            // bound to it.
            viewHolder.itemView.setOnClickListener {

                if (!PermissionCache.getInstance(mContext).canRoleManager(3)) {
                    Toast.makeText(mContext, mContext?.getString(R.string.bundle_workbench_can_not_see), Toast.LENGTH_LONG)
                            .show()
                } else {
                    ARouter.getInstance().build("/workbench/role_members")
                            .withString("title", roleGroupInfo.tagName)
                            .withString("INTENT_TAG_ID", roleGroupInfo.tagId!!)
                            .navigation()
                }
            }

        }

    }

    override fun getItemViewType(position: Int): Int {
        val data = this.data.get(position)
        // For example, showType 0 gives type 0 (header), while showType 2 or null gives type 1.
        return if (data.showType === 0) 0 else 1

    }


    /**
     * 定义并且实现一些内部类
     */
    private inner class ContentHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val tvTitle: TextView
        val tvDesc: TextView
        val checkBox: CheckBox

        init {
            tvTitle = itemView.findViewById(R.id.tv_title) as TextView
            tvDesc = itemView.findViewById(R.id.tv_desc) as TextView
            checkBox = itemView.findViewById(R.id.check_role) as CheckBox

        }
    }

    private inner class TitleHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val tvTitle: TextView

        init {
            tvTitle = itemView.findViewById(R.id.tv_default_role_label) as TextView

        }

    }

    init {
        this.mContext = context
    }
}
