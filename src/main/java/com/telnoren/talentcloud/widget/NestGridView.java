/*
 * Grid view that, while hasScrollBar is true, measures its height against a very large AT_MOST
 * limit so that it reports the height of all its rows instead of scrolling them; otherwise it
 * measures normally.
 */
package com.telnoren.talentcloud.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class NestGridView extends GridView {
	public boolean hasScrollBar=true;

	public NestGridView(Context context) {
		this(context, null);
	}

	public NestGridView(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
	}

	public NestGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if(hasScrollBar) {
			// Shifting right by two keeps the size inside the bits a MeasureSpec can hold, because
			// its top two bits carry the mode.
			int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);//去掉gridview滚动条
			super.onMeasure(widthMeasureSpec, expandSpec);
		}else{
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);}
	}

}
