/*
 * Abstract base for main-screen events such as SetBusinessSwitchView and MainEventReset.
 */
package com.sybelix.qc.ui.main;

public abstract class MainEvent {
}
