package com.sybelix.trading.ui.tradeRequestSeller.requestmatching;

/**
 * Cast target for generatedComponent(); declares no methods.
 */
public interface SellerRequestMatchingInjector {
}
