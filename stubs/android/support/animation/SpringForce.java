// Stand-in for support-dynamic-animation's SpringForce: damped spring parameters.
package android.support.animation;

public final class SpringForce {
    float dampingRatio = 0.5f;
    float stiffness = 1500f;
    float finalPosition;

    public void setDampingRatio(float dampingRatio) {
        this.dampingRatio = dampingRatio;
    }

    /**
     * Unchecked here; the library rejects non-positive stiffness.
     */
    public void setStiffness(float stiffness) {
        this.stiffness = stiffness;
    }

    public void setFinalPosition(float finalPosition) {
        this.finalPosition = finalPosition;
    }
}
