/*
 * An empty-state panel inflated from base_empty_view into itself; show fills the title and
 * subtitle and makes the panel visible, and hide removes it.
 */
package com.telnoren.talentcloud.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tianpeng.client.R;

/**
 * What a list shows when it has nothing: a title and a subtitle, with or without its image.
 */
public class BaseEmptyView extends FrameLayout {

    public BaseEmptyView(Context context) {
        this(context, null);
    }

    public BaseEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.base_empty_view, this);
    }

    /**
     * Leaves the image as it was; only showWithImage or setImageIconVisible change it.
     */
    public void show(String title, String subTitle) {
        ((TextView) findViewById(R.id.empty_view_title)).setText(title);
        TextView sub = findViewById(R.id.empty_view_sub_title);
        sub.setText(subTitle);
        // A null or empty subtitle hides its row, so only the title shows.
        sub.setVisibility(subTitle == null || subTitle.isEmpty() ? GONE : VISIBLE);
        setVisibility(VISIBLE);
    }

    public void showWithImage(String title, String subTitle) {
        // The image is turned on before show makes the panel visible.
        setImageIconVisible(true);
        show(title, subTitle);
    }

    public void setImageIconVisible(boolean visible) {
        findViewById(R.id.empty_view_image).setVisibility(visible ? VISIBLE : GONE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
