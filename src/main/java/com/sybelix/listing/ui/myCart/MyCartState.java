/*
 * Empty abstract base type for cart state; it declares no members.
 */
package com.sybelix.listing.ui.myCart;

public abstract class MyCartState {
}
