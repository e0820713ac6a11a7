// Stand-in for the chart library's XAxis, written for this project from its callers.
package com.github.mikephil.charting.components;

/** The horizontal axis; its labels are drawn under the chart. */
public class XAxis extends AxisBase {
    public enum XAxisPosition { BOTTOM }

    /**
     * The default is BOTTOM, the only position here, while MPAndroidChart defaults to TOP.
     */
    private XAxisPosition position = XAxisPosition.BOTTOM;
    private boolean avoidFirstLastClipping;

    public XAxisPosition getPosition() { return position; }
    public void setPosition(XAxisPosition position) { this.position = position; }
    /** When set, the first and last labels are moved inside the view rather than cut off. */
    public void setAvoidFirstLastClipping(boolean enabled) { avoidFirstLastClipping = enabled; }
    public boolean isAvoidFirstLastClippingEnabled() { return avoidFirstLastClipping; }
}
