/*
 * Event carrying a nullable list of selected ResTagsForm roles for subscribers.
 */
package com.telnoren.talentcloud.bundle_workbench.event

import com.telnoren.talentcloud.bundle_workbench.model.ResTagsForm

/**
 * 选择人员后刷新视图
 */
class RoleSelectEvent{
    var roleList :List<ResTagsForm>? = null
}
