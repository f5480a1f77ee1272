/*
 * A serializable record of one organization member, with getters that turn its tag list, status
 * code and permission group names into display text. The tag getters read tagInfoVOList again on
 * each access, so their results follow later changes to that list.
 */
package com.telnoren.talentcloud.bundle_workbench.model

import java.io.Serializable
import java.util.Date

class MembersInfoVO : Serializable {
    var userId: String? = null             // 用户id
    var memberName: String? = null         // 成员名字
    var memberEmail: String? = null        // 成员邮箱
    var memberMobile: String? = null       // 成员手机号
    var ageInfo: Date? = null               // 入职时间
    var node: String? = null
    var memberStatus = 0    //成员状态 0 待加入 1 使用中 2、停用 3、已退出
    var tagInfoVOList: List<TagInfoVO>? = null
    var permissionGroupNameList: List<String>? = null
    var nodeFullName: String? = null
    var nodeName: String? = null
    var nodeId: String? = null

    //用于展示标签
    val tagDesc: String?
        get() {
            // A null list and an empty list both give an empty string, not null.
            if (tagInfoVOList == null || tagInfoVOList!!.size == 0) return ""
            val sb = StringBuilder("")
            for (i in tagInfoVOList!!.indices) {
                val info: TagInfoVO? = tagInfoVOList!![i]
                if (info != null) {
                    sb.append(info.tagName)
                    // The separator is placed by index position, so tags A and B give A、B.
                    if (i < tagInfoVOList!!.size - 1) {
                        sb.append("、")
                    }
                }
            }
            return sb.toString()
        }
    val manageTagDesc: String?
        get() {
            if (tagInfoVOList == null || tagInfoVOList!!.size == 0) return ""
            for (i in tagInfoVOList!!.indices) {
                val info: TagInfoVO? = tagInfoVOList!![i]
                // Returns the manager label for the first tag whose type equals TYPE_MANAGER's
                // code 2, and an empty string otherwise.
                if (info != null && info.type == TagType.TYPE_MANAGER.type) {
                    return "主管"
                }
            }
            return ""
        }
    val memberStatuText: String
        get() {
            var str = ""
            // Codes outside 0 to 3 map to an empty string.
            str = when (memberStatus) {
                0 -> "待加入"
                1 -> "使用中"
                2 -> "停用"
                3 -> "已退出"
                else -> ""
            }
            return str
        }
    val permissionText: String
        get() {
            var str = ""
            // Only null returns early; an empty list passes through the loop and gives an empty
            // string.
            if (permissionGroupNameList == null) {
                return str
            }
            val buffer = StringBuffer("")
            for (i in permissionGroupNameList!!.indices) {
                buffer.append(permissionGroupNameList!![i])
                // Names are joined with " ; ", so [A, B] gives "A ; B".
                if (i < permissionGroupNameList!!.size - 1) {
                    buffer.append(" ; ")
                }
            }
            return buffer.toString()
        }
}
