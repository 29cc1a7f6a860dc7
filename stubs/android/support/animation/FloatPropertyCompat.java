// Stand-in for support-dynamic-animation's FloatPropertyCompat: a named float property of an object.
package android.support.animation;

public abstract class FloatPropertyCompat<T> {
    final String name;

    public FloatPropertyCompat(String name) {
        this.name = name;
    }

    public abstract float getValue(T object);

    public abstract void setValue(T object, float value);
}
