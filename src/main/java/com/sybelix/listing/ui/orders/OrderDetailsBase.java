/*
 * Empty abstract class that declares no fields or methods of its own.
 */
package com.sybelix.listing.ui.orders;

public abstract class OrderDetailsBase {
}
