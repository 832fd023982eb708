package sidesheet;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup.MarginLayoutParams;
import android.widget.FrameLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.sidesheet.SideSheetBehavior;
import java.lang.ref.WeakReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SideSheetTest {
  static SideSheetBehavior<View> behavior() {
    SideSheetBehavior<View> b = new SideSheetBehavior<>();
    b.m = 1000; b.l = 300; b.n = 40; b.o = 20; b.k = 0.1f;
    return b;
  }
  static View at(int left, int right) { View v = new View(RuntimeEnvironment.getApplication()); v.layout(left, 0, right, 10); return v; }

  @Test public void endCalculator() {
    EndSideSheetCalculator c = new EndSideSheetCalculator(behavior());
    assertEquals(680, c.getMaxPosition()); assertEquals(1000, c.getMinPosition());
    assertEquals(1000, c.getReferencePosition()); assertEquals(680, c.getOffsetLimit());
    assertEquals(0.5f, c.computeFraction(840), 0); assertEquals(1f, c.computeFraction(680), 0);
    assertTrue(c.isFlingOutward(-1)); assertFalse(c.isFlingOutward(0));
    assertTrue(c.isPastHalfway(at(841, 900))); assertFalse(c.isPastHalfway(at(840, 900)));
    assertEquals(480, c.getEdgeOffset(at(500, 800))); assertEquals(0, c.getSlideDirection());
    CoordinatorLayout p = new CoordinatorLayout(RuntimeEnvironment.getApplication()); p.layout(5, 0, 700, 10);
    assertEquals(700, c.getParentEdge(p));
    MarginLayoutParams lp = new MarginLayoutParams(0, 0); lp.rightMargin = 7;
    c.setMargin(lp, 1001, 0); assertEquals(7, c.getMargin(lp));
    c.setMargin(lp, 800, 0); assertEquals(200, c.getMargin(lp));
    assertTrue(c.isFastFling(501, -500)); assertFalse(c.isFastFling(-600, 601));
    assertTrue(c.isDraggedPastThreshold(at(-5, 1), 0)); assertFalse(c.isDraggedPastThreshold(at(-15, -10), 100));
  }

  @Test public void startCalculator() {
    StartSideSheetCalculator c = new StartSideSheetCalculator(behavior());
    assertEquals(60, c.getMaxPosition()); assertEquals(-320, c.getMinPosition());
    assertEquals(20, c.getReferencePosition()); assertEquals(-300, c.getOffsetLimit());
    assertEquals(0.5f, c.computeFraction(-130), 0); assertEquals(0f, c.computeFraction(-320), 0);
    assertTrue(c.isFlingOutward(1)); assertFalse(c.isFlingOutward(0));
    assertTrue(c.isPastHalfway(at(-200, 189))); assertFalse(c.isPastHalfway(at(-200, 190)));
    assertEquals(120, c.getEdgeOffset(at(-200, 100))); assertEquals(1, c.getSlideDirection());
    CoordinatorLayout p = new CoordinatorLayout(RuntimeEnvironment.getApplication()); p.layout(5, 0, 700, 10);
    assertEquals(5, c.getParentEdge(p));
    MarginLayoutParams lp = new MarginLayoutParams(0, 0); lp.leftMargin = 7;
    c.setMargin(lp, 1001, 3); assertEquals(7, c.getMargin(lp));
    c.setMargin(lp, 800, 3); assertEquals(3, c.getMargin(lp));
    assertTrue(c.isFastFling(-501, 500)); assertFalse(c.isFastFling(500, 100));
    assertTrue(c.isDraggedPastThreshold(at(1, 5), 0)); assertFalse(c.isDraggedPastThreshold(at(-10, 5), 100));
  }

  @Test public void stateSetterRefusesDraggingAndSettling() {
    SideSheetBehavior<View> b = behavior();
    for (int s : new int[] {1, 2}) assertThrows(IllegalArgumentException.class, () -> new StateSetter(b, s).perform(null));
    assertEquals(5, b.state);
  }

  @Test public void stateSetterWithoutSheetSetsState() {
    SideSheetBehavior<View> b = behavior();
    assertTrue(new StateSetter(b, 4).perform(null)); assertEquals(4, b.state);
    b.p = new WeakReference<>(null);
    new StateSetter(b, 6).perform(null); assertEquals(6, b.state);
  }

  @Test public void stateSetterSettlesSheet() {
    SideSheetBehavior<View> b = behavior();
    View sheet = at(0, 300); b.p = new WeakReference<>(sheet);
    assertTrue(new StateSetter(b, 3).perform(sheet));
    assertEquals(3, b.state); assertEquals(680, sheet.getLeft());
  }

  @Test public void stateSetterPostsWhileLayoutPending() {
    Activity a = Robolectric.buildActivity(Activity.class).setup().get();
    SideSheetBehavior<View> b = behavior();
    FrameLayout parent = new FrameLayout(a); View sheet = new View(a); parent.addView(sheet, 300, 10);
    a.setContentView(parent); shadowOf(Looper.getMainLooper()).idle();
    b.p = new WeakReference<>(sheet); b.state = 3;
    sheet.requestLayout();
    new StateSetter(b, 5).perform(sheet);
    assertEquals(3, b.state);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(5, b.state); assertEquals(1000, sheet.getLeft());
  }
}
