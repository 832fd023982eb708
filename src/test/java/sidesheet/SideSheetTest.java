/*
 * Tests the end-side and start-side sheet position calculators against one fixed behavior, then
 * StateSetter. StateSetter changes the behavior's state directly, by settling the sheet view, or
 * later through a post when layout is pending. behavior() fills in 1000, 300, 40, 20 and 0.1, and
 * every expected number below comes from these. viewAt gives a laid-out view whose left and right
 * edges are the only ones that matter.
 */
package sidesheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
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
    /**
     * The state is left at its default, which the tests read as 5.
     */
    static SideSheetBehavior<View> behavior() {
        SideSheetBehavior<View> behavior = new SideSheetBehavior<>();
        behavior.m = 1000;
        behavior.l = 300;
        behavior.n = 40;
        behavior.o = 20;
        behavior.k = 0.1f;
        return behavior;
    }

    static View viewAt(int left, int right) {
        View view = new View(RuntimeEnvironment.getApplication());
        view.layout(left, 0, right, 10);
        return view;
    }

    @Test
    public void endCalculator() {
        EndSideSheetCalculator calculator = new EndSideSheetCalculator(behavior());
        // 680 = 1000 - 300 - 20; the minimum and the reference are the 1000 edge itself.
        assertEquals(680, calculator.getMaxPosition());
        assertEquals(1000, calculator.getMinPosition());
        assertEquals(1000, calculator.getReferencePosition());
        assertEquals(680, calculator.getOffsetLimit());
        // The fraction is (1000 - x) / (1000 - 680), so 840 gives 160 / 320 = 0.5 and 680 gives 1.
        assertEquals(0.5f, calculator.computeFraction(840), 0);
        assertEquals(1f, calculator.computeFraction(680), 0);
        assertTrue(calculator.isFlingOutward(-1));
        assertFalse(calculator.isFlingOutward(0));
        // Halfway between 680 and 1000 is 840; only a left edge above it counts as past.
        assertTrue(calculator.isPastHalfway(viewAt(841, 900)));
        assertFalse(calculator.isPastHalfway(viewAt(840, 900)));
        // 480 = 1000 - 500 - 20, taken from the view's left edge.
        assertEquals(480, calculator.getEdgeOffset(viewAt(500, 800)));
        assertEquals(0, calculator.getSlideDirection());
        CoordinatorLayout parent = new CoordinatorLayout(RuntimeEnvironment.getApplication());
        parent.layout(5, 0, 700, 10);
        // The end side uses the parent's right edge (700), and the start side its left edge (5).
        assertEquals(700, calculator.getParentEdge(parent));
        MarginLayoutParams params = new MarginLayoutParams(0, 0);
        params.rightMargin = 7;
        // A position past 1000 leaves the margin at 7; 800 sets it to 1000 - 800 = 200.
        calculator.setMargin(params, 1001, 0);
        assertEquals(7, calculator.getMargin(params));
        calculator.setMargin(params, 800, 0);
        assertEquals(200, calculator.getMargin(params));
        assertTrue(calculator.isFastFling(501, -500));
        assertFalse(calculator.isFastFling(-600, 601));
        assertTrue(calculator.isDraggedPastThreshold(viewAt(-5, 1), 0));
        assertFalse(calculator.isDraggedPastThreshold(viewAt(-15, -10), 100));
    }

    @Test
    public void startCalculator() {
        StartSideSheetCalculator calculator = new StartSideSheetCalculator(behavior());
        // 60 = 40 + 20 and -320 = -(300 + 20); the reference is 20 and the offset limit is -300.
        assertEquals(60, calculator.getMaxPosition());
        assertEquals(-320, calculator.getMinPosition());
        assertEquals(20, calculator.getReferencePosition());
        assertEquals(-300, calculator.getOffsetLimit());
        // The fraction is (x + 320) / (60 + 320), so -130 gives 190 / 380 = 0.5 and -320 gives 0.
        assertEquals(0.5f, calculator.computeFraction(-130), 0);
        assertEquals(0f, calculator.computeFraction(-320), 0);
        assertTrue(calculator.isFlingOutward(1));
        assertFalse(calculator.isFlingOutward(0));
        // Here the right edge decides: 189 is past and 190 is not.
        assertTrue(calculator.isPastHalfway(viewAt(-200, 189)));
        assertFalse(calculator.isPastHalfway(viewAt(-200, 190)));
        // 120 = right edge 100 + 20.
        assertEquals(120, calculator.getEdgeOffset(viewAt(-200, 100)));
        assertEquals(1, calculator.getSlideDirection());
        CoordinatorLayout parent = new CoordinatorLayout(RuntimeEnvironment.getApplication());
        parent.layout(5, 0, 700, 10);
        assertEquals(5, calculator.getParentEdge(parent));
        MarginLayoutParams params = new MarginLayoutParams(0, 0);
        params.leftMargin = 7;
        // For 800 the start side takes the third argument, 3, where the end side derived 200; for
        // 1001 it keeps 7.
        calculator.setMargin(params, 1001, 3);
        assertEquals(7, calculator.getMargin(params));
        calculator.setMargin(params, 800, 3);
        assertEquals(3, calculator.getMargin(params));
        assertTrue(calculator.isFastFling(-501, 500));
        assertFalse(calculator.isFastFling(500, 100));
        assertTrue(calculator.isDraggedPastThreshold(viewAt(1, 5), 0));
        assertFalse(calculator.isDraggedPastThreshold(viewAt(-10, 5), 100));
    }

    @Test
    public void stateSetterRefusesDraggingAndSettling() {
        SideSheetBehavior<View> behavior = behavior();
        for (int state : new int[] {1, 2}) {
            // States 1 and 2 must be refused with IllegalArgumentException before anything
            // changes, so the state stays at 5.
            assertThrows(IllegalArgumentException.class, () -> new StateSetter(behavior, state).perform(null));
        }
        assertEquals(5, behavior.state);
    }

    @Test
    public void stateSetterWithoutSheetSetsState() {
        SideSheetBehavior<View> behavior = behavior();
        // With no sheet reference, or one whose view is cleared, the state is set at once and
        // perform returns true.
        assertTrue(new StateSetter(behavior, 4).perform(null));
        assertEquals(4, behavior.state);
        behavior.p = new WeakReference<>(null);
        new StateSetter(behavior, 6).perform(null);
        assertEquals(6, behavior.state);
    }

    @Test
    public void stateSetterSettlesSheet() {
        SideSheetBehavior<View> behavior = behavior();
        View sheet = viewAt(0, 300);
        behavior.p = new WeakReference<>(sheet);
        // Settling to state 3 moves the sheet's left edge to 680, the end calculator's max
        // position.
        assertTrue(new StateSetter(behavior, 3).perform(sheet));
        assertEquals(3, behavior.state);
        assertEquals(680, sheet.getLeft());
    }

    @Test
    public void stateSetterPostsWhileLayoutPending() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SideSheetBehavior<View> behavior = behavior();
        FrameLayout parent = new FrameLayout(activity);
        View sheet = new View(activity);
        parent.addView(sheet, 300, 10);
        activity.setContentView(parent);
        shadowOf(Looper.getMainLooper()).idle();
        behavior.p = new WeakReference<>(sheet);
        behavior.state = 3;
        // A pending layout request makes perform post the change. The state stays 3 until the main
        // looper runs, then becomes 5 with the left edge at 1000.
        sheet.requestLayout();
        new StateSetter(behavior, 5).perform(sheet);
        assertEquals(3, behavior.state);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, behavior.state);
        assertEquals(1000, sheet.getLeft());
    }
}
