/*
 * HomeSection singleton without payload; each reference is the same object.
 */
package com.sybelix.listing.ui.home

object HomeSectionFooter : HomeSection()
