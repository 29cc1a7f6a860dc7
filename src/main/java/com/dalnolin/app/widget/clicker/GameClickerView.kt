/*
 * Turns each press of the button into a ball thrown from a random side of the scene toward its
 * center along a parabola, then dropped off the bottom and removed. The constructor has the
 * subclass inflate its layout before looking up the views. Subclasses tune the throw through the
 * open getters and react to each landing in animateTarget.
 */
package com.dalnolin.app.widget.clicker

import android.content.Context
import android.support.animation.DynamicAnimation
import android.support.animation.FlingAnimation
import android.support.animation.FloatPropertyCompat
import android.support.animation.SpringForce
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import com.dalnolin.R
import com.dalnolin.util.MeasureUtils

import java.util.Random

import org.joda.time.DateTime

abstract class GameClickerView : FrameLayout {
    protected abstract fun inflateClicker()
    abstract fun getDrawableBall(): Int
    abstract fun getTargetY(): Float

    /**
     * Called on every press, before the ball is thrown.
     */
    var listener: OnClickerListener? = null
    internal val random = Random()

    private val halloweenRange = IntRange(25, 31)

    internal val springDampingRatio = 0.5f
    internal val springStiffness = 200f
    /**
     * Lazy, and one instance is shared by every spring the subclasses start, each pulling its
     * value back to 1.
     */
    protected val springForce by lazy {
        SpringForce().apply {
            setDampingRatio(springDampingRatio)
            setStiffness(springStiffness)
            setFinalPosition(1f)
        }
    }

    private val isHalloween: Boolean
    protected val scene: FrameLayout
    protected val backgroundItem: ImageView?
    protected val target: ImageView
    internal val button: ImageView

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        // Must run first because the lookups below need the inflated layout; backgroundItem is the
        // only lookup typed as nullable.
        inflateClicker()

        val today = DateTime.now()
        // Read once here, so the view keeps this value for its lifetime; when true, every ball
        // uses ic_halloween.
        isHalloween = today.monthOfYear == 10 && today.dayOfMonth in halloweenRange

        scene = findViewById(R.id.scene)
        backgroundItem = findViewById(R.id.backgroundItem)
        target = findViewById(R.id.target)
        button = findViewById(R.id.button)

        button.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                event.apply {
                    when (action) {
                        MotionEvent.ACTION_DOWN -> {
                            listener?.onClickerClick()
                            throwBall(random.nextBoolean())
                            button.animate().translationY(20f).setDuration(50).start()
                        }
                        MotionEvent.ACTION_UP -> {
                            button.animate().translationY(0f).setDuration(50).start()
                        }
                    }
                }
                // Consuming the gesture keeps later events such as ACTION_UP coming here, so the
                // button can lift again.
                return true
            }
        })
    }

    internal fun throwBall(isRight: Boolean) {
        val ball = ImageView(scene.context)
        ball.setImageResource(if (isHalloween) R.drawable.ic_halloween else getDrawableBall())
        scene.addView(ball)
        ball.layoutParams.height = MeasureUtils.px(40f)
        ball.layoutParams.width = MeasureUtils.px(40f)

        // Right throws start at the right edge with negative velocity and stop at midPointX as a
        // lower bound; left throws mirror this.
        ball.x = (if (isRight) scene.width else 0).toFloat()

        val midPointX = (scene.width / 2f)

        val floatCompat = object : FloatPropertyCompat<View>("x") {
            override fun getValue(view: View?): Float = (view?.x ?: 0f)
            override fun setValue(view: View?, value: Float) {
                // slope goes from 2 at the edge to 1 at the center. For example, with width 1000
                // and a right throw, value 1000 gives 2 and value 500 gives 1, so the ball shrinks
                // as it nears the target.
                val slope = if (isRight)
                    value / midPointX
                else
                    (scene.width - value) / midPointX
                view?.apply {
                    // value is the ball's center, hence the half-width shift.
                    x = value - (ball.width / 2)
                    y = calculateX(value, getTargetX(isRight), getTargetY())
                    scaleX = slope
                    scaleY = slope
                }
            }
        }
        fling(ball, getThrowVelocity(), throwFriction(), floatCompat, isRight).apply {
            if (isRight)
                setMinValue(midPointX)
            else
                setMaxValue(midPointX)
            addEndListener(DynamicAnimation.OnAnimationEndListener { animation, canceled, value, velocity ->
                animation.cancel()
                endThrowAnimation(ball)
            })
            start()
        }
    }

    // Parabola with its vertex at (v, w), opened by getAngle()
    internal fun calculateX(x: Float, v: Float, w: Float) = getAngle().let { angle -> angle * x * x + -2 * angle * v * x + (angle * v * v + w) }

    open fun getThrowVelocity() = scene.width.toFloat() * 3
    open fun getFallVelocity() = scene.width.toFloat() * 3
    open fun throwFriction() = 0.2f
    open fun getAngle() = 0.002f
    open fun getTargetX(right: Boolean) = scene.width / 2f

    open fun endThrowAnimation(ball: ImageView) {
        animateTarget()
        animateFall(ball)
    }

    open fun animateTarget() {

    }

    protected fun animateFall(ball: ImageView) {
        // Positive velocity moves the ball down; it is removed once translationY reaches the scene
        // height or the fling stops.
        fling(ball, getFallVelocity(), 0.1f, DynamicAnimation.TRANSLATION_Y)
                .apply {
                    this.setMaxValue(scene.height.toFloat())
                    addEndListener(DynamicAnimation.OnAnimationEndListener { animation, canceled, value, velocity -> scene.removeView(ball) })
                    start()
                }
    }

    private fun fling(view: View, velocity: Float, friction: Float, prop: FloatPropertyCompat<View>?, negative: Boolean = false): FlingAnimation {
        return FlingAnimation(view, prop).apply {
            setStartVelocity(velocity * if (negative) -1 else 1)
            setFriction(friction)
        }
    }

    interface OnClickerListener {
        fun onClickerClick()
    }
}
