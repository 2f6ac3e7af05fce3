/*
 * Root of main UI events such as loading and the business switch state.
 */
package com.sybelix.trading.ui.main;

public abstract class MainUiEvent {

}
