package com.sybelix.listing.ui.home;

/**
 * Singleton marker for the footer entry of the home list.
 */
public final class HomeSectionFooter extends HomeSection {
  public static final HomeSectionFooter INSTANCE = new HomeSectionFooter();
}
