package com.telnoren.talentcloud.bundle_workbench.model.response

/**
 * 节点响应VO
 */
class ResNodeInfoVO {
    /**
     * 节点ID
     */
    var nodeId: String? = null

    /**
     * 节点名字
     */
    var nodeName: String? = null

    /**
     * 节点全名
     */
    var nodeFullName: String? = null

    /**
     * 节点描述
     */
    var nodeDescribe: String? = null

    /**
     * 节点状态
     */
    var nodeStatus: Byte? = null

    /**
     * 父节点ID
     */
    var parentNodeId: String? = null
}
