/*
 * Root of the home UI events: click, data, error, load and navigation.
 */
package com.sybelix.trading.ui.home;

public abstract class HomeUiEvent {

}
