/*
 * Abstract base with no members for the home screen's view states.
 */
package com.sybelix.qc.ui.home;

public abstract class HomeViewState {
}
