/*
 * Empty abstract class with no members or behaviour of its own.
 */
package com.sybelix.trading.ui.tradeRequestBuyer.biddetails;

public abstract class BidDetailsBase {
}
