package com.telnoren.hover;

import android.support.annotation.NonNull;
import android.view.View;

/**
 * A panel of the floating debug menu: its view, whether it fills the screen, and when it shows.
 */
public interface Content {

    @NonNull
    View getView();

    boolean isFullscreen();

    void onShown();

    void onHidden();
}
