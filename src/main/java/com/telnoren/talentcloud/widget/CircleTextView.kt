/*
 * Draws a ring in two paints and two centred lines of text inside it. The first arc runs clockwise
 * from the top in proportion to a progress fraction, and the second paint covers the rest of the
 * circle. onMeasure derives the stroke width, arc bounds and text sizes from the measured size, so
 * drawing relies on measurement having run. setProgress animates the fraction up from 0 and
 * rewrites the score text on every frame, while setScore and setUnit replace the text and request
 * a redraw.
 */
package com.telnoren.talentcloud.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator

import com.telnoren.talentcloud.base.R

import java.text.DecimalFormat

/**
 * 自定义双色圆框，动态显示百分比
 */
class CircleTextView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    /**
     * onDraw multiplies this fraction by 360, so 1 fills the whole ring with the first paint.
     */
    private var mProgress = 0f
    private var mWith: Int = 0
    private var wHeight: Int = 0
    /**
     * setProgress overwrites this on every animation frame, replacing any value given to setScore.
     */
    private var score = "0.00"
    private var unit = ""

    private val mOval = RectF()
    private val mCirclePaint1 = Paint(Paint.ANTI_ALIAS_FLAG)//第一个颜色画笔
    private val mCirclePaint2 : Paint//第二个颜色画笔
    private val mScorePaint: Paint//文字画笔
    private val mUnitPaint: Paint//文字画笔

    init {

        mCirclePaint1.color = resources.getColor(R.color.base_d95348)
        mCirclePaint1.style = Paint.Style.STROKE

        mCirclePaint2 = Paint(Paint.ANTI_ALIAS_FLAG)
        mCirclePaint2.color = resources.getColor(R.color.base_e0e0e0)
        mCirclePaint2.style = Paint.Style.STROKE

        mScorePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mScorePaint.color = resources.getColor(R.color.base_d95348)
        mScorePaint.style = Paint.Style.STROKE
        mScorePaint.textAlign = Paint.Align.CENTER

        mUnitPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mUnitPaint.color = resources.getColor(R.color.base_b0b0b0)
        mUnitPaint.style = Paint.Style.STROKE
        mUnitPaint.textAlign = Paint.Align.CENTER
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        /* 得到View的测量宽度 */
        mWith = View.MeasureSpec.getSize(widthMeasureSpec)
        wHeight = View.MeasureSpec.getSize(heightMeasureSpec)

        // Example: a 400-pixel-wide view gets a 10-pixel ring. The oval is inset by that same
        // width so the stroke stays inside the view bounds.
        val mProgressPaintWidth = mWith / 40 // 圆环的宽度
        mCirclePaint1.strokeWidth = mProgressPaintWidth.toFloat()
        mCirclePaint2.strokeWidth = mProgressPaintWidth.toFloat()

        mOval.set(mProgressPaintWidth.toFloat(), mProgressPaintWidth.toFloat(), (mWith - mProgressPaintWidth).toFloat(), (wHeight - mProgressPaintWidth).toFloat())


        // Text sizes follow the width alone. With integer division, 400 pixels give 100 for the
        // score and 66 for the unit.
        mScorePaint.textSize = (mWith / 4).toFloat()      //分数文字大小
        mUnitPaint.textSize = (mWith / 6).toFloat()      //单位文字大小
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawArc(mOval, -90f, mProgress * 360, false, mCirclePaint1)    //前景
        // The second arc starts where the first ends. For example, progress 0.25 draws 90 degrees
        // from -90 and then 270 degrees from 0.
        canvas.drawArc(mOval, 360 * mProgress - 90, 360 - 360 * mProgress, false, mCirclePaint2) //背景

        val sfm = mScorePaint.fontMetrics
        val mScoreHeight =  Math.ceil((sfm.descent - sfm.ascent).toDouble()).toInt()
        val ufm = mUnitPaint.fontMetrics
        val mUnitHeight =  Math.ceil((ufm.descent - ufm.ascent).toDouble()).toInt()

        val fontMetrics = mScorePaint.fontMetricsInt
        // This centres the score's font box vertically in the oval. The score and unit lines are
        // then shifted up and down by a quarter of their combined heights.
        val baseline = ((mOval.bottom + mOval.top - fontMetrics.bottom - fontMetrics.top) / 2).toInt()

        canvas.drawText(score,mOval.centerX(),(baseline-(mScoreHeight+mUnitHeight)/4).toFloat(),mScorePaint)
        canvas.drawText(unit,mOval.centerX(),(baseline+(mScoreHeight+mUnitHeight)/4).toFloat(),mUnitPaint)

    }

    fun setProgress(progress: Float) {
        val animator = ValueAnimator()
        // Duration scales with the target, so progress 0.6 runs for 900 ms and progress 0 gives a
        // zero-length animation.
        animator.duration = (1500 * progress).toInt().toLong()   //画弧的时间
        animator.setFloatValues(0f, progress)
        animator.startDelay = 50
        animator.interpolator = DecelerateInterpolator()
        animator.addUpdateListener { animation ->
            mProgress = animation.animatedValue as Float
            // The score shows the current fraction times five with two decimals, so 0.6 becomes
            // 3.00.
            score = DecimalFormat("###0.00").format(mProgress*5) .toString()

            postInvalidate()
        }
        animator.start()
    }

    fun setScore(score: String) {
        this.score = score
        postInvalidate()
    }

    fun setUnit(unit: String) {
        this.unit = unit
        postInvalidate()
    }
}
