/*
 * Empty marker interface that the fragment base class casts its Hilt component to.
 */
package com.sybelix.trading.ui.tradeRequests.sendRequest;

public interface SendRequestFragmentInjector {}
