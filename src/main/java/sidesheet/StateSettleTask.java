/*
 * Applies the stored state to the sheet view held in the behavior's p reference through its u
 * method, skipping the call once that reference has cleared.
 */
package sidesheet;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class StateSettleTask implements Runnable {

    public final SideSheetBehavior sideSheet;

    public final int state;

    public StateSettleTask(SideSheetBehavior sideSheet, int state) {
      this.sideSheet = sideSheet;
      this.state = state;
    }

    @Override
    public final void run() {
      View sheet = (View) sideSheet.p.get();
      if (sheet != null) {
        sideSheet.u(sheet, false, state);
      }
    }
}
