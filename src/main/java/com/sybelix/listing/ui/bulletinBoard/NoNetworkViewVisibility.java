/*
 * Immutable value holding whether the no-network view is shown, with equals, hashCode and toString
 * based only on that flag.
 */
package com.sybelix.listing.ui.bulletinBoard;

public final class NoNetworkViewVisibility extends NoNetworkViewState {
  public final boolean isVisible;

  public NoNetworkViewVisibility(boolean isVisible) {
    this.isVisible = isVisible;
  }

  @Override
  public final String toString() {
    return "NoNetworkViewVisibility(isVisible=" + isVisible + ')';
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof NoNetworkViewVisibility)) return false;
    NoNetworkViewVisibility o = (NoNetworkViewVisibility)other;
    return isVisible == o.isVisible;
  }

  @Override
  public final int hashCode() {
    // true hashes to 1 and false to 0, so equal values always share a hash.
    return isVisible ? 1 : 0;
  }
}
