package com.sybelix.listing.ui.bulletinBoard;

public final class NoNetworkViewShown extends NoNetworkViewState {
  /**
   * Stateless, so one shared instance is used.
   */
  public static final NoNetworkViewShown INSTANCE = new NoNetworkViewShown();
}
