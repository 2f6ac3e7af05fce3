/*
 * Empty abstract class with no fields or methods; it is usable only through a subclass.
 */
package com.sybelix.trading.ui.tradeRequestBuyer.requestmatching;

public abstract class RequestMatchingState {}
