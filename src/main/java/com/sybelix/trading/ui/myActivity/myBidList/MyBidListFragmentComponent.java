/*
 * Empty interface; HiltMyBidListFragment casts its component to this type.
 */
package com.sybelix.trading.ui.myActivity.myBidList;

public interface MyBidListFragmentComponent {
}
