/*
 * HomeSection case declared as a data-free singleton, shared everywhere.
 */
package com.sybelix.listing.ui.home

object HomeSectionDivider : HomeSection()
