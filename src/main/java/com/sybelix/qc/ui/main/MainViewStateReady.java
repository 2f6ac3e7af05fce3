/*
 * MainViewState subtype with no members, used through the shared INSTANCE.
 */
package com.sybelix.qc.ui.main;

public final class MainViewStateReady extends MainViewState {

    public static final MainViewStateReady INSTANCE = new MainViewStateReady();
}
