/*
 * Draws thin divider lines over a grid: dispatchDraw lets the grid draw its cells first, then
 * strokes a one-pixel line under every cell and to the right of every cell that does not end a
 * row.
 */
package com.telnoren.talentcloud.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A grid shown whole inside a scrolling page, with thin lines between its cells.
 */
public class LineGridView extends NestGridView {

    private final Paint line = new Paint();

    public LineGridView(Context context) {
        this(context, null);
    }

    public LineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        line.setColor(Color.parseColor("#E0E0E0"));
        line.setStrokeWidth(1);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int columns = getNumColumns();
        for (int i = 0; i < getChildCount(); i++) {
            View cell = getChildAt(i);
            // With 3 columns, indices 2 and 5 give i + 1 of 3 and 6, so the last cell of each row
            // gets no right line.
            if ((i + 1) % columns != 0) {
                canvas.drawLine(cell.getRight(), cell.getTop(), cell.getRight(), cell.getBottom(), line);
            }
            canvas.drawLine(cell.getLeft(), cell.getBottom(), cell.getRight(), cell.getBottom(), line);
        }
    }
}
