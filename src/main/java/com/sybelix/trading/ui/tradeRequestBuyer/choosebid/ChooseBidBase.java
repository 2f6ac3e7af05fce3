/*
 * Empty abstract class declaring no members or behaviour.
 */
package com.sybelix.trading.ui.tradeRequestBuyer.choosebid;

public abstract class ChooseBidBase {
}
