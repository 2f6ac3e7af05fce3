package com.sybelix.trading.ui.tradeRequestSeller.viewTorneTo;

/**
 * Empty interface that the fragment's generated component is cast to during attach.
 */
public interface ViewTorneToInjector {
}
