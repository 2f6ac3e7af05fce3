package com.sybelix.listing.ui.myCart;

/**
 * Stateless idle state; share the single instance.
 */
public final class MyCartIdleState extends MyCartState {

    public static final MyCartIdleState INSTANCE = new MyCartIdleState();
}
