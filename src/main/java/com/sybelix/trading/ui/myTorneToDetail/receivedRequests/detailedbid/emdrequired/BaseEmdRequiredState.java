/*
 * Abstract state type with no members; DefaultEmdRequiredState extends it.
 */
package com.sybelix.trading.ui.myTorneToDetail.receivedRequests.detailedbid.emdrequired;

public abstract class BaseEmdRequiredState {

}
