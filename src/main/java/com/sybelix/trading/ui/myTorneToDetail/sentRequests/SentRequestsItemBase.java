/*
 * Abstract class with no members; subclasses gain nothing from it.
 */
package com.sybelix.trading.ui.myTorneToDetail.sentRequests;

public abstract class SentRequestsItemBase {
}
