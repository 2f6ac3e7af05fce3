/*
 * Comparator of strings that forwards each comparison to a wrapped comparator, so its ordering,
 * null handling and exceptions are those of the delegate.
 */
package com.sybelix.trading.ui.buySell;

import java.util.Comparator;

public final class StringOrderComparator implements Comparator<String> {
  public final int mode;

  /**
   * Held as Object and cast back to Comparator<String> on each call; the constructor only accepts
   * a Comparator<String>.
   */
  public final Object delegate;

  public StringOrderComparator(Comparator<String> delegate, int mode) {
    this.mode = mode;
    this.delegate = delegate;
  }

  @SuppressWarnings("unchecked")
  @Override
  public final int compare(String first, String second) {
    // Every mode hands the pair to the same comparator.
    switch (mode) {
      case 0:
        return ((Comparator<String>) delegate).compare(first, second);
      case 1:
        return ((Comparator<String>) delegate).compare(first, second);
      case 2:
        return ((Comparator<String>) delegate).compare(first, second);
      default:
        return ((Comparator<String>) delegate).compare(first, second);
    }
  }
}
