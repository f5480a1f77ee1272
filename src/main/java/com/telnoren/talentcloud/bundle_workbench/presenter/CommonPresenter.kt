/*
 * Finds a node by id in a tree of NodeWithMembersVO, using a recursive search kept in the
 * companion object so no instance is needed.
 */
package com.telnoren.talentcloud.bundle_workbench.presenter

import android.text.TextUtils
import com.telnoren.talentcloud.bundle_workbench.model.NodeWithMembersVO

class CommonPresenter {

    companion object {
        // Depth-first search for the node with the given id; an empty id matches the given node itself.
        fun findNodeAndUpdate(nodeId: String?, node: NodeWithMembersVO): NodeWithMembersVO? {
            // A node without a child list ends its branch with null. Children are searched in list
            // order, so when ids repeat the first match found depth-first is returned.
            if (!TextUtils.isEmpty(nodeId) && node.nodeId != nodeId) {
                val childNodeList = node.childNodes
                if (childNodeList != null) {
                    for (childNode in childNodeList) {
                        val findNode: NodeWithMembersVO? = findNodeAndUpdate(nodeId, childNode)
                        if (findNode != null) {
                            return findNode
                        }
                    }
                } else {
                    return null
                }
            } else {
                return node
            }

            return null
        }
    }
}
