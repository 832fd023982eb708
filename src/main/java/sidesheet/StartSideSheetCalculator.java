/*
 * Left-edge counterpart of EndSideSheetCalculator, built from the same behavior fields. Positions
 * grow as the sheet opens, from getMinPosition, minus l minus o, up to getMaxPosition, n plus o
 * clamped at 0, so outward flings have positive velocity and the edge offset is measured from the
 * child's right side.
 */
package sidesheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

/** {@link SideSheetCalculator} for a side sheet anchored to the left edge. */
public final class StartSideSheetCalculator extends SideSheetCalculator {
  public final SideSheetBehavior<? extends View> sideSheet;

  public StartSideSheetCalculator(SideSheetBehavior<? extends View> sideSheet) {
    this.sideSheet = sideSheet;
  }

  @Override
  public final float computeFraction(int top) {
    float out = getMinPosition();
    int in = getMaxPosition();
    // Example: l 300, o 0, n 0 gives min -300 and max 0, and a value of -150 yields (-150+300)/300
    // = 0.5.
    return (top - out) / (float) (in - out);
  }

  @Override
  public final int getMaxPosition() {
    return Math.max(0, sideSheet.n + sideSheet.o);
  }

  @Override
  public final int getMinPosition() {
    return -sideSheet.l - sideSheet.o;
  }

  @Override
  public final int getReferencePosition() {
    return sideSheet.o;
  }

  @Override
  public final int getOffsetLimit() {
    return -sideSheet.l;
  }

  @Override
  public final int getParentEdge(CoordinatorLayout parent) {
    return parent.getLeft();
  }

  @Override
  public final <V extends View> int getEdgeOffset(V child) {
    return child.getRight() + sideSheet.o;
  }

  @Override
  public final int getSlideDirection() {
    return 1;
  }

  @Override
  public final boolean isFlingOutward(float velocity) {
    return velocity > 0;
  }

  @Override
  public final boolean isPastHalfway(View child) {
    // With min -300 and max 0 this compares the right edge against (0+300)/2 = 150.
    return child.getRight() < (getMaxPosition() - getMinPosition()) / 2;
  }

  @Override
  public final boolean isFastFling(float xVelocity, float yVelocity) {
    return Math.abs(xVelocity) > Math.abs(yVelocity) && Math.abs(xVelocity) > 500;
  }

  @Override
  public final boolean isDraggedPastThreshold(View child, float velocity) {
    return Math.abs(child.getLeft() + sideSheet.k * velocity) > 0.5F;
  }

  @Override
  public final int getMargin(ViewGroup.MarginLayoutParams layoutParams) {
    return layoutParams.leftMargin;
  }

  @Override
  public final void setMargin(
      ViewGroup.MarginLayoutParams layoutParams, int top, int initialMargin) {
    // Unlike the right-edge version, the margin is reset to initialMargin rather than computed
    // from top.
    if (top <= sideSheet.m) {
      layoutParams.leftMargin = initialMargin;
    }
  }
}
