/*
 * Basketball variant: a moderate throw with high friction, and a basket that swells and springs
 * back when a ball lands.
 */
package com.dalnolin.app.widget.clicker

import android.content.Context
import android.support.animation.SpringAnimation
import android.util.AttributeSet
import android.view.View

import com.dalnolin.R
import com.dalnolin.util.MeasureUtils

class NbaClickerView : GameClickerView {
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun inflateClicker() {
        View.inflate(context, R.layout.view_nba_clicker, this)
    }

    private var basketScaleYAnimation: SpringAnimation? = null
    private var basketScaleXAnimation: SpringAnimation? = null

    override fun getThrowVelocity() = scene.width.toFloat() * 2
    override fun getFallVelocity() = scene.height.toFloat() * 1
    override fun getDrawableBall() = R.drawable.ic_nba
    override fun throwFriction() = 0.5f
    override fun getTargetY(): Float {
        // With a background view, the arc's top sits 50 dp above half its height; without one, it
        // sits 50 dp above the target's current y. The returns inside let and run exit the
        // function directly.
        return backgroundItem?.let {
            return (it.height.toFloat() / 2) - MeasureUtils.px(50f)
        } ?: run {
            return target.y - MeasureUtils.px(50f)
        }
    }

    override fun animateTarget() {
        // Cancels the old springs so a new landing restarts the bounce rather than overlapping it.
        basketScaleXAnimation?.cancel()
        basketScaleYAnimation?.cancel()

        basketScaleYAnimation = SpringAnimation(target, SpringAnimation.SCALE_Y, 1f).apply {
            setSpring(springForce)
            // Positive velocity pushes the scale above 1 first, so the basket bulges before
            // settling.
            setStartVelocity(1f)
            start()
        }

        basketScaleXAnimation = SpringAnimation(target, SpringAnimation.SCALE_X, 1f).apply {
            setSpring(springForce)
            setStartVelocity(1f)
            start()
        }
    }
}
