/*
 * Abstract base that adds nothing to SideSheetAction.
 */
package sidesheet;

public abstract class BaseSideSheetAction implements SideSheetAction {}
