/*
 * HomeViewState subtype with no members, used through the shared INSTANCE.
 */
package com.sybelix.qc.ui.home;

public final class HomeStateLoaded extends HomeViewState {

    public static final HomeStateLoaded INSTANCE = new HomeStateLoaded();
}
