// Stand-in for support-dynamic-animation's FlingAnimation: velocity decays exponentially with friction.
package android.support.animation;

import android.view.View;

public final class FlingAnimation extends DynamicAnimation {
    private float friction = 1f;

    public FlingAnimation(View view, FloatPropertyCompat<View> property) {
        super(view, property);
    }

    /**
     * Unchecked; the library rejects friction of zero or less.
     */
    public void setFriction(float friction) {
        this.friction = friction;
    }

    @Override
    boolean step(float dt) {
        velocity *= (float) Math.exp(-4.2f * friction * dt);
        value += velocity * dt;
        return Math.abs(velocity) < minVisibleChange * 60f;
    }
}
