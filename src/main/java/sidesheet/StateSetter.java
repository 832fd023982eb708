/*
 * Requests a new side sheet state as a view command and always returns true. States 1 and 2 are
 * rejected with an exception; for other states, if the behavior's p reference holds a sheet view
 * the change runs through StateSettleTask, posted while the parent has a pending layout and the
 * sheet is attached and run at once otherwise, and without a view the state goes straight to the
 * behavior's s.
 */
package sidesheet;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;

import viewactions.ViewCommand;

public final class StateSetter implements ViewCommand {

    public final SideSheetBehavior sideSheet;
    public final int state;

    public StateSetter(SideSheetBehavior sideSheet, int state) {
      this.sideSheet = sideSheet;
      this.state = state;
    }

    @Override
    public final boolean perform(View view) {
      // States 1 and 2 may only be entered by the behavior itself.
      if (state == 1 || state == 2) {
        throw new IllegalArgumentException("STATE_" + (state == 1 ? "DRAGGING" : "SETTLING")
                + " should not be set externally.");
      }
      Reference sheetRef = sideSheet.p;
      if (sheetRef != null && sheetRef.get() != null) {
        View sheet = (View) sideSheet.p.get();
        StateSettleTask settleTask = new StateSettleTask(sideSheet, state);
        ViewParent parent = sheet.getParent();
        // Wait for a pending layout pass before settling.
        if (parent != null && parent.isLayoutRequested() && sheet.isAttachedToWindow()) {
          sheet.post(settleTask);
          return true;
        }
        settleTask.run();
      } else {
        sideSheet.s(state);
      }
      return true;
    }
}
