/*
 * Declares an empty abstract class with no members or behavior.
 */
package com.sybelix.trading.ui.tradeRequestSeller.requestmatching;

public abstract class RequestMatchingSupport {
}
