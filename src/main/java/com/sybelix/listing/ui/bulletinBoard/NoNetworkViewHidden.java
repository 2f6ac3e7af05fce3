package com.sybelix.listing.ui.bulletinBoard;

public final class NoNetworkViewHidden extends NoNetworkViewState {
  /**
   * Stateless, so one shared instance is used.
   */
  public static final NoNetworkViewHidden INSTANCE = new NoNetworkViewHidden();
}
