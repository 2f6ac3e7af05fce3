package com.sybelix.listing.ui.home;

/**
 * Singleton marker for the header entry of the home list.
 */
public final class HomeSectionHeader extends HomeSection {
  public static final HomeSectionHeader INSTANCE = new HomeSectionHeader();
}
