/*
 * HomeState case without fields, held as one shared instance.
 */
package com.sybelix.listing.ui.home

object HomeStateLoading : HomeState()
