/*
 * Declares the edge-dependent queries a side sheet needs, such as its position bounds, open
 * fraction, fling and drag tests and which margin to use, so one subclass per edge can be swapped
 * in; StartSideSheetCalculator and EndSideSheetCalculator implement it.
 */
package sidesheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/** Provides an abstraction for conditionally running edge-specific logic. */
public abstract class SideSheetCalculator {

  public abstract int getMargin(ViewGroup.MarginLayoutParams layoutParams);

  public abstract float computeFraction(int left);

  public abstract int getMaxPosition();

  public abstract int getMinPosition();

  public abstract int getReferencePosition();

  public abstract int getOffsetLimit();

  public abstract <V extends View> int getEdgeOffset(V child);

  public abstract int getParentEdge(CoordinatorLayout parent);

  public abstract int getSlideDirection();

  public abstract boolean isFlingOutward(float velocity);

  public abstract boolean isPastHalfway(View child);

  public abstract boolean isFastFling(float xVelocity, float yVelocity);

  public abstract boolean isDraggedPastThreshold(View child, float velocity);

  public abstract void setMargin(
      ViewGroup.MarginLayoutParams layoutParams, int top, int initialMargin);
}
