package com.telnoren.talentcloud.widget;

/**
 * A scrolling page under a hovering header.
 */
public class HoverScrollView {

    /**
     * A page that tells whether its content is scrolled to its top, where the header may take the
     * drag over.
     */
    public interface OverScrollController {
        boolean canScrollUp();
    }
}
