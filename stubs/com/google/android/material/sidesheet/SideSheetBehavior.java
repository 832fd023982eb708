// Stand-in for Material's SideSheetBehavior (a side sheet's state and position).
package com.google.android.material.sidesheet;

import android.view.View;

import java.lang.ref.WeakReference;

import sidesheet.EndSideSheetCalculator;
import sidesheet.SideSheetCalculator;

/**
 * Holds a side sheet's state and measures; settling moves the sheet at once to the position of
 * the state, as the calculator of its edge gives it.
 */
public class SideSheetBehavior<V extends View> {

    /** Expanded: the sheet is fully shown. */
    private static final int STATE_EXPANDED = 3;
    /** Hidden: the sheet is outside the parent. */
    private static final int STATE_HIDDEN = 5;

    /** Drag sensitivity, used for thresholds. */
    public float k;
    /** Width of the sheet. */
    public int l;
    /** Width of the parent. */
    public int m;
    /** The parent's inner edge. */
    public int n;
    /** Margin on the sheet's inner side. */
    public int o;
    /** The sheet view, once known. */
    public WeakReference<V> p;
    /** The current state. */
    public int state = STATE_HIDDEN;
    /** Positions for the sheet's edge; the end (right) edge unless set otherwise. */
    public SideSheetCalculator calculator = new EndSideSheetCalculator(this);

    /** Sets the state without moving the sheet. */
    public void s(int state) {
        this.state = state;
    }

    /**
     * Moves the sheet to the position of the state (expanded: the calculator's maximum position,
     * hidden: its minimum) and sets the state. The stand-in has no animation, so the sheet moves
     * at once either way.
     */
    public void u(View child, boolean animate, int state) {
        int left;
        if (state == STATE_EXPANDED) {
            left = calculator.getMaxPosition();
        } else if (state == STATE_HIDDEN) {
            left = calculator.getMinPosition();
        } else {
            throw new IllegalArgumentException("Invalid state to get outer edge offset: " + state);
        }
        child.offsetLeftAndRight(left - child.getLeft());
        s(state);
    }
}
