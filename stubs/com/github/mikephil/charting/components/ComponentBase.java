// Stand-in for MPAndroidChart's ComponentBase (description, legend, axes): only the enabled setting.
package com.github.mikephil.charting.components;

public class ComponentBase {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
