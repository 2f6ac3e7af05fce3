/*
 * HomeSection case carrying no data, kept as one shared instance.
 */
package com.sybelix.listing.ui.home

object HomeSectionHeader : HomeSection()
