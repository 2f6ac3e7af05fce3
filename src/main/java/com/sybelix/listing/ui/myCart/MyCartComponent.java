/*
 * Empty marker type that the cart activity casts its component to.
 */
package com.sybelix.listing.ui.myCart;

public interface MyCartComponent {
}
