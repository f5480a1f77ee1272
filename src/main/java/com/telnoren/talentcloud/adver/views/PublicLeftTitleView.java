/*
 * An empty FrameLayout subclass; its protected constructor passes a null Context.
 */
package com.telnoren.talentcloud.adver.views;

import android.widget.FrameLayout;

/**
 * 广告左边的标题
 */

public class PublicLeftTitleView extends FrameLayout {

    protected PublicLeftTitleView() {
        super(null);
    }
}
