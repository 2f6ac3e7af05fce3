/*
 * Empty abstract class; subclasses inherit nothing from it.
 */
package com.sybelix.trading.ui.myTorneToDetail.receivedRequests.detailedbid.makePayment;

public abstract class ReceivedRequestEmdPaymentBase {


}
