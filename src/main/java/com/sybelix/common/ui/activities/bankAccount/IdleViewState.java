package com.sybelix.common.ui.activities.bankAccount;

/**
 * Stateless, so the single shared instance stands for every idle state.
 */
public final class IdleViewState extends ViewState {
    public static final IdleViewState instance = new IdleViewState();
}
