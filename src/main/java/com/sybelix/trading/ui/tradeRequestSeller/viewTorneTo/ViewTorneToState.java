/*
 * Empty abstract base for the ViewTorneTo empty, error and loaded state classes.
 */
package com.sybelix.trading.ui.tradeRequestSeller.viewTorneTo;

public abstract class ViewTorneToState {
}
