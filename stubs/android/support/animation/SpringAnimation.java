// Stand-in for support-dynamic-animation's SpringAnimation: integrates a damped spring toward its final position.
package android.support.animation;

import android.view.View;

public final class SpringAnimation extends DynamicAnimation {
    private SpringForce spring = new SpringForce();

    public SpringAnimation(View view, FloatPropertyCompat<View> property, float finalPosition) {
        super(view, property);
        spring.setFinalPosition(finalPosition);
    }

    public void setSpring(SpringForce spring) {
        this.spring = spring;
    }

    @Override
    boolean step(float dt) {
        float k = spring.stiffness;
        float c = 2f * spring.dampingRatio * (float) Math.sqrt(k);
        // Integrates in 4 ms Euler substeps; the library solves the damped spring in closed form.
        for (float t = 0; t < dt; t += 0.004f) {
            float h = Math.min(0.004f, dt - t);
            velocity += (-k * (value - spring.finalPosition) - c * velocity) * h;
            value += velocity * h;
        }
        if (Math.abs(value - spring.finalPosition) < minVisibleChange && Math.abs(velocity) < minVisibleChange * 60f) {
            value = spring.finalPosition;
            velocity = 0;
            return true;
        }
        return false;
    }
}
