/*
 * Defines a HomeState variant carrying an untyped list of items, compared by value.
 */
package com.sybelix.listing.ui.home

data class SetCatalogList(
    val list: List<Any>
) : HomeState()
