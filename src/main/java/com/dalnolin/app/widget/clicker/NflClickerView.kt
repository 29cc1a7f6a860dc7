/*
 * Football variant: a slow, steep throw whose arc peaks between the starting edge and the center,
 * and a target that stretches sideways while the background mirrors it.
 */
package com.dalnolin.app.widget.clicker

import android.content.Context
import android.support.animation.DynamicAnimation
import android.support.animation.SpringAnimation
import android.util.AttributeSet
import android.view.View

import com.dalnolin.R

class NflClickerView : GameClickerView {
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun inflateClicker() {
        View.inflate(context, R.layout.view_nfl_clicker, this)
    }

    private var springScaleYLowerAnimation: SpringAnimation? = null

    override fun getAngle() = 0.007f
    override fun getFallVelocity() = scene.width.toFloat()
    override fun throwFriction() = 0.1f
    override fun getDrawableBall() = R.drawable.ic_nfl
    override fun getThrowVelocity() = scene.width.toFloat() / 2
    override fun getTargetY() = target.height.toFloat() / 2
    /**
     * Puts the vertex a quarter of the width in from the throwing side. With width 800, a right
     * throw starts at 800, peaks at 600 and stops at 400, so the ball rises and then drops toward
     * the center.
     */
    override fun getTargetX(right: Boolean): Float {
        return when (right) {
            true -> scene.width / 4f * 3
            false -> scene.width / 4f
        }
    }

    override fun animateTarget() {
        // Stops the previous stretch before starting a new one.
        springScaleYLowerAnimation?.cancel()
        springScaleYLowerAnimation?.addUpdateListener(null)

        springScaleYLowerAnimation = SpringAnimation(target, SpringAnimation.SCALE_X, 1f).apply {
            setSpring(springForce)
            setStartVelocity(1f)
            // Copies each new scale X onto backgroundItem so both views stretch together.
            addUpdateListener(DynamicAnimation.OnAnimationUpdateListener { animation, value, velocity ->
                backgroundItem?.scaleX = value
            })
            start()
        }
    }
}
