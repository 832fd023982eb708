/*
 * Supplies the right-edge geometry for a side sheet, all derived from the behavior's fields m, l,
 * o and k and the child's edges. The range runs from getMinPosition, m, down to getMaxPosition, m
 * minus l minus o clamped at 0, so positions decrease as the sheet opens and outward flings have
 * negative velocity.
 */
package sidesheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

/** {@link SideSheetCalculator} for a side sheet anchored to the right edge. */
public final class EndSideSheetCalculator extends SideSheetCalculator {

  public final SideSheetBehavior<? extends View> sideSheet;

  public EndSideSheetCalculator(SideSheetBehavior<? extends View> sideSheet) {
    this.sideSheet = sideSheet;
  }

  @Override
  public final float computeFraction(int left) {
    float leftPositionHidden = sideSheet.m;
    int leftPositionVisible = getMaxPosition();
    // Example: m 1080, l 300, o 0 gives max 780, and left 930 yields (1080-930)/(1080-780) = 0.5.
    // If max equals m the float divisor is 0.
    return (leftPositionHidden - left) / (float) (leftPositionHidden - leftPositionVisible);
  }

  @Override
  public final int getMaxPosition() {
    return Math.max(0, sideSheet.m - sideSheet.l - sideSheet.o);
  }

  @Override
  public final int getMinPosition() {
    return sideSheet.m;
  }

  @Override
  public final int getReferencePosition() {
    return sideSheet.m;
  }

  @Override
  public final int getOffsetLimit() {
    return getMaxPosition();
  }

  @Override
  public final int getParentEdge(CoordinatorLayout parent) {
    return parent.getRight();
  }

  @Override
  public final <V extends View> int getEdgeOffset(V child) {
    return child.getLeft() - sideSheet.o;
  }

  @Override
  public final int getSlideDirection() {
    return 0;
  }

  @Override
  public final boolean isFlingOutward(float velocity) {
    return velocity < 0;
  }

  @Override
  public final boolean isPastHalfway(View child) {
    // Integer midpoint of the two bounds: with 780 and 1080, a left edge above 930 counts as past
    // halfway.
    return child.getLeft() > (getMaxPosition() + getMinPosition()) / 2;
  }

  @Override
  public final boolean isFastFling(float xVelocity, float yVelocity) {
    return Math.abs(xVelocity) > Math.abs(yVelocity) && Math.abs(xVelocity) > 500;
  }

  @Override
  public final boolean isDraggedPastThreshold(View child, float velocity) {
    return Math.abs(child.getRight() + sideSheet.k * velocity) > 0.5F;
  }

  @Override
  public final int getMargin(ViewGroup.MarginLayoutParams layoutParams) {
    return layoutParams.rightMargin;
  }

  @Override
  public final void setMargin(
      ViewGroup.MarginLayoutParams layoutParams, int top, int initialMargin) {
    int borderWidth = sideSheet.m;
    // The margin is only changed when top is at most m; otherwise the previous rightMargin stays.
    if (top <= borderWidth) {
      layoutParams.rightMargin = borderWidth - top;
    }
  }
}
