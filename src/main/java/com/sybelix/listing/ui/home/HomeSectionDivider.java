package com.sybelix.listing.ui.home;

/**
 * Singleton marker for a divider entry of the home list.
 */
public final class HomeSectionDivider extends HomeSection {
  public static final HomeSectionDivider INSTANCE = new HomeSectionDivider();
}
