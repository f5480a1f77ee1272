/*
 * Frame layout that builds its content view once during construction and fills itself with it at
 * full size; subclasses supply the view and the rendering.
 */
package com.telnoren.talentcloud.base

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

abstract class BaseView(context: Context) : FrameLayout(context) {

    /**
     * Set from the base constructor by calling loadView, so a subclass's own properties are not
     * yet initialized when loadView runs.
     */
    var contentView: View = loadView(context)
        protected set

    init {
        val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        addView(contentView, layoutParams)
    }

    abstract fun loadView(context: Context): View

    abstract fun renderView(savedInstanceState: Bundle?)
}
