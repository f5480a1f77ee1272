package com.telnoren.talentcloud.bundle_workbench.model

import java.io.Serializable

/**
 * Tree node. childNodes holds the same type, so nodes can nest to any depth.
 */
class NodeWithMembersVO : Serializable {
    //节点id
    var nodeId: String? = null

    //节点名称
    var nodeName: String? = null

    //节点描述
    var nodeDescribe: String? = null

    //节点状态
    var nodeStatus: Byte = 1

    //节点全名称 nodeName 将一级节点与当前节点 nodeName用 / 分割
    var nodeFullName: String? = null

    //成员信息
    var membersInfos: List<MembersInfoVO>? = null

    //父节点ID
    var parentNodeId: String? = null

    //当前节点下的子节点信息
    var childNodes: List<NodeWithMembersVO>? = null

    //当前节点是否选中
    var checked = false
}
