/*
 * Stand-in for MPAndroidChart's com.github.mikephil.charting.components.ComponentBase (not served
 * here): what the app switches on or off of a chart's axes, legend and description. The LineChart
 * stand-in draws none of them.
 */
package com.github.mikephil.charting.components;

public class ComponentBase {
    private boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
