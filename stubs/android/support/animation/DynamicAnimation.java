// Stand-in for support-dynamic-animation's DynamicAnimation: steps a view property by physics on a TimeAnimator.
package android.support.animation;

import android.animation.TimeAnimator;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class DynamicAnimation {
    public static final FloatPropertyCompat<View> TRANSLATION_Y = new FloatPropertyCompat<View>("translationY") {
        @Override public float getValue(View view) { return view.getTranslationY(); }
        @Override public void setValue(View view, float value) { view.setTranslationY(value); }
    };
    public static final FloatPropertyCompat<View> SCALE_X = new FloatPropertyCompat<View>("scaleX") {
        @Override public float getValue(View view) { return view.getScaleX(); }
        @Override public void setValue(View view, float value) { view.setScaleX(value); }
    };
    public static final FloatPropertyCompat<View> SCALE_Y = new FloatPropertyCompat<View>("scaleY") {
        @Override public float getValue(View view) { return view.getScaleY(); }
        @Override public void setValue(View view, float value) { view.setScaleY(value); }
    };

    public interface OnAnimationEndListener {
        void onAnimationEnd(DynamicAnimation animation, boolean canceled, float value, float velocity);
    }

    public interface OnAnimationUpdateListener {
        void onAnimationUpdate(DynamicAnimation animation, float value, float velocity);
    }

    private final View view;
    private final FloatPropertyCompat<View> property;
    private final List<OnAnimationEndListener> endListeners = new ArrayList<>();
    private final List<OnAnimationUpdateListener> updateListeners = new ArrayList<>();
    private TimeAnimator animator;
    float value;
    float velocity;
    float minValue = -Float.MAX_VALUE;
    float maxValue = Float.MAX_VALUE;
    /** Smallest change worth a frame: a pixel, or 1/500 for scales. */
    final float minVisibleChange;

    DynamicAnimation(View view, FloatPropertyCompat<View> property) {
        this.view = view;
        this.property = property;
        minVisibleChange = property == SCALE_X || property == SCALE_Y ? 0.002f : 1f;
    }

    public void setStartVelocity(float velocity) {
        this.velocity = velocity;
    }

    public void setMinValue(float minValue) {
        this.minValue = minValue;
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
    }

    public void addEndListener(OnAnimationEndListener listener) {
        // Adds duplicates; the library skips a listener that was already added.
        if (listener != null) endListeners.add(listener);
    }

    public void addUpdateListener(OnAnimationUpdateListener listener) {
        // Accepted while running; the library throws UnsupportedOperationException then and also
        // skips duplicates.
        if (listener != null) updateListeners.add(listener);
    }

    public void start() {
        if (animator != null) return;
        value = property.getValue(view);
        // Driven by a TimeAnimator. The library uses its own Choreographer-based frame handler and
        // throws if start is called off the main thread.
        animator = new TimeAnimator();
        animator.setTimeListener((animation, totalTime, deltaTime) -> {
            boolean done = step(Math.min(deltaTime, 64) / 1000f);
            if (value <= minValue || value >= maxValue) {
                value = Math.max(minValue, Math.min(maxValue, value));
                done = true;
            }
            property.setValue(view, value);
            for (OnAnimationUpdateListener l : new ArrayList<>(updateListeners)) l.onAnimationUpdate(this, value, velocity);
            if (done) end(false);
        });
        animator.start();
    }

    public void cancel() {
        if (animator != null) end(true);
    }

    private void end(boolean canceled) {
        animator.setTimeListener(null);
        animator.cancel();
        animator = null;
        for (OnAnimationEndListener l : new ArrayList<>(endListeners)) l.onAnimationEnd(this, canceled, value, velocity);
    }

    /** Advances value and velocity by dt seconds; true once the motion has settled. */
    abstract boolean step(float dt);
}
