/*
 * Two-step contract: execute runs the action and cancel withdraws it.
 */
package sidesheet;

public interface SideSheetAction {
  
    void execute();

    void cancel();

}
