/*
 * Baseball variant: a flatter, faster throw with little friction, a fall at twice the scene height
 * per second, and a target that squashes and springs back when a ball lands.
 */
package com.dalnolin.app.widget.clicker

import android.content.Context
import android.support.animation.SpringAnimation
import android.util.AttributeSet
import android.view.View

import com.dalnolin.R

class MlbClickerView : GameClickerView {
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun inflateClicker() {
        View.inflate(context, R.layout.view_mlb_clicker, this)
    }

    private var goalScaleYAnimation: SpringAnimation? = null
    private var goalScaleXAnimation: SpringAnimation? = null

    override fun getAngle() = 0.0002f
    override fun getFallVelocity() = scene.height.toFloat() * 2f
    override fun throwFriction() = 0.01f
    override fun getDrawableBall() = R.drawable.ic_mlb
    override fun getThrowVelocity() = scene.width.toFloat() * 5
    /**
     * The arc's top sits at a y equal to a third of the target's height.
     */
    override fun getTargetY() = target.height.toFloat() / 3

    override fun animateTarget() {
        // Cancelling first restarts the bounce from the current scale instead of stacking springs
        // when balls land in quick succession.
        goalScaleXAnimation?.cancel()
        goalScaleYAnimation?.cancel()

        goalScaleYAnimation = SpringAnimation(target, SpringAnimation.SCALE_Y, 1f).apply {
            setSpring(springForce)
            // Negative velocity makes the scale dip below 1 before the spring, underdamped at
            // ratio 0.5, settles back.
            setStartVelocity(-1f)
            start()
        }

        goalScaleXAnimation = SpringAnimation(target, SpringAnimation.SCALE_X, 1f).apply {
            setSpring(springForce)
            setStartVelocity(-1f)
            start()
        }
    }
}
