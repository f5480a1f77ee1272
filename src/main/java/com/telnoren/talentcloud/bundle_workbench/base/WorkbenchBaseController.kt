/*
 * Base linear layout for workbench panels that keeps an optional link to the hosting
 * EmployeeInfoActivity and makes each subclass load its own data.
 */
package com.telnoren.talentcloud.bundle_workbench.base

import android.content.Context
import android.widget.LinearLayout
import com.telnoren.talentcloud.bundle_workbench.ui.activity.EmployeeInfoActivity

abstract class WorkbenchBaseController: LinearLayout{

    private var hostActivity: EmployeeInfoActivity? = null

    constructor(context: Context) : super(context)

    fun setHostActivity(activity: EmployeeInfoActivity){
        hostActivity = activity
    }

    /**
     * Null until setHostActivity has been called.
     */
    val hostActiviy: EmployeeInfoActivity? get() = hostActivity

    abstract fun requestData()
}
