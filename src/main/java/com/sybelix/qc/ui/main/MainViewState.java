/*
 * Abstract base with no members for the main screen's view states.
 */
package com.sybelix.qc.ui.main;

public abstract class MainViewState {
}
