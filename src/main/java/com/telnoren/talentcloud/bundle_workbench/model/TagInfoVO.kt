package com.telnoren.talentcloud.bundle_workbench.model

import java.io.Serializable

class TagInfoVO : Serializable {
    var tagId: String? = null               // 标签id
    var tagName: String? = null             // 标签名称
    /**
     * These codes match TagType, so manager tags carry 2.
     */
    var type = 0                //0 系统标签，1 企业标签，2 主管
    var tagStatus = 0           //标签状态：0 禁用 1正常
}
