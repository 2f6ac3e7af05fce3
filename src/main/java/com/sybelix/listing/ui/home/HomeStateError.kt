/*
 * HomeState singleton with no payload; equality is identity for it.
 */
package com.sybelix.listing.ui.home

object HomeStateError : HomeState()
