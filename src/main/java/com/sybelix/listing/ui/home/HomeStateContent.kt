/*
 * HomeState singleton without fields; a when over HomeState matches it.
 */
package com.sybelix.listing.ui.home

object HomeStateContent : HomeState()
