/*
 * A MyCartState singleton with no data; every reference points to the same instance.
 */
package com.sybelix.listing.ui.myCart

object MyCartIdleState : MyCartState()
