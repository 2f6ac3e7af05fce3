/*
 * Root of main-screen events, apart from MainUiEvent.
 */
package com.sybelix.trading.ui.main;

public abstract class MainEvent {

}
