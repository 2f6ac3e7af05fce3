/*
 * Empty abstract class with no fields or methods to inherit.
 */
package com.sybelix.trading.ui.myActivity.myBidList;

public abstract class MyBidListHolder { }
