/*
 * Abstract class with no members; it adds no state or behaviour.
 */
package com.sybelix.trading.ui.myTorneToDetail.receivedRequests.detailedbid.emdrequired;

public abstract class EmdRequiredBase {


}
