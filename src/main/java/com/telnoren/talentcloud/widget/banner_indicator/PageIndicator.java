/*
 * Declares no members of its own; implementers receive ViewPager page-change callbacks.
 */
package com.telnoren.talentcloud.widget.banner_indicator;

import android.support.v4.view.ViewPager;

public interface PageIndicator extends ViewPager.OnPageChangeListener {
}
