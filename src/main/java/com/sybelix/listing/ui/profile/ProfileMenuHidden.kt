/*
 * A ProfileMenuEvent singleton with no data, shared as one instance.
 */
package com.sybelix.listing.ui.profile

object ProfileMenuHidden : ProfileMenuEvent()
