/*
 * Three distinct instances of one class without members; IDLE, BUSY and ERROR differ only by
 * reference identity, since equals is not overridden.
 */
package com.sybelix.qc.ui.main;

public final class MainViewStateIdle extends MainViewState {
    public static final MainViewStateIdle IDLE = new MainViewStateIdle();
    public static final MainViewStateIdle BUSY = new MainViewStateIdle();
    public static final MainViewStateIdle ERROR = new MainViewStateIdle();
}
