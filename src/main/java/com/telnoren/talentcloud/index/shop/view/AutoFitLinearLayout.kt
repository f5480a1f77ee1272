/*
 * Draws a bitmap decoded from a resource behind the children of a LinearLayout. The bitmap is
 * scaled with its aspect ratio kept, so it covers the whole view, and it is centered, with any
 * overflow falling outside the view's bounds. Both setImage and onSizeChanged call initRect.
 * initRect fills the shared destination rect only once both an image and a nonzero size are known,
 * so the two calls may come in either order.
 */
package com.telnoren.talentcloud.index.shop.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * 背景图等比缩放铺满整个布局并居中绘制
 */
class AutoFitLinearLayout : LinearLayout {
    lateinit var bgImg: Bitmap
    var rect : Rect
    var paint: Paint
    var w: Int = 0
    var h: Int = 0

    constructor(context: Context) : super(context) {
        rect = Rect()
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        // LinearLayout skips onDraw unless this flag is cleared, so without this call the bitmap
        // would never be drawn.
        setWillNotDraw(false)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        rect = Rect()
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        setWillNotDraw(false)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        rect = Rect()
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        setWillNotDraw(false)
    }

    fun setImage(res: Int) {
        bgImg = BitmapFactory.decodeResource(resources, res)
        initRect()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        this.w = w
        this.h = h
        initRect()
    }

    private fun initRect() {
        if (::bgImg.isInitialized && w > 0 && h > 0) {
            var imgw = bgImg.width
            var imgh = bgImg.height
            var wr = w * 1.0f / imgw
            var hr = h * 1.0f / imgh
            // The larger ratio is used so the image covers both sides. Example: a 1080x600 view
            // and a 540x400 image give wr 2 and hr 1.5, so newH is 800, top is -100 and bottom is
            // 700, and 100 pixels fall outside above and below.
            if (wr >= hr) {//说明此时iv的宽高比大
                val newH = imgh * wr//计算出图片被放大后的高
                rect.top = ((h - newH) / 2).toInt()
                rect.left = 0
                rect.right = w
                rect.bottom = ((h + newH) / 2).toInt()
            } else {
                val newW = imgw * hr
                rect.left = ((w - newW) / 2).toInt()
                rect.top = 0
                rect.bottom = h
                rect.right = ((w + newW) / 2).toInt()
            }
            postInvalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (::bgImg.isInitialized) {
            canvas.drawBitmap(bgImg, null, rect, paint)
        }
    }
}
