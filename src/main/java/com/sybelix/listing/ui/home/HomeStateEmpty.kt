/*
 * HomeState case holding no data, declared as a single object.
 */
package com.sybelix.listing.ui.home

object HomeStateEmpty : HomeState()
