/*
 * Empty abstract class that declares no members and holds no state.
 */
package com.sybelix.trading.ui.myActivity.myOfferList;

public abstract class MyOfferListMarker {
}
