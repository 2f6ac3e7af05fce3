/*
 * Final, empty subtype of BaseEmdRequiredState, shared through the INSTANCE constant.
 */
package com.sybelix.trading.ui.myTorneToDetail.receivedRequests.detailedbid.emdrequired;

public final class DefaultEmdRequiredState extends BaseEmdRequiredState {
    public static final DefaultEmdRequiredState INSTANCE = new DefaultEmdRequiredState();
}
