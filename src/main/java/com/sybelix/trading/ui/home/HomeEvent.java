/*
 * Root of home events, separate from the HomeUiEvent hierarchy.
 */
package com.sybelix.trading.ui.home;

public abstract class HomeEvent {

}
